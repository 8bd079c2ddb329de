/*
 * Keeps the fragment's state in step with the pager. On each page selection it stores that page's
 * item as currentItem, shows the item's name in the header title and, if a cast device is
 * connected, casts the new image at once. The list must be the one the adapter was built from,
 * because positions index straight into it.
 */
package app.misc;

import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullImageViewBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final ArrayList<HomeSubListDto> list;
    public final FullImageFragment2 owner;

    public PageChangeListener(ArrayList<HomeSubListDto> list, FullImageFragment2 owner) {
        super();
        this.list = list;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        FragmentSlideFullImageViewBinding mBinding = owner.getMBinding();
        if (mBinding != null) {
            ViewPager2 pagerImage = mBinding.viewPagerImage;
            if (pagerImage != null) {
                // When the binding exists, the pager's current item replaces the callback's
                // position; without a binding, the passed position is used.
                position = pagerImage.getCurrentItem();
            }
        }
        // getOrNull returns null for an out-of-range position, such as 5 on a three-item list, and
        // the blank-path check below then returns without changing anything.
        HomeSubListDto homeSubListDto = CollectionsKt.getOrNull(this.list, position);
        String path = homeSubListDto == null ? null : homeSubListDto.getPath();
        if (path == null || StringsKt.isBlank(path)) {
            return;
        }
        FullImageFragment2.setCurrentItem(owner, homeSubListDto);
        FragmentSlideFullImageViewBinding mBinding1 = owner.getMBinding();
        if (mBinding1 != null) {
            BaseHeaderView headerView = mBinding1.headerView;
            if (headerView != null) {
                headerView.setTitle(homeSubListDto == null || (
                        homeSubListDto.getName() == null) ? "" : homeSubListDto.getName());
            }
        }
        if (CastHelper.companion.getInstance().isConnected()) {
            FullImageFragment2.onCastReady(owner);
        }

    }
}
