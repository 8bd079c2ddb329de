/*
 * Shows a titled preview card of recent files for one category: a count of all entries, up to four
 * of them in a RecyclerView, and a more button when there are more. initData does all the work on
 * each call. It builds a fresh CommonRecentAdapter, picks the layout type and layout manager from
 * the entry's view type, sends item taps to onClickItem, and sends header or more-button taps to
 * onClickDetail of the given listener. The binding is inflated once in the constructor, and every
 * step re-reads the binding field and skips itself when it is null.
 */
package com.welnoren.file.explorer.manager.base.widget.recent;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.misc.ItemClickListener;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType;
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.databinding.HomeItemRecentListBinding;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommonRecentView extends ConstraintLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Same value as the cap on preview entries and the image grid's span count in initData.
     */
    public static final int MAX_COUNT = 4;

    private HomeItemRecentListBinding binding;

    public CommonRecentView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CommonRecentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The other constructors delegate here, so the layout is inflated once per view.
     */
    public CommonRecentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.initView(context);
    }

    private final void initView(Context context) {
        // attachToParent true adds the inflated layout as a child of this view.
        HomeItemRecentListBinding inflatedBinding = HomeItemRecentListBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
    }

    public final HomeItemRecentListBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(HomeItemRecentListBinding binding) {
        this.binding = binding;
    }

    /**
     * Calling it again replaces the adapter and all click listeners. When dto is null only the
     * title is set, and the count, list and buttons keep their earlier state.
     */
    public final void initData(String title, HomeListChildDto dto,
                               HomeViewModel viewModel,
                               final RecentListListener action) {
        TextView targetText;
        Intrinsics.checkNotNullParameter(action, "action");
        TextView textView = null;
        HomeItemRecentListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            targetText = null;
        } else {
            targetText = currentBinding.titleText;
        }

        if (targetText != null) {
            targetText.setText(title);
        }

        if (dto == null) {
            return;
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            targetText = textView;
        } else {
            targetText = currentBinding.numberText;
        }

        if (targetText != null) {
            // Counts every entry, so with 10 entries the number reads 10 while only four rows
            // appear.
            targetText.setText(String.valueOf(dto.getListSub().size()));
        }

        // Each call starts a new adapter with an empty list; its callback drops the file-list
        // argument and forwards only the entry.
        CommonRecentAdapter adapter = new CommonRecentAdapter(new ArrayList<>(), new ItemClickListener() {
            @Override
            public void onClick(HomeSubListDto item, FileListDto fileItem) {
                action.onClickItem(item);
            }
        }, viewModel);
        currentBinding = this.binding;
        RecyclerView recyclerView;
        if (currentBinding != null) {
            recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                // A fixed size tells RecyclerView that adapter changes cannot change its own size,
                // so item changes skip relayout of the list view itself.
                recyclerView.setHasFixedSize(true);
            }
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            recyclerView = null;
        } else {
            recyclerView = currentBinding.recyclerView;
        }

        if (recyclerView != null) {
            // The adapter is attached before its layout type is set, but it holds no entries until
            // updateData, so any holders it creates see the chosen type.
            recyclerView.setAdapter(adapter);
        }

        // Video maps to layout type 2 in a vertical list, image to 1 in a four-column grid, and
        // other to 0 in a vertical list. Any other view type keeps type 0 and gets no layout
        // manager here.
        int viewType = dto.getViewType();
        HomeCategoryType categoryType = HomeCategoryType.TYPE_VIDEO;
        if (viewType == categoryType.getValue()) {
            adapter.setLayoutType(2);
            currentBinding = this.binding;
            if (currentBinding == null) {
                recyclerView = null;
            } else {
                recyclerView = currentBinding.recyclerView;
            }

            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
        } else {
            categoryType = HomeCategoryType.TYPE_IMAGE;
            if (viewType == categoryType.getValue()) {
                adapter.setLayoutType(1);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    recyclerView = null;
                } else {
                    recyclerView = currentBinding.recyclerView;
                }

                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
                }
            } else {
                categoryType = HomeCategoryType.TYPE_OTHER;
                if (viewType == categoryType.getValue()) {
                    adapter.setLayoutType(0);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        recyclerView = null;
                    } else {
                        recyclerView = currentBinding.recyclerView;
                    }

                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                    }
                }
            }
        }

        // Only the first four items are shown in the preview list
        ArrayList<HomeSubListDto> list = new ArrayList<>();
        int index = 0;
        Iterator<HomeSubListDto> iterator = dto.getListSub().iterator();
        while (iterator.hasNext()) {
            HomeSubListDto item = iterator.next();
            // The negative check guards against int overflow of the running index. The loop walks
            // the whole list but keeps only indexes 0 to 3; for 6 entries, 4 and 5 are dropped.
            int currentIndex = index++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (currentIndex < 4) {
                list.add(item);
            }
        }

        // Copies the kept entries into the adapter's list and triggers a full redraw.
        adapter.updateData(list);
        currentBinding = this.binding;
        ViewGroup headerView;
        if (currentBinding != null) {
            headerView = currentBinding.topLayout;
        } else {
            headerView = null;
        }

        if (headerView != null) {
            // The header and the more button both open the detail view with the same title and the
            // dto's path string.
            headerView.setOnClickListener((new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    action.onClickDetail(title, dto.getPathString());
                }
            }));
        }

        // Example: 5 entries show 4 rows, the more button and a bottom padding of the _40sdp
        // dimension. 4 or fewer entries show every row, hide the button and reset the bottom
        // padding to 0.
        if (dto.getListSub().size() > 4) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                targetText = null;
            } else {
                targetText = currentBinding.btnMore;
            }

            if (targetText != null) {
                targetText.setVisibility(View.VISIBLE);
            }

            currentBinding = this.binding;
            if (currentBinding == null) {
                targetText = null;
            } else {
                targetText = currentBinding.btnMore;
            }

            if (targetText != null) {
                targetText.setOnClickListener((new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        action.onClickDetail(title, dto.getPathString());
                    }
                }));
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                RecyclerView paddedView = currentBinding.recyclerView;
                if (paddedView != null) {
                    // Only the bottom padding changes; the other sides keep their current values.
                    int left = paddedView.getPaddingLeft();
                    int top = paddedView.getPaddingTop();
                    int right = paddedView.getPaddingRight();
                    int bottom = 0;
                    // The dimension is read through the application context; if its resources are
                    // null, the bottom padding stays 0.
                    Resources resources = MyApp.Companion.getAppContext().getResources();
                    if (resources != null) {
                        bottom = resources.getDimensionPixelOffset(R.dimen._40sdp);
                    }

                    paddedView.setPadding(left, top, right, bottom);
                }
            }
        } else {
            // Hidden and reset explicitly, so a view reused for a shorter list loses the button
            // and padding from an earlier call.
            currentBinding = this.binding;
            if (currentBinding == null) {
                targetText = null;
            } else {
                targetText = currentBinding.btnMore;
            }

            if (targetText != null) {
                targetText.setVisibility(View.GONE);
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                recyclerView = currentBinding.recyclerView;
            } else {
                recyclerView = null;
            }

            if (recyclerView != null) {
                int left = recyclerView.getPaddingLeft();
                int top = recyclerView.getPaddingTop();
                int right = recyclerView.getPaddingRight();
                recyclerView.setPadding(left, top, right, 0);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
