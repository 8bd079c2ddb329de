/*
 * Shows cleanable items as expandable header rows (GroupItem) with child rows (ChildItem) in an
 * animated expandable list. Each call binds the title, formatted size and check state to a
 * recycled view. Views are inflated once, and their lookups are cached in a GroupHolder or
 * ChildHolder kept in the view tag. Taps and checks never write to groups. They only report
 * positions and the wanted state to OnJunkClickListener, which has to update the model and refresh
 * the list. Child icons come from Glide, and fileType decides the source.
 */
package app.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * groups is read on every call rather than copied, so edits the listener makes to it appear the
 * next time rows are bound.
 */
class JunkExpandableAdapter(
    val groups: ArrayList<GroupItem>,
    val clickListener: OnJunkClickListener
) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    /**
     * Either index being out of range gives null instead of throwing. For example, groupPosition 5
     * with 3 groups returns null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): ChildItem? {
        return groups.getOrNull(groupPosition)?.items?.getOrNull(childPosition)
    }

    override fun getGroup(groupPosition: Int): GroupItem? {
        return groups.getOrNull(groupPosition)
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A missing group gets an empty plain View with no holder tag, so nothing is bound.
        val group = getGroup(groupPosition) ?: return View(parent?.context)
        val holder: GroupHolder
        val view: View
        // A null convertView means a fresh inflation whose lookups are cached. Otherwise the tag
        // still holds the GroupHolder made when that view was first inflated.
        if (convertView == null) {
            holder = GroupHolder()
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_junk_header, parent, false)
            holder.size = view.findViewById(R.id.tvHeaderSize)
            holder.name = view.findViewById(R.id.item_header_name)
            holder.checkBox = view.findViewById(R.id.ckHeader)
            holder.icon = view.findViewById(R.id.itemClean_header_img)
            holder.arrow = view.findViewById(R.id.itemClean_header_arrow)
            holder.background = view.findViewById(R.id.itemClean_header_bg)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as GroupHolder
        }
        // These listeners are set again on every bind, so a recycled header reports the group it
        // currently shows.
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickListener.onGroupClick(groupPosition)
                // isExpanded is the value captured when this view was bound, not the state after
                // the click reaches the listener.
                holder.arrow?.setImageResource(if (isExpanded) R.drawable.ic_arrow_up_new else R.drawable.ic_arrow_down_new)
            }
        })
        holder.checkBox?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The CheckBox has already toggled itself by the time the click arrives, so
                // isChecked is the new state being reported.
                clickListener.onGroupChecked(groupPosition, holder.checkBox?.isChecked ?: false)
            }
        })
        // An expanded header rounds only its top so it joins its children below it. The last child
        // supplies the rounded bottom.
        if (isExpanded) {
            holder.background?.setBackgroundResource(R.drawable.bg_rounded_top)
        } else {
            holder.background?.setBackgroundResource(R.drawable.bg_rounded_all)
        }
        holder.name?.text = group.title
        holder.size?.text = UtilsApp.formatSize(group.total)
        // Setting isChecked from the model does not trigger the click listener above, so rebinding
        // never reports a change back.
        holder.checkBox?.isChecked = group.isCheck
        holder.arrow?.setImageResource(if (isExpanded) R.drawable.ic_arrow_up_new else R.drawable.ic_arrow_down_new)
        return view
    }

    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // For a missing child, an empty View is returned and no holder is involved.
        var view = View(parent?.context)
        val child = getChild(groupPosition, childPosition)
        if (child == null) {
            view = View(parent?.context)
            return view
        }
        val holder: ChildHolder
        // A null convertView means inflate and cache the lookups. Otherwise the ChildHolder comes
        // from the tag set at inflation.
        if (convertView == null) {
            holder = ChildHolder()
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_junk, parent, false)
            // The selected state is set only at inflation, and a recycled row keeps it.
            holder.name = view.findViewById<TextView>(R.id.itemJunk_tvName)?.apply {
                isSelected = true
            }
            holder.size = view.findViewById(R.id.itemJunk_tvSize)
            holder.desc = view.findViewById(R.id.itemJunk_tvDes)
            holder.icon = view.findViewById(R.id.itemJunk_icon)
            holder.checkBox = view.findViewById(R.id.itemJunk_ckItem)
            holder.background = view.findViewById(R.id.itemJunk_llBg)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ChildHolder
        }
        holder.name?.text = child.name
        holder.size?.text = UtilsApp.formatSize(child.cacheSize)
        holder.checkBox?.isChecked = child.isChecked
        holder.desc?.text = child.path
        // Listeners are replaced on every bind, so a recycled row reports the positions it
        // currently shows.
        holder.checkBox?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickListener.onChildChecked(
                    groupPosition,
                    childPosition,
                    holder.checkBox?.isChecked ?: false
                )
            }
        })
        // Tapping the row asks for the opposite of the box's current state. For example, an
        // unchecked row reports true. The box itself changes only when the row is bound again from
        // the model.
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickListener.onChildChecked(
                    groupPosition,
                    childPosition,
                    !(holder.checkBox?.isChecked ?: false)
                )
            }
        })
        // load show
        when (child.fileType) {
            // fileType is an Int matched against FileType ordinals, so reordering that enum
            // changes which branch a stored value picks. Images and videos load from the file path
            // with their own placeholder.
            FileType.TYPE_IMAGE.ordinal -> {
                holder.icon?.let {
                    Glide.with(MyApp.getAppContext())
                        .load(child.path)
                        .placeholder(R.drawable.im_place_holder_image)
                        .into(it);
                }
                holder.checkBox?.visibility = View.VISIBLE
            }

            FileType.TYPE_VIDEO.ordinal -> {
                holder.icon?.let {
                    Glide.with(MyApp.getAppContext())
                        .load(child.path)
                        .placeholder(R.drawable.im_place_holder_video)
                        .into(it)
                }
                holder.checkBox?.visibility = View.VISIBLE
            }

            // Compressed files always show the resource icon in fileIconRes.
            FileType.TYPE_COMPRESSED.ordinal -> {
                holder.icon?.let {
                    Glide.with(MyApp.getAppContext())
                        .load(child.fileIconRes)
                        .into(it)
                }
                holder.checkBox?.visibility = View.VISIBLE
            }

            // An APK prefers its extracted fileIcon and falls back to fileIconRes when that is
            // null.
            FileType.TYPE_APK.ordinal -> {
                if (child.fileIcon != null) {
                    holder.icon?.let {
                        Glide.with(MyApp.getAppContext())
                            .load(child.fileIcon)
                            .into(it)
                    }
                } else {
                    holder.icon?.let {
                        Glide.with(MyApp.getAppContext())
                            .load(child.fileIconRes)
                            .into(it)
                    }
                }
                holder.checkBox?.visibility = View.VISIBLE
            }

            FileType.TYPE_APPLICATION.ordinal -> {
                // The load runs on the main dispatcher after this method has returned, and any
                // exception it throws is swallowed by the empty catch.
                GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT, {
                    try {
                        if (child.fileIcon != null) {
                            holder.icon?.let {
                                Glide.with(MyApp.getAppContext())
                                    .load(child.fileIcon)
                                    .into(it)
                            }
                        } else {
                            holder.icon?.let {
                                Glide.with(MyApp.getAppContext())
                                    .load(child.fileIconRes)
                                    .into(it)
                            }
                        }

                    } catch (ignored: Exception) {

                    }
                })
                // For applications, the "installed" label replaces the path written to desc above.
                parent?.context?.getString(R.string.txt_installed)?.let {
                    holder.desc?.text = it
                }
                holder.checkBox?.visibility = View.VISIBLE
            }

            else -> {
                // Every other type uses fileIconRes only.
                holder.icon?.let {
                    Glide.with(MyApp.getAppContext())
                        .load(child.fileIconRes)
                        .into(it)
                }
                holder.checkBox?.visibility = View.VISIBLE
            }
        }



        // Only the last child of a group gets a rounded bottom. In a group of 4 items,
        // childPosition 3 is rounded and 0 to 2 are white. The size check skips this when
        // groupPosition is past the end of groups.
        try {
            if (groups.isNotEmpty() && groups.size > groupPosition) {
                if (childPosition == groups[groupPosition].items.size - 1) {
                    holder.background?.setBackgroundResource(R.drawable.bg_rounded_bottom)
                } else {
                    holder.background?.setBackgroundResource(R.color.white)
                }
            }
        } catch (e:Throwable){

        }
        return view
    }

    /**
     * A missing group counts as having 0 children, so no child views are requested for it.
     */
    override fun getRealChildrenCount(groupPosition: Int): Int {
        return groups.getOrNull(groupPosition)?.items?.size ?: 0
    }

    /**
     * Child ids are positions within the group, so they repeat across groups. For example, the
     * first child of every group has id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Every child reports as selectable, whatever its type.
     */
    override fun isChildSelectable(arg0: Int, arg1: Int): Boolean {
        return true
    }

    /**
     * Callbacks carry only positions and the requested state. The receiver looks the items up in
     * groups and makes the change itself.
     */
    interface OnJunkClickListener {
        fun onChildChecked(groupPosition: Int, childPosition: Int, isCheck: Boolean)

        fun onGroupChecked(groupPosition: Int, isCheck: Boolean)

        fun onGroupClick(groupPosition: Int)
    }

    /**
     * Holds the header's view lookups so a recycled header skips findViewById. It is stored in the
     * view tag.
     */
    class GroupHolder {
        var size: TextView? = null
        var name: TextView? = null
        var icon: ImageView? = null
        var checkBox: CheckBox? = null
        var arrow: ImageView? = null
        var background: RelativeLayout? = null
    }

    /**
     * Holds a child row's view lookups. It is stored in the view tag, where getRealChildView reads
     * it back when a row is reused.
     */
    class ChildHolder {
        var size: TextView? = null
        var name: TextView? = null
        var desc: TextView? = null
        var icon: ImageView? = null
        var checkBox: CheckBox? = null
        var background: LinearLayout? = null
    }
}
