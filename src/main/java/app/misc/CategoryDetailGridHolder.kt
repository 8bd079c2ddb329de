/*
 * Binds one file or folder entry into a grid cell of a RecyclerView and keeps that cell current as
 * the list changes. Each bind first restores view properties captured from the inflated layout,
 * then switches on the entry's file type to choose between a thumbnail and an icon, loaded through
 * Glide. For audio and video, the duration is read on a background thread and posted back only if
 * the cell still shows the same path. Clicks go to ItemEventListener: to onCheckChanged while the
 * view model's edit mode is on, otherwise to onClick. The holder is also a LifecycleOwner whose
 * state is moved only by onAttach and onDetach.
 */
package app.misc

import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.threadexecutor.DefaultExecutor
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryDetailGridHolder(
    mBinding: HomeLayoutDetailItemGridBinding,
    val callback: ItemEventListener,
    val viewModel: CategoryDetailViewModel?
) : BaseViewHolder<HomeLayoutDetailItemGridBinding>(mBinding) , LifecycleOwner {

    /**
     * The registry starts at INITIALIZED in init, and only onAttach and onDetach move it after
     * that.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * These values are captured once from the freshly inflated layout so that bindData can restore
     * them on every bind. Without them, a recycled cell would keep a folder's single-line,
     * start-aligned title and its hidden checkbox when it is reused for a file.
     */
    private val defaultTitleMaxLines = mBinding.titleText.maxLines
    private val defaultTitleGravity = mBinding.titleText.gravity
    private val defaultNumberGravity = mBinding.numberText.gravity
    private val defaultNumberVisibility = mBinding.numberText.visibility
    private val defaultCheckBoxVisibility = mBinding.checkBox.visibility
    private val defaultCheckActionVisibility = mBinding.checkAction.visibility
    private val defaultTitleContainerVisibility = mBinding.titleContainer.visibility
    private val defaultTimeTextColors = mBinding.timeText.textColors
    /**
     * This is the coroutine loading an APK icon. It is cancelled at the start of each bind, so an
     * earlier item's icon load does not end by filling this reused cell.
     */
    private var iconJob: Job? = null

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun bindData(data: HomeSubListDto) {
        with(binding) {
            containerCard.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // A null view model counts as edit mode off, so the click opens the item
                    // instead of toggling it.
                    if (viewModel?.enableEditMode?.value == true) {
                        callback.onCheckChanged(data)
                    } else callback.onClick(data, null)
                }
            })

            // The selected or grey background follows isChecked; updateCheckedState repeats this
            // choice for partial updates.
            if (data.isChecked)
                titleContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        MyApp.getAppContext(),
                        R.color.color_selected
                    )
                )
            else titleContainer.setBackgroundColor(
                ContextCompat.getColor(
                    MyApp.getAppContext(),
                    R.color.color_grey_eee
                )
            )

            checkBox.isChecked = data.isChecked
            contentLayout.isSelected = data.isChecked
            if (data.isFavorite) {
                favoriteIcon.visibility = VISIBLE
            } else {
                favoriteIcon.visibility = GONE
            }
            titleText.text = data.name
            // The duration text is hidden by default, and its tag is set to the current path. The
            // background duration tasks compare against this tag before writing.
            timeText.visibility = GONE
            timeText.tag = data.path
            // This restores the colour that the audio branch overrides.
            timeText.setTextColor(defaultTimeTextColors)
            titleText.maxLines = defaultTitleMaxLines
            titleText.gravity = defaultTitleGravity
            numberText.gravity = defaultNumberGravity
            numberText.visibility = defaultNumberVisibility
            checkBox.visibility = defaultCheckBoxVisibility
            checkAction.visibility = defaultCheckActionVisibility
            titleContainer.visibility = defaultTitleContainerVisibility
            iconJob?.cancel()
            // fileType holds an enum ordinal as an Int, so each branch matches against the ordinal
            // values of FileType.
            when (data.fileType) {
                // For images and GIFs the thumbnail fills the cell, and the title strip is hidden.
                FileType.TYPE_IMAGE.ordinal, FileType.TYPE_GIF.ordinal -> {
                    icon.visibility = View.INVISIBLE
                    titleContainer.visibility = GONE
                    imageView.visibility = VISIBLE
                    Glide.with(binding.root)
                        .load(data.path).placeholder(R.drawable.im_place_holder_image).into(imageView)
                }

                FileType.TYPE_VIDEO.ordinal -> {
                    // get time video
                    icon.visibility = View.INVISIBLE
                    imageView.visibility = View.VISIBLE
                    timeText.visibility = VISIBLE

                    // The duration is read off the main thread on a fresh single-thread executor,
                    // then handed back to the UI through timeText.post.
                    DefaultExecutor.instance?.newSingleThreadExecutor()?.execute {
                        if (viewModel != null) {
                            val duration = viewModel?.getDurationOfFileUnCallBack(
                                data.isDirectory,
                                data.path
                            )
                            if (duration != null) timeText.post {
                                // This guards against recycling. If the cell is rebound from path
                                // A to path B before A's duration arrives, the tag now holds B, so
                                // A's result is dropped instead of showing on B.
                                if (timeText.tag != data.path) return@post
                                timeText.text = duration
                                timeText.requestLayout()
                            }
                        }
                    }

                    Glide.with(binding.root)
                        .load(data.path).placeholder(R.drawable.im_place_holder_video).into(imageView)
                }

                FileType.TYPE_AUDIO.ordinal -> {
                    timeText.visibility = VISIBLE
                    timeText.setTextColor(ContextCompat.getColor(itemView.context, R.color.accent_black))
                    icon.visibility = VISIBLE
                    imageView.visibility = GONE
                    // get time audio
                    DefaultExecutor.instance?.newSingleThreadExecutor()?.execute {
                        if (viewModel != null) {
                            val duration = viewModel?.getDurationOfFileUnCallBack(
                                data.isDirectory,
                                data.path
                            )
                            if (duration != null) timeText.post {
                                if (timeText.tag != data.path) return@post
                                timeText.text = duration
                                timeText.requestLayout()
                            }
                        }
                    }

                    // Audio shows the icon from iconData, not a thumbnail of the file itself.
                    Glide.with(this@with.root).load(data.iconData?.path).into(icon)
                }

                // Folders show a single-line, start-aligned title with a child count. The checkbox
                // and check action are hidden, and the cover is the first file in the folder.
                FileType.TYPE_FOLDER.ordinal -> {
                    titleText.maxLines = 1
                    titleText.gravity = Gravity.START
                    numberText.gravity = Gravity.START

                    icon.visibility = View.INVISIBLE
                    imageView.visibility = VISIBLE
                    numberText.visibility = VISIBLE
                    checkBox.visibility = View.GONE
                    checkAction.visibility = View.GONE
                    // If formatting throws, numberText keeps whatever text it had before.
                    try {
                        numberText.text =
                            String.format(
                                binding.root.context.getString(R.string.txt_more_photo_format),
                                data.childSize
                            )
                    } catch (e: Exception) {

                    }
                    try {
                        // With an empty fileList, firstOrNull gives a null model to Glide.
                        Glide.with(this@with.root).load(data.fileList.firstOrNull()?.pathString)
                            .placeholder(R.drawable.im_place_holder_album).into(imageView)
                    } catch (e: Exception) {
                    }
                }

                FileType.TYPE_APK.ordinal -> {
                    icon.visibility = VISIBLE
                    imageView.visibility = View.INVISIBLE
                    numberText.visibility = View.GONE
                    // load the app icon off the main thread, then show it
                    iconJob = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val drawable = withContext(Dispatchers.Default) {
                                try {
                                    // data.path is read as an APK archive for its icon, or else as a
                                    // package name. A null path throws here and is caught.
                                    UtilsApp.getIconOfApkFile(MyApp.getAppContext(), data.path)
                                        ?: MyApp.getAppContext().packageManager.getApplicationIcon(data.path!!)
                                } catch (e: Exception) {
                                    // Any failure in the lookup turns into a null drawable, which
                                    // is still passed to Glide.
                                    null
                                }
                            }
                            Glide.with(binding.root).load(drawable).into(icon)
                        } catch (e: Exception) {

                        }
                    }
                }

                else -> {
                    icon.visibility = VISIBLE
                    imageView.visibility = GONE
                    Glide.with(this@with.root).load(data.iconData?.path).into(icon)
                }
            }

            // The check action toggles selection whether edit mode is on or off.
            checkAction.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    callback.onCheckChanged(data)
                }
            })


        }
    }

    /**
     * This updates selection without a full rebind. The checkbox and selected state are written
     * only when they differ, but the background is always recomputed from the checkbox, which by
     * then matches data.isChecked.
     */
    fun updateCheckedState(data: HomeSubListDto) {
        with(binding) {
            if (checkBox.isChecked != data.isChecked) {
                checkBox.isChecked = data.isChecked
                contentLayout.isSelected = data.isChecked
            }

            if (checkBox.isChecked) titleContainer.setBackgroundColor(
                ContextCompat.getColor(
                    MyApp.getAppContext(),
                    R.color.color_selected
                )
            )
            else titleContainer.setBackgroundColor(
                ContextCompat.getColor(
                    MyApp.getAppContext(),
                    R.color.color_grey_eee
                )
            )

        }
    }

    /**
     * This updates only the favourite marker and leaves the rest of the cell as bound.
     */
    fun updateFavoriteState(data: HomeSubListDto) {
        with(binding) {
            if (data.isFavorite) {
                favoriteIcon.visibility = VISIBLE
            } else {
                favoriteIcon.visibility = GONE
            }
        }
    }

    /**
     * The lifecycle moves to STARTED. Any exception from the registry is swallowed so that a
     * rejected state change cannot crash the list.
     */
    fun onAttach() {
        try {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        } catch (_: Exception) {
        }
    }

    /**
     * The lifecycle moves to DESTROYED, and exceptions are swallowed here as well.
     */
    fun onDetach() {
        try {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        } catch (_: Exception) {
        }

    }
}
