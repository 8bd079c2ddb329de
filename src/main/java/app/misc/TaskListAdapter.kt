package app.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnoren.file.explorer.manager.base.model.TaskInfoDto
import com.welnoren.file.explorer.manager.databinding.ItemAppSelectGridBinding

/**
 * The running apps a cleaner screen offers to stop, one AppSelectViewHolder each. The list is the
 * screen's own: updateData and selectAll change it in place.
 */
class TaskListAdapter(
    private val tasks: ArrayList<TaskInfoDto>,
    private val callback: TaskSelectCallback<TaskInfoDto>
) : RecyclerView.Adapter<AppSelectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSelectViewHolder =
        AppSelectViewHolder(
            ItemAppSelectGridBinding.inflate(LayoutInflater.from(parent.context)),
            callback
        )

    override fun onBindViewHolder(holder: AppSelectViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount(): Int = tasks.size

    fun updateData(list: ArrayList<TaskInfoDto>) {
        if (list !== tasks) {
            tasks.clear()
            tasks.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun selectAll(checked: Boolean) {
        tasks.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }
}
