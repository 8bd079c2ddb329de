/*
 * Called from the file-details dialog with a file item. It builds a detail screen for the item's
 * parent folder and navigates there in the main container after an interstitial ad.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.DetailScreenType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

import java.util.ArrayList;

public final class ParentFolderCallback extends Lambda implements Function1 {
    public final FullImageFragment fragment;

    public ParentFolderCallback(FullImageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void openParentFolder(HomeSubListDto it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String pathParent = it.getParent(MyApp.Companion.getAppContext());
        // The class name plus the parent path serves as both the screen key and the back-stack
        // tag, so each folder gets its own tag.
        Fragment fragmentDetail = DetailFragment.Companion.newInstance(pathParent, it.getParentName(), "", DetailFragment.class.getName() + pathParent, "", DetailScreenType.TYPE_NORMAL, new ArrayList<>(), null, 1L, false);
        fragment.scheduleScrollToEnd();
        // Mask 4 replaces containerId 0 with the main frame container.
        FullImageFragment.showAdThenNavigateWithDefaults(fragment, fragmentDetail, DetailFragment.class.getName() + pathParent, 0, 4, null);
    }

    @Override
    public Object invoke(Object p1) {
        openParentFolder((HomeSubListDto) p1);
        return Unit.INSTANCE;
    }
}
