/*
 * Shows one analysis section inflated from HomeItemAnalyzeBinding into this ConstraintLayout. The
 * section has a header with title, icon and size text, a list of at most three entries, an empty
 * state, a more button and a loading container. bindItem fills the section from an
 * AnalyzeGroupChildItem and routes clicks on the header, the rows and the more button to one
 * AnalyzeItemAction through the listener classes in this package. The setters change single views
 * and can override what bindItem set, so call order decides the final state; in particular,
 * whichever of bindItem and setButtonAction runs last owns the more button's click listener. Every
 * method reads the binding field and leaves a view untouched when the binding is null.
 */
package com.welnoren.file.explorer.manager.feature.analyze.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.common.AnalyzeItemAction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.misc.HomeSubListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.misc.ViewUtils;

import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.databinding.HomeItemAnalyzeBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonItemAnalyzeView extends ConstraintLayout {

    public static final Companion Companion = new Companion(null);

    public HomeItemAnalyzeBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * The XML inflation constructor; it delegates with default style attribute 0.
     */
    public CommonItemAnalyzeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void initView(Context context) {
        // Passing this with attach set to true adds the inflated views as children of this
        // ConstraintLayout.
        this.binding = HomeItemAnalyzeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final void bindItem(AnalyzeGroupChildItem item, AnalyzeItemAction action) {
        RecyclerView recyclerView;
        // The action is checked before the item, so a null action is rejected even when the item
        // is null and there is nothing to bind.
        Intrinsics.checkNotNullParameter(action, "action");
        // A null item leaves every view as it was.
        if (item == null) {
            return;
        }
        HomeItemAnalyzeBinding binding = this.binding;
        TextView sizeText = binding == null ? null : binding.sizeText;
        if (sizeText != null) {
            sizeText.setText(item.getDataString());
        }
        // The new adapter starts empty and receives the kept entries through updateData below. A
        // row click reaches action.onClickItem through ItemClickListener. Each call replaces the
        // previous adapter and layout manager.
        HomeSubListAdapter adapter = new HomeSubListAdapter(new ArrayList(), new ItemClickListener(action), null, null);
        HomeItemAnalyzeBinding binding2 = this.binding;
        if (binding2 != null && (recyclerView = binding2.recyclerView) != null) {
            recyclerView.setHasFixedSize(true);
        }
        HomeItemAnalyzeBinding binding3 = this.binding;
        RecyclerView recyclerView2 = binding3 != null ? binding3.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
        HomeItemAnalyzeBinding binding4 = this.binding;
        RecyclerView recyclerView3 = binding4 != null ? binding4.recyclerView : null;
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        ArrayList<HomeSubListDto> arrayList = new ArrayList<>();
        // The loop walks every entry, even past the third, so that the index keeps counting; the
        // later entries are skipped.
        Iterator<HomeSubListDto> it = item.getItems().iterator();
        // i is the index of the current entry; with five entries the loop keeps indices 0, 1 and 2
        // and drops 3 and 4.
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Guards the int index against wrapping past its maximum into negative values.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HomeSubListDto homeSubListDto = (HomeSubListDto) next;
            // Only the first three entries are shown.
            if (i < 3) {
                arrayList.add(homeSubListDto);
            }
            i = i2;
        }
        adapter.updateData(arrayList);
        HomeItemAnalyzeBinding binding5 = this.binding;
        View view = binding5 == null ? null : binding5.topContainer;
        if (view != null) {
            // A tap on the header area runs action.onClick, the same call the more button makes.
            view.setOnClickListener(new ContainerClickListener(action));
        }
        // The choice uses the full item list, not the three kept entries. When the list is empty,
        // the more button's visibility and listener stay as they were.
        if (item.getItems().isEmpty()) {
            HomeItemAnalyzeBinding binding6 = this.binding;
            ViewGroup viewGroup = binding6 == null ? null : binding6.listContainer;
            if (viewGroup != null) {
                viewGroup.setVisibility(8);
            }
            HomeItemAnalyzeBinding binding7 = this.binding;
            ViewGroup viewGroup2 = binding7 == null ? null : binding7.emptyContainer;
            if (viewGroup2 != null) {
                viewGroup2.setVisibility(0);
            }
        } else {
            HomeItemAnalyzeBinding binding8 = this.binding;
            ViewGroup viewGroup3 = binding8 == null ? null : binding8.listContainer;
            if (viewGroup3 != null) {
                viewGroup3.setVisibility(0);
            }
            HomeItemAnalyzeBinding binding9 = this.binding;
            ViewGroup viewGroup4 = binding9 == null ? null : binding9.emptyContainer;
            if (viewGroup4 != null) {
                viewGroup4.setVisibility(8);
            }
            HomeItemAnalyzeBinding binding10 = this.binding;
            TextView textView = binding10 == null ? null : binding10.moreButton;
            if (textView != null) {
                // The button is shown for any non-empty list, even one with three or fewer
                // entries.
                textView.setVisibility(View.VISIBLE);
            }
            HomeItemAnalyzeBinding binding11 = this.binding;
            TextView textView2 = binding11 != null ? binding11.moreButton : null;
            if (textView2 != null) {
                // Replaces any listener that setButtonAction set earlier.
                textView2.setOnClickListener(new ActionClickListener(action));
            }
        }
    }

    public final void hideSection() {
        ViewGroup viewGroup;
        HomeItemAnalyzeBinding binding = this.binding;
        if (binding == null) {
            viewGroup = null;
        } else {
            viewGroup = binding.loadingContainer;
        }
        if (viewGroup == null) {
            return;
        }
        // 8 is View.GONE, so the loading container is removed from layout, not just made
        // invisible; the other containers are not touched.
        viewGroup.setVisibility(8);
    }

    public final void showSection() {
        ViewGroup viewGroup;
        HomeItemAnalyzeBinding binding = this.binding;
        if (binding == null) {
            viewGroup = null;
        } else {
            viewGroup = binding.loadingContainer;
        }
        if (viewGroup == null) {
            return;
        }
        // 0 is View.VISIBLE; the list and empty containers are not touched.
        viewGroup.setVisibility(0);
    }

    public final HomeItemAnalyzeBinding getBinding() {
        return this.binding;
    }

    /**
     * Replacing the binding does not inflate anything. Setting null leaves every later setter and
     * bindItem without views to change.
     */
    public final void setBinding(HomeItemAnalyzeBinding homeItemAnalyzeBinding) {
        this.binding = homeItemAnalyzeBinding;
    }

    public final void setButtonAction(CommonAction commonAction) {
        TextView button;
        TextView textView;
        Intrinsics.checkNotNullParameter(commonAction, "action");
        HomeItemAnalyzeBinding binding2 = this.binding;
        if (binding2 == null) {
            button = null;
        } else {
            button = binding2.moreButton;
        }
        if (button != null) {
            String title = commonAction.getTitle();
            // A null title clears the button text instead of keeping the previous one.
            if (title == null) {
                title = "";
            }
            button.setText(title);
        }
        HomeItemAnalyzeBinding binding3 = this.binding;
        if (binding3 != null && (textView = binding3.moreButton) != null) {
            // Replaces the listener that bindItem sets on the more button; whichever of the two
            // runs last decides what a tap does.
            textView.setOnClickListener(new CommonActionClickListener(commonAction));
        }
    }

    public final void setDescription(String str) {
        TextView textView;
        HomeItemAnalyzeBinding binding = this.binding;
        if (binding == null) {
            textView = null;
        } else {
            textView = binding.sizeText;
        }
        if (textView == null) {
            return;
        }
        // A null description shows as an empty string, overwriting the size text set by bindItem.
        textView.setText(str == null ? "" : str);
    }

    /**
     * Puts the section in the same empty state bindItem uses for an empty list, and also fades in
     * the empty text and sets it to the given message.
     */
    public final void setEmpty(String str) {
        HomeItemAnalyzeBinding binding = this.binding;
        ViewGroup viewGroup;
        if (binding == null) {
            viewGroup = null;
        } else {
            viewGroup = binding.listContainer;
        }
        if (viewGroup != null) {
            viewGroup.setVisibility(8);
        }
        HomeItemAnalyzeBinding binding2 = this.binding;
        ViewGroup viewGroup2;
        if (binding2 == null) {
            viewGroup2 = null;
        } else {
            viewGroup2 = binding2.emptyContainer;
        }
        if (viewGroup2 != null) {
            viewGroup2.setVisibility(0);
        }
        HomeItemAnalyzeBinding binding3 = this.binding;
        TextView textView3 = binding3 == null ? null : binding3.emptyText;
        if (textView3 != null) {
            ViewUtils.fadeIn(textView3);
        }
        HomeItemAnalyzeBinding binding4 = this.binding;
        TextView textView4 = binding4 == null ? null : binding4.emptyText;
        if (textView4 != null) {
            if (str == null) {
                str = "";
            }
            // A null message clears the empty text.
            textView4.setText(str);
        }
    }

    public final void setIcon(@DrawableRes int iconRes) {
        ImageView imageView;
        HomeItemAnalyzeBinding binding = this.binding;
        if (binding == null) {
            imageView = null;
        } else {
            imageView = binding.icon;
        }
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(iconRes);
    }

    public final void setTitle(String str) {
        TextView textView;
        HomeItemAnalyzeBinding binding = this.binding;
        if (binding == null) {
            textView = null;
        } else {
            textView = binding.titleText;
        }
        if (textView == null) {
            return;
        }
        // A null title shows as an empty string.
        textView.setText(str == null ? "" : str);
    }

    public final void setVisibleBtn(boolean z) {
        TextView textView;
        TextView textView2;
        if (z) {
            HomeItemAnalyzeBinding binding = this.binding;
            if (binding == null) {
                textView2 = null;
            } else {
                textView2 = binding.moreButton;
            }
            if (textView2 == null) {
                return;
            }
            textView2.setVisibility(View.VISIBLE);
            return;
        }
        HomeItemAnalyzeBinding binding2 = this.binding;
        if (binding2 == null) {
            textView = null;
        } else {
            textView = binding2.moreButton;
        }
        if (textView == null) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden button frees its layout space.
        textView.setVisibility(View.GONE);
    }

    public CommonItemAnalyzeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both constructors end here, so binding is non-null after construction unless setBinding
        // later replaces it.
        initView(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
