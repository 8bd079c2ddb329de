package app.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.databinding.ItemHeaderListBinding

/**
 * The path crumbs above a file list: one HeaderViewHolder per HeaderDto; a tap reports the crumb's
 * path to the listener.
 */
class HomePathAdapter(
    private val items: ArrayList<HeaderDto>,
    private val listener: OnPathSelectedListener,
) : RecyclerView.Adapter<HeaderViewHolder>() {

    interface OnPathSelectedListener {
        fun onPathSelected(path: String)
    }

    /** Shows a copy of list in place of the current crumbs. */
    fun updateData(list: List<HeaderDto>) {
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(ItemHeaderListBinding.inflate(LayoutInflater.from(parent.context)), listener)

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
