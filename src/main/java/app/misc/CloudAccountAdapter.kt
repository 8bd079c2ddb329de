/*
 * Binds each account to a row and forwards taps and long presses to the listener. The adapter
 * works on the list it is given: updateData replaces its contents, updateItem swaps one entry
 * matched by email, and setAllChecked sets every entry's check flag. Each of these then tells the
 * RecyclerView to redraw.
 */
package app.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.model.CloudAccountDto

/** Rows of the signed-in cloud accounts: name, email, and a check mark while selected. */
class CloudAccountAdapter(
    private val list: ArrayList<CloudAccountDto>,
    private val listener: CloudAccountListener
) : RecyclerView.Adapter<CloudAccountAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.itemCloudAccount_name)!!
        val email: TextView = view.findViewById<TextView>(R.id.itemCloudAccount_email)!!
        val check: ImageView = view.findViewById<ImageView>(R.id.itemCloudAccount_check)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_account, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dto = list[position]
        // Falls back to the email when the display name is null, empty or only spaces.
        holder.name.text = dto.displayName?.takeIf { it.isNotBlank() } ?: dto.email
        holder.email.text = dto.email
        holder.check.visibility = if (dto.isChecked) View.VISIBLE else View.GONE
        // The position is read at click time. If the row has been removed, adapterPosition is -1
        // and getOrNull gives null, so the listener must accept a null item.
        holder.itemView.setOnClickListener { listener.onItemClick(list.getOrNull(holder.adapterPosition), holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            listener.onItemLongClick(list.getOrNull(holder.adapterPosition), holder.adapterPosition)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    fun updateData(data: ArrayList<CloudAccountDto>) {
        // Copying first means that passing the adapter's own list in does not empty it when clear
        // runs.
        val copy = ArrayList(data)
        list.clear()
        list.addAll(copy)
        notifyDataSetChanged()
    }

    /** Replaces the row of the same email. */
    fun updateItem(dto: CloudAccountDto) {
        // Only the first entry with the same email is replaced; if none matches, nothing changes.
        val index = list.indexOfFirst { it.email == dto.email }
        if (index >= 0) {
            list[index] = dto
            notifyItemChanged(index)
        }
    }

    fun setAllChecked(checked: Boolean) {
        list.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }
}
