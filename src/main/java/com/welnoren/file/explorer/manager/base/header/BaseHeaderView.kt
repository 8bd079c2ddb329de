/*
 * A custom header bar that inflates its layout into itself and lets a screen show individual
 * header buttons, attach `CommonAction` callbacks to them and swap their icons. Every button click
 * goes through `OnSingleClickListener` and runs the action's lambda, or does nothing when the
 * action or lambda is null. The normal header container and the search container are swapped by
 * `setSearchMode`, while an edit-mode overlay is toggled on its own. Search text is passed out
 * through `onQueryTextChange` and `onQueryTextSubmit`, and focus goes back to `fragmentView` when
 * the search field loses focus or back is pressed. Popup menus map menu item IDs to fixed
 * positions in a caller's action list.
 */
package com.welnoren.file.explorer.manager.base.header

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.misc.util.hideByAlpha
import app.misc.util.showByAlpha

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.databinding.FragmentHeaderBinding
import com.exfile.explorer.filemanager.fileexplorer.R

class BaseHeaderView : ConstraintLayout {

    /**
     * Set by `init` during construction. Every method still goes through safe calls, so any call
     * made while it is null does nothing.
     */
    var binding: FragmentHeaderBinding? = null
    /**
     * With only secondary constructors, this initializer runs after the `super` call and before
     * the constructor body, so the inflater exists when `init` inflates the layout.
     */
    private val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * The view that takes focus when search loses focus or back is pressed. While it is null,
     * focus is simply not moved.
     */
    var fragmentView : View? = null
    /**
     * Receives every query text change reported by the search view, empty text included.
     */
    var onQueryTextChange : ((query: String) -> Unit)? = null
    /**
     * Only receives queries that are neither null nor blank.
     */
    var onQueryTextSubmit : ((query: String) -> Unit)? = null


    /**
     * The two-argument form that XML inflation calls; it passes a default style of 0 to the
     * three-argument form.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle){
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // `attachToRoot = true` adds the inflated views as children of this `ConstraintLayout`
        // instead of returning a detached tree.
        binding = FragmentHeaderBinding.inflate(inflater, this, true)
        binding?.headerTitle?.apply {
            // Puts the title in the selected state, which a marquee ellipsize needs in order to
            // scroll if the layout sets one.
            isSelected = true
        }
        binding?.headerSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                onQueryTextChange?.invoke(query)
                // Returning true marks the change as handled by this listener.
                return true
            }

            // A null or blank query such as "   " is dropped. The method still returns true, so
            // the search view treats the submit as handled either way.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query.let {
                    if (!it.isNullOrBlank()) {
                        onQueryTextSubmit?.invoke(it)
                    }
                }
                return true
            }
        })

        // Gaining focus expands the field. Losing focus hands focus to `fragmentView` so that it
        // leaves the header.
        binding?.headerSearchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.headerSearchView?.isIconified = false
            } else {
                fragmentView?.requestFocus()
            }
        }
        // Back key moves the focus from the search view to the fragment view
        binding?.headerSearchView?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down event is consumed and moves focus. The matching key-up returns
                // false and keeps travelling to other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    fragmentView?.requestFocus()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Swaps the left back icon for the white variant and makes both title views white.
     */
    fun setBackButtonStyle() {
        binding?.imgHeaderBack?.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_back_white
            )
        )
        setHeaderTitleColor(R.color.white)
    }

    /**
     * Shows the edit-mode right button and binds `action` to it. A null `iconRight` keeps whatever
     * icon the layout already shows.
     */
    fun setRightButtonAction(action: CommonAction?, @DrawableRes iconRight: Int? = null) {
        binding?.baseHeaderEditModeHeaderOption?.visibility = View.VISIBLE
        binding?.baseHeaderEditModeHeaderOption?.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action?.action?.invoke()
            }

        })
        iconRight?.let {
            binding?.baseHeaderEditModeImgHeaderRight?.setImageResource(it)
        }
    }


    /**
     * Runs the caller's action first and only then hides the edit-mode overlay, so the action
     * still sees edit mode as visible.
     */
    fun setSecondButtonAction(action: CommonAction?, @DrawableRes iconRight: Int? = null) {
        binding?.baseHeaderEditModeHeaderBack?.visibility = View.VISIBLE
        binding?.baseHeaderEditModeHeaderBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action?.action?.invoke()
                setVisibleEditModeLayout(false)
            }

        })
        iconRight?.let {
            binding?.baseHeaderEditModeImgHeaderBack?.setImageResource(it)
        }
    }

    /**
     * After the action runs, `setSearchMode(false)` restores the normal header and clears the
     * query.
     */
    fun setThirdButtonAction(action: CommonAction?, @DrawableRes iconRight: Int? = null) {
        binding?.rlSearchHeaderBack?.visibility = View.VISIBLE
        binding?.rlSearchHeaderBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action?.action?.invoke()
                setSearchMode(false)
            }
        })
        iconRight?.let {
            binding?.imgSearchHeaderBack?.setImageResource(it)
        }
    }


    /**
     * Builds a fresh `fragment_editor` popup on each click. List positions map to items: 0 save, 1
     * search, 2 rename, 3 go to line, 4 share, 5 setting. With only 4 actions, share and setting
     * find null through `getOrNull` and do nothing, but still report the click as handled.
     */
    fun setMenuAction(action: ArrayList<CommonAction>, @DrawableRes iconRight: Int? = null) {
        binding?.rlHeaderOption?.visibility = View.VISIBLE
        binding?.rlHeaderOption?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    // Leaves `onSingleClick` without showing anything if the anchor view is
                    // unavailable.
                    val menu = PopupMenu(context, binding?.rlHeaderOption ?: return)
                    menu.menuInflater?.inflate(R.menu.fragment_editor, menu.menu)
                    menu.setOnMenuItemClickListener {
                        when (it?.itemId) {
                            R.id.im_save -> {
                                action.getOrNull(0)?.action?.invoke()
                                return@setOnMenuItemClickListener true
                            }
                            R.id.im_search -> {
                                action.getOrNull(1)?.action?.invoke()
                                return@setOnMenuItemClickListener true
                            }
                            R.id.im_rename -> {
                                action.getOrNull(2)?.action?.invoke()
                                return@setOnMenuItemClickListener true
                            }
                            R.id.im_goto_line -> {
                                action.getOrNull(3)?.action?.invoke()
                                return@setOnMenuItemClickListener true
                            }
                            R.id.im_share -> {
                                action.getOrNull(4)?.action?.invoke()
                                return@setOnMenuItemClickListener true
                            }
                            R.id.im_setting -> {
                                action.getOrNull(5)?.action?.invoke()
                                return@setOnMenuItemClickListener true
                            }
                        }
                        // Item IDs not listed above are also reported as handled.
                        true
                    }
                    menu.show()
                } catch (e: Exception) {
                    // the popup could not be shown; ignore
                }
            }

        })
        iconRight?.let {
            binding?.imgHeaderRight?.setImageResource(it)
        }
    }


    /**
     * With `isHaveLaucher` false, a click runs action 0 directly. With it true, the
     * `header_option` popup opens instead, mapping refresh to 0, sort by to 1 and create folder to
     * 2. `isCreateFolder` false removes the create-folder item from that popup.
     */
    fun setOptionAction(
        action: ArrayList<CommonAction>,
        @DrawableRes iconRight: Int? = null,
        isHaveLaucher: Boolean = false,
        isCreateFolder: Boolean = true,
    ) {
        binding?.rlHeaderOption?.visibility = View.VISIBLE
        binding?.rlHeaderOption?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (!isHaveLaucher) {
                    action.getOrNull(0)?.action?.invoke()
                } else {
                    showOptionsMenu(action, isCreateFolder)
                }
            }
        })
        iconRight?.let {
            binding?.imgHeaderRight?.setImageResource(it)
        }
    }


    /**
     * Wires the `rlHeaderSort` slot and its `imgHeaderSort` icon, the same icon
     * `setLayoutSortType` later replaces.
     */
    fun setSearchIconAction(action: CommonAction, @DrawableRes iconRight: Int? = null) {
        binding?.rlHeaderSort?.visibility = View.VISIBLE
        binding?.rlHeaderSort?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.action?.invoke()
            }

        })
        iconRight?.let {
            binding?.imgHeaderSort?.setImageResource(it)
        }
    }

    /**
     * Only the background view fades; the buttons and titles keep full opacity.
     */
    fun setAlphaHeader(alpha: Float){
        binding?.baseHeaderBackground?.alpha = alpha
    }

    /**
     * Unlike the similar setters, `iconRight` has no default here, so callers must pass a value or
     * null.
     */
    fun setHeaderAction(action: CommonAction?, @DrawableRes iconRight: Int?) {
        binding?.baseHeaderBtnRemoveAds?.visibility = View.VISIBLE
        binding?.baseHeaderBtnRemoveAds?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action?.action?.invoke()
            }
        })
        iconRight?.let {
            binding?.imgHeaderRemoveAds?.setImageResource(it)
        }
    }

    /**
     * Fills the `rlHeaderSearch` slot, the one `setVisibleActionButton` toggles.
     */
    fun setFirstAction(action: CommonAction?, @DrawableRes iconRight: Int? = null) {
        binding?.rlHeaderSearch?.visibility = View.VISIBLE
        binding?.rlHeaderSearch?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action?.action?.invoke()
            }

        })
        iconRight?.let {
            binding?.imgHeaderSearch?.setImageResource(it)
        }
    }

    /**
     * Only binds the click; the search bar's visibility is left as it is.
     */
    fun setSearchBarAction(action: CommonAction?) {
        binding?.baseHeaderSearchBar?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action?.action?.invoke()
            }

        })
    }


    /**
     * `leftAction` is non-null, but its lambda may still be null.
     */
    fun setLeftAction(leftAction: CommonAction, @DrawableRes iconLeft: Int? = null) {
        binding?.rlHeaderBack?.visibility = View.VISIBLE
        binding?.rlHeaderBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                leftAction.action?.invoke()
            }
        })
        iconLeft?.let {
            binding?.imgHeaderBack?.setImageResource(it)
        }

    }

    /**
     * The two containers are kept mutually exclusive: one VISIBLE, the other GONE.
     */
    fun setSearchMode(isVisible: Boolean) {
        if (isVisible) {
            binding?.baseHeaderContainerSearch?.visibility = View.VISIBLE
            binding?.baseHeaderContainer?.visibility = View.GONE
            binding?.headerSearchView?.isIconified = false
            // Focus is requested in a posted runnable, so it runs after the visibility change has
            // been applied.
            binding?.headerSearchView?.post {
                binding?.headerSearchView?.requestFocusFromTouch()
            }
        } else {
            binding?.baseHeaderContainer?.visibility = View.VISIBLE
            binding?.baseHeaderContainerSearch?.visibility = View.GONE
            // Clears the text with `submit = false`, so no submit callback fires.
            binding?.headerSearchView?.setQuery("", false)
        }
    }

    /**
     * Applies the same resolved colour to three layers (the background view, `headerContainer` and
     * the root), so no layer shows a different colour beneath another.
     */
    fun setHeaderBackGroundColor(@ColorRes color: Int) {
        binding?.baseHeaderBackground?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
        binding?.headerContainer?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
        binding?.root?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                color
            )
        )
    }

    fun setIconRightAction(@DrawableRes iconRight: Int?) {
        iconRight?.let {
            binding?.imgHeaderRight?.setImageResource(it)
        }
    }

    /**
     * Sets the same image view that `setRightButtonAction` sets.
     */
    fun setLeftIcon(@DrawableRes iconLeft: Int?) {
        iconLeft?.let {
            binding?.baseHeaderEditModeImgHeaderRight?.setImageResource(it)
        }
    }

    /** The edit-mode select-all button's icon (checked or not). */
    fun setSelectAllIcon(@DrawableRes icon: Int) = setLeftIcon(icon)

    /** The view that takes the focus back from the search field. */
    @JvmName("bindFragmentView")
    fun setFragmentView(view: View?) {
        // `@JvmName` is needed because the public `var fragmentView` already generates a JVM
        // setter with this same signature.
        fragmentView = view
    }

    /** The header's extra button, wired but shown only with setVisibleRightLayout. */
    fun setRefreshAction(action: CommonAction?, @DrawableRes icon: Int? = null) {
        setHeaderAction(action, icon)
        setVisibleRightLayout(false)
    }

    /**
     * GONE rather than INVISIBLE, so the constraint layout gives up the slot's space.
     */
    fun setVisibleLeft(isVisible: Boolean) {
        if (isVisible) {
            binding?.rlHeaderBack?.visibility = View.VISIBLE
        } else {
            binding?.rlHeaderBack?.visibility = View.GONE
        }
    }

    /**
     * Toggles the slot that `setFirstAction` fills.
     */
    fun setVisibleActionButton(isVisible: Boolean) {
        if (isVisible) {
            binding?.rlHeaderSearch?.visibility = View.VISIBLE
        } else {
            binding?.rlHeaderSearch?.visibility = View.GONE
        }
    }

    /**
     * Toggles the slot used by both `setMenuAction` and `setOptionAction`.
     */
    fun setVisibleOptionButton(isVisible: Boolean) {
        if (isVisible) {
            binding?.rlHeaderOption?.visibility = View.VISIBLE
        } else {
            binding?.rlHeaderOption?.visibility = View.GONE
        }
    }

    /**
     * `headerContainer` is also one of the layers that `setHeaderBackGroundColor` paints.
     */
    fun setVisibleBottomLayout(isVisible: Boolean) {
        if (isVisible) {
            binding?.headerContainer?.visibility = View.VISIBLE
        } else {
            binding?.headerContainer?.visibility = View.GONE
        }
    }

    /**
     * The same button that `setHeaderAction` shows and `setRefreshAction` hides.
     */
    fun setVisibleRightLayout(isVisible: Boolean) {
        if (isVisible) {
            binding?.baseHeaderBtnRemoveAds?.visibility = View.VISIBLE
        } else {
            binding?.baseHeaderBtnRemoveAds?.visibility = View.GONE
        }
    }

    /**
     * Toggles the slot wired by `setSearchIconAction`.
     */
    fun setVisibleSecondLayout(isVisible: Boolean) {
        if (isVisible) {
            binding?.rlHeaderSort?.visibility = View.VISIBLE
        } else {
            binding?.rlHeaderSort?.visibility = View.GONE
        }
    }

    fun getTitleText(): String {
        // Returns an empty string when the binding, the view or its text is null.
        return binding?.headerTitle?.text?.toString() ?: ""
    }


    fun setTitle(title: String) {
        binding?.headerTitle?.text = title
    }


    /**
     * Switches the shown title from `headerTitle` to `headerTitleCenter` using the alpha helpers.
     * Later `setTitle` calls still write to `headerTitle`.
     */
    fun setTitleCenter(title: String) {
        binding?.headerTitle?.hideByAlpha()
        binding?.headerTitleCenter?.showByAlpha()
        binding?.headerTitleCenter?.text = title
    }

    fun setTitleEditMode(title: String) {
        binding?.baseHeaderEditModeHeaderTitle?.text = title
    }

    fun setVisibleEditModeLayout(isVisible: Boolean) {
        if (isVisible) {
            binding?.baseHeaderEditModeView?.visibility = View.VISIBLE
        } else {
            binding?.baseHeaderEditModeView?.visibility = View.GONE
        }
    }

    /**
     * `setLines` fixes the height to exactly `line` lines, and `maxLines` caps the content at that
     * count. For example, 1 gives a single-line title.
     */
    fun setHeaderTitleLine(line: Int) {
        binding?.headerTitle?.setLines(line)
        binding?.headerTitle?.maxLines = line
    }

    /**
     * `SORT_MAX_TO_MIN` selects `ic_sort_min_to_max_black`; every other type selects
     * `ic_sort_max_to_min_black`.
     */
    fun setLayoutSortType(type: HomeSortType) {
        val iconSort =
            if (type == HomeSortType.SORT_MAX_TO_MIN) R.drawable.ic_sort_min_to_max_black else R.drawable.ic_sort_max_to_min_black
        binding?.imgHeaderSort?.setImageResource(iconSort)
    }

    fun setHeaderTitleColor(@ColorRes color: Int){
        // The resource is resolved once and applied to both title views, so they always match.
        val colorValue = ContextCompat.getColor(context, color)
        binding?.headerTitle?.setTextColor(colorValue)
        binding?.headerTitleCenter?.setTextColor(colorValue)
    }

    private fun showOptionsMenu(
        actions: ArrayList<CommonAction>,
        isCreateFolder: Boolean
    ) {
        try {
            // The popup is anchored to the option button. If the binding is null, `popup` is null
            // and every following step is skipped.
            val view = binding?.rlHeaderOption
            val popup = view?.let { PopupMenu(context, it) }
            popup?.menuInflater?.inflate(R.menu.header_option, popup.menu)
            if (!isCreateFolder) {
                // The create-folder item is both disabled and hidden, so it can be neither seen
                // nor chosen.
                popup?.menu?.findItem(R.id.headerOption_createFolder)?.isEnabled = false
                popup?.menu?.findItem(R.id.headerOption_createFolder)?.isVisible = false
            }
            popup?.setOnMenuItemClickListener {
                onOptionItemSelected(it, actions)
                // Every item click is reported as handled, whether or not `onOptionItemSelected`
                // found a matching action.
                true
            }
            popup?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Positions are fixed: refresh 0, sort by 1, create folder 2. For example, a one-element list
     * makes sort by find null through `getOrNull(1)` and do nothing.
     */
    private fun onOptionItemSelected(item: MenuItem?, action: ArrayList<CommonAction>) {
        when (item?.itemId) {
            R.id.headerOption_refresh -> {
                action.getOrNull(0)?.action?.invoke()
            }
            R.id.headerOption_sortBy -> {
                action.getOrNull(1)?.action?.invoke()
            }
            R.id.headerOption_createFolder -> {
                action.getOrNull(2)?.action?.invoke()
            }
        }
    }

}
