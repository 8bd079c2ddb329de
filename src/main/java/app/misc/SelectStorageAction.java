/*
 * One of the two handlers that a recent-file tap passes to openFile. It opens the storage picker
 * at the recent item's parent path, or at an empty path when the item or its parent path is null.
 * The picker is pushed onto the captured HomeFragment's stack, tagged with its class name.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

import java.io.File;

public final class SelectStorageAction extends Lambda implements Function1 {
    public final HomeSubListDto $dto;
    public final HomeFragment $homeFragment;

    public final void openSelectStorage(File it) {
        String str;
        Intrinsics.checkNotNullParameter(it, "it");
        HomeSubListDto homeSubListDto = this.$dto;
        if (homeSubListDto == null || (str = homeSubListDto.getParentPath()) == null) {
            str = "";
        }
        HomeFragment homeFragment = this.$homeFragment;
        SelectStorageFragment fragment = SelectStorageFragment.Companion.newInstance(str, "");
        String name = SelectStorageFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "SelectStorageFragment::class.java.name");
        // onExtractResult looks this fragment up by the same class-name tag to flag it for closing
        // and refreshing.
        homeFragment.pushScreenWithAnimate(fragment, name);
    }

    @Override
    public Object invoke(Object obj) {
        openSelectStorage((File) obj);
        return Unit.INSTANCE;
    }

    public SelectStorageAction(HomeSubListDto $dto, HomeFragment $receiver) {
        super(1);
        this.$dto = $dto;
        this.$homeFragment = $receiver;
    }
}
