package app.misc;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welnoren.file.explorer.manager.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DetailFragment extends HomeDetailFragment
{
    public static final Companion Companion;
    public Map<Integer, View> viewCache4;
    
    static {
        Companion = new Companion(null);
    }
    
    public DetailFragment() {
        this.viewCache4 = new LinkedHashMap<Integer, View>();
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache4.clear();
    }
    
    @Override
    public void onDestroyView() {
        // Only a MainActivity host has its ad padding reset; other hosts, or a null activity once
        // detached, are skipped.
        final FragmentActivity activity = this.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
        }
        else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.updateAdPadding(false);
        }
        // The view cache is emptied after the parent tears the view down, so no destroyed views
        // stay referenced.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
    
    public static final class Companion
    {
        public Companion() {
        }
        
        /**
         * All three values must be non-null. Passing them through a Bundle lets Android rebuild
         * the fragment with the same values.
         */
        public final DetailFragment newInstance(final String path, final String tile, final String extendPath) {
            NullChecks.checkParameter(path, "path");
            NullChecks.checkParameter(tile, "tile");
            NullChecks.checkParameter(extendPath, "extendPath");
            final Bundle arguments = new Bundle();
            arguments.putString("DETAIL+KEY_PATH", path);
            arguments.putString("DETAIL_KEY_TITLE", tile);
            arguments.putString("KEY_EXTEND_PATH", extendPath);
            final DetailFragment detailFragment = new DetailFragment();
            detailFragment.setArguments(arguments);
            return detailFragment;
        }
        
        /**
         * Only delegates; the static initializer uses this overload.
         */
        public Companion(final ConstructorMarker marker) {
            this();
        }
    }
}
