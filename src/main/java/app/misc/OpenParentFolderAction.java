/*
 * Callback that the details dialog invokes with the file item. It builds a DetailFragment for the
 * item's parent folder and opens it through the fragment's interstitial-ad path. The screen tag is
 * the DetailFragment class name followed by the parent path, so each folder gets its own tag.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.DetailScreenType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

import java.util.ArrayList;

public final class OpenParentFolderAction extends Lambda implements Function1 {

    public final FullImageFragment2 owner;

    public OpenParentFolderAction(FullImageFragment2 fullImageFragment) {
        super(1);
        this.owner = fullImageFragment;
    }

    public final void openParentFolder(HomeSubListDto it) {
        String parentPath = it.getParent(MyApp.Companion.getAppContext());
        // The fifth to tenth parameters take newInstance's defaults.
        DetailFragment detailFragment = DetailFragment.Companion.newInstance(
                parentPath,
                it.getParentName(),
                "",
                DetailFragment.class.getName() + parentPath,
                "",
                DetailScreenType.TYPE_NORMAL,
                new ArrayList<>(),
                null,
                1L,
                false
        );
        // scheduleScrollToEnd is requested before navigation; the push itself waits for the ad
        // flow.
        owner.scheduleScrollToEnd();
        // Mask 4 makes the default helper replace the 0 container id with the main frame layout
        // container.
        FullImageFragment2.showAdThenOpen$default(
                owner, detailFragment, DetailFragment.class.getName() + parentPath, 0, 4, null);
    }

    @Override
    public Object invoke(Object item) {
        openParentFolder((HomeSubListDto) item);
        return Unit.INSTANCE;
    }

}
