package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.HomeRevType;

/**
 * Opens an empty search from the header. The search tap is logged before the screen is pushed. The
 * tag is the class name, which is also what the back-stack listener looks up.
 */
public final class SearchClickAction extends Lambda implements Function0 {
    public final BaseHeaderView header;
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        String name = SearchFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "SearchFragment::class.java.name");
        SearchFragment searchFragment = SearchFragment.Companion.newInstanceWithDefaults(
                SearchFragment.Companion,
                "",
                "",
                null,
                name,
                null,
                null,
                null,
                116,
                null
        );

        AnalyticsLogger.INSTANCE.logScreenFunction(
                header.getContext(),
                HomeRevType.TYPE_SEARCH.name(),
                "home_fm",
                "launcher"
        );

        String searchFragmentTag = SearchFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(searchFragmentTag, "SearchFragment::class.java.name");
        BaseFragment.pushScreenWithAnimate$default(homeFragment, searchFragment, searchFragmentTag, 0, 4, null);
    }

    public SearchClickAction(BaseHeaderView header, HomeFragment homeFragment) {
        super(0);
        this.header = header;
        this.homeFragment = homeFragment;
    }
}
