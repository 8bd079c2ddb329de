package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

/**
 * Opens the folder that holds the given item in a DetailFragment, after the full-screen ad flow.
 */
public final class OpenParentFolderAction extends Lambda implements Function1 {

    public final FullImageFragment2 owner;

    public OpenParentFolderAction(FullImageFragment2 fullImageFragment) {
        super(1);
        this.owner = fullImageFragment;
    }

    public final void openParentFolder(HomeSubListDto it) {
        String parentPath = it.getParent(MyApp.Companion.getAppContext());
        // Mask 1008 sets bits 16 through 512, the fifth to tenth parameters, so every argument
        // from the first null on takes its default.
        DetailFragment detailFragment = DetailFragment.Factory.newInstance$default(
                DetailFragment.FACTORY,
                parentPath,
                it.getParentName(),
                "",
                DetailFragment.class.getName() + parentPath,
                null,
                null,
                null,
                null,
                0L,
                false,
                1008,
                null
        );
        owner.scheduleScrollToEnd();
        // Mask 4 leaves out the container id, so mainFrameLayoutContainer is used.
        FullImageFragment2.showAdThenOpen$default(
                owner, detailFragment, DetailFragment.class.getName() + parentPath, 0, 4, null);
    }

    @Override
    public Object invoke(Object item) {
        openParentFolder((HomeSubListDto) item);
        return Unit.INSTANCE;
    }

}
