/*
 * The sheet copies the shared temporary list from ShareDataViewModel into items and draws it
 * through the inline adapter. The playing row is marked by the index passed to newInstance. A tap
 * hands the item to the view model as the current item and closes the sheet. A close tap publishes
 * a shortened copy of the list, and the observer then refills items from whatever the view model
 * emits.
 */
package app.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.ShareDataViewModel
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.widget.BaseBottomSheetFragment
import com.welnoren.file.explorer.manager.databinding.FragmentVideoListPlayingBinding
import com.welnoren.file.explorer.manager.databinding.VideoListItemPlayingBinding

/**
 * The video player's playlist: the shared playing list with the current video marked. A tap plays
 * that video; the close button takes a video off the list.
 */
class VideoListBottomSheet : BaseBottomSheetFragment(), ClickCallback<HomeSubListDto> {
    private val shareViewModel: ShareDataViewModel by activityViewModels()
    private var binding: FragmentVideoListPlayingBinding? = null
    private val items = ArrayList<HomeSubListDto>()
    /**
     * This is the index of the playing video within items, and -1 means no row is marked.
     * onCloseClick keeps it pointing at the same video after a removal.
     */
    private var current = -1

    /**
     * The adapter reads items and current directly. Each holder gets this sheet as its click
     * callback.
     */
    private val adapter = object : RecyclerView.Adapter<VideoItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoItemViewHolder(
            DataBindingUtil.inflate<VideoListItemPlayingBinding>(
                LayoutInflater.from(parent.context), R.layout.video_list_item_playing, parent, false
            ),
            this@VideoListBottomSheet,
            shareViewModel
        )

        override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) =
            holder.bind(items[position], current)

        override fun getItemCount() = items.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoListPlayingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a missing key both give -1.
        current = arguments?.getInt(KEY_POSITION, -1) ?: -1
        val b = binding ?: return
        b.titleText.setText(R.string.txt_playlist)
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        // Each emission replaces the whole list and redraws it. It scrolls to the playing row only
        // when that index still lies within the new list.
        shareViewModel.getTempListCategoryDetailShare().observe(viewLifecycleOwner) { list ->
            items.clear()
            list?.let { items.addAll(it) }
            adapter.notifyDataSetChanged()
            if (current in items.indices) b.recyclerView.scrollToPosition(current)
        }
    }

    override fun onItemClick(item: HomeSubListDto, position: Int) {
        shareViewModel.setCurrentItem(item)
        dismissAllowingStateLoss()
    }

    override fun onCloseClick(position: Int) {
        // Out-of-range positions and the playing row are ignored, so the current video can never
        // be taken off the list.
        if (position !in items.indices || position == current) return
        // items is not edited here; the observer refills it from the list that gets published.
        val list = ArrayList(items)
        list.removeAt(position)
        // For example, with current at 3, removing position 1 moves the playing video to index 2,
        // so current becomes 2.
        if (position < current) current--
        shareViewModel.setTempListCategoryDetailShare(list)
    }

    override fun onDestroyView() {
        // The binding is dropped with the view, so the sheet does not hold views between
        // onDestroyView and a new onCreateView.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_POSITION = "KEY_POSITION"

        fun newInstance(position: Int): BaseBottomSheetFragment = VideoListBottomSheet().apply {
            arguments = Bundle().apply { putInt(KEY_POSITION, position) }
        }
    }
}
