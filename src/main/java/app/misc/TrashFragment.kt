/*
 * Shows the trash contents in a list, lets the user select entries, and restores, deletes or shows
 * information for the selected entries. A TrashViewModel, created in initObservers, supplies the
 * list as a (items, ResultType) pair, and FileItemAdapter renders it. Check toggles flow from the
 * adapter listener into onItemChecked, then to the adapter and the view model. The view model's
 * enableEditMode and checkedCount then drive the header and bottom actions. Every action ends in
 * clearSelection or reloadTrash, so the selection, the check-all flag and the edit mode are reset
 * together.
 */
package app.misc

import app.core.ui.BaseFragment
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.FragmentFavoriteBinding
import com.welnoren.file.explorer.manager.feature.trash.TrashViewModel
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrashFragment : BaseFragment<FragmentFavoriteBinding>() {
    /**
     * Null until initObservers builds it; every use goes through ?. so calls made earlier do
     * nothing.
     */
    private var trashAdapter: FileItemAdapter? = null
    /**
     * Also null until initObservers; the action lambdas set in initViews read it only when tapped,
     * so they see the instance created later.
     */
    private var viewModel: TrashViewModel? = null
    private var loadJob: Job? = null
    private var currentPath: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    override fun initData() {
    }

    override fun initViews() {
        setTitleVisible(true)
        headerView?.apply {
            setTitle(getStringRes(R.string.txt_trash))
            setLeftAction(CommonAction(null) {
                onBackPressed()
            })
            setSecondButtonAction(CommonAction(null) {
                clearSelection()
            })
        }
        setPathHeaderVisible(false)
        // The weight sum of 3 matches the three custom actions set below: restore, information and
        // delete.
        setWeightSum(3)

        setCustomFirstAction({
            // With no selection, or no view model yet, this falls back to an empty list and so
            // shows the "no file" error instead of restoring.
            val list = viewModel?.getListCheckedFile() ?: arrayListOf()
            if (list.isEmpty()) {
                showDialogError(getStringRes(R.string.txt_no_file))
            } else {
                viewModel?.reStoreFile(activity, {
                }, {
                }, list)?.observe(this) {
                    // A null result counts as failure because only an explicit true takes the
                    // success branch.
                    if (it.result == true) {
                        reloadTrash()
                        showDialogSuccess(getStringRes(R.string.text_restore_success))
                    } else {
                        showDialogError(getStringRes(R.string.cannot_restore_file))
                    }
                }
            }
        }, R.drawable.bg_move, R.string.text_restore)

        setCustomSecondAction({
            val list = viewModel?.getListCheckedFile() ?: arrayListOf()
            if (list.isEmpty()) {
                showDialogError(getStringRes(R.string.txt_no_file))
            } else {
                // The list is read before clearSelection below, so the dialog still gets the
                // entries that were selected.
                AboutFileDialog.newInstance("fm_trash", list, null).show(
                    this.activity?.supportFragmentManager
                )
            }

            clearSelection()
        }, null, R.string.information)

        setCustomThreeAction({

            // The selection is captured now because clearSelection runs right after the dialog is
            // shown, before the user confirms. The delete callback therefore works on this
            // captured list, not on the live selection.
            val list = viewModel?.getListCheckedFile() ?: arrayListOf()
            activity?.supportFragmentManager?.let {
                ConfirmDialogs.create(
                    getStringRes(R.string.delete),
                    getStringRes(R.string.dialog_delete_disclaimer),
                    null,
                    CommonAction(getStringRes(R.string.cancel)) {

                    },
                    CommonAction(getStringRes(R.string.delete)) {
                        viewModel?.deleteFile(list, {
                        })?.observe(this) {
                            if (it.result == true) {
                                reloadTrash()
                                showDialogSuccess(getStringRes(R.string.txt_success_delete))
                            } else {
                                showDialogError(getStringRes(R.string.cannot_delete_file))
                            }
                        }
                    },
                ).show(it)
            }

            clearSelection()
        }, null, R.string.delete)
    }

    override fun initListeners() {
        headerView?.setFirstAction(CommonAction(null) {
            // Flips the shared check-all flag, treating null as false. The icon update below reads
            // the new value, so false becomes true and shows the checked icon.
            viewModel?.isCheckedAll = !(viewModel?.isCheckedAll ?: false)
            viewModel?.selectAllFile(
                viewModel?.isCheckedAll ?: false
            )?.observe(this) {
                applyTrashListData(it)
            }
            if (viewModel?.isCheckedAll == true) {
                headerView?.binding?.imgHeaderSearch?.setImageResource(R.drawable.ic_check_all_checked)
            } else {
                headerView?.binding?.imgHeaderSearch?.setImageResource(R.drawable.ic_check_all_black)
            }
        }, R.drawable.ic_check_all_black)
    }

    override fun initObservers() {
        showBottomBar()
        // No view model is created when context is null, and every later viewModel?. call is then
        // skipped.
        viewModel = context?.let { DataViewModelFactory(it) }?.let {
            ViewModelProvider(
                this,
                it
            )
        }?.get(TrashViewModel::class.java)

        viewModel?.getAllTrashFile(context)?.observe(this) {
            applyTrashList(it)
        }


        trashAdapter =
            FileItemAdapter(arrayListOf(), object : ItemEventListener {
                override fun onClick(dto: HomeSubListDto?, relta: FileListDto?) {
                    if (dto != null && dto.isDirectory) {
                        // The tag is the class name plus the folder path, so each folder pushed
                        // gets its own tag. The same string is passed to create and to the push.
                        var cleanerDetailFragment =
                            TrashDetailFragment.create(
                                dto.path,
                                dto.name,
                                "",
                                TrashDetailFragment::class.java.name + dto.path,
                                parentPath = dto.path
                            )
                        pushCleanerScreenWithAnimate(
                            cleanerDetailFragment,
                            TrashDetailFragment::class.java.name + dto.path
                        )
                    } else {
                        // Opening a file can throw; the error is logged rather than left to crash
                        // the screen.
                        try {
                            UtilsApp.hideKeyboard(activity)
                            openFile(dto)
                        } catch (e: java.lang.Exception) {
                            LoggerUtil.e("openFile,$e")
                        }
                    }
                }

                // The listener passes sub.deepCopy() to onItemChecked, so the flip there acts on
                // the object that deepCopy returns.
                override fun onCheckChanged(sub: HomeSubListDto) = onItemChecked(sub.deepCopy())
            }, viewModel)
        mBinding?.apply {
            favoriteRecyclerView.adapter = trashAdapter
        }
        viewModel?.apply {
            enableEditMode.observe(this@TrashFragment) { enableEditMode ->
                setEditMode(enableEditMode)
            }
            checkedCount.observe(this@TrashFragment) {
                updateSelectionTitle(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
    }

    /**
     * An UPDATE_ALL_PAYLOAD result only sets every row's check state from isCheckedAll and keeps
     * the current items. Any other result except SUCCESS returns after hiding panels. For SUCCESS
     * with 40 items, the view cache is set to 40, the data is replaced and the empty overlay is
     * hidden; with 0 items the overlay is shown.
     */
    private fun applyTrashList(it: Pair<java.util.ArrayList<HomeSubListDto>, ResultType>) {
        val listCanvas: ArrayList<HomeSubListDto> = java.util.ArrayList<HomeSubListDto>()
        listCanvas.addAll(it.first)
        hidePanels()
        if (it.second == ResultType.UPDATE_ALL_PAYLOAD) {
            trashAdapter?.setAllChecked(viewModel?.isCheckedAll ?: false)
            return
        } else if (it.second != ResultType.SUCCESS) {
            return
        }
        mBinding?.favoriteRecyclerView?.setItemViewCacheSize(listCanvas.size)
        trashAdapter?.updateData(listCanvas)
        hidePanels()
        if (listCanvas.isEmpty()) {
            setOverlayVisible(true)
        } else {
            setOverlayVisible(false)
        }
    }

    /**
     * Same handling as applyTrashList, used for results of selectAllFile from the check-all button
     * and from clearSelection.
     */
    fun applyTrashListData(it: Pair<java.util.ArrayList<HomeSubListDto>, ResultType>) {
        val listCanvas: ArrayList<HomeSubListDto> = java.util.ArrayList<HomeSubListDto>()
        listCanvas.addAll(it.first)
        hidePanels()
        if (it.second == ResultType.UPDATE_ALL_PAYLOAD) {
            trashAdapter?.setAllChecked(viewModel?.isCheckedAll ?: false)
            return
        } else if (it.second != ResultType.SUCCESS) {
            return
        }
        mBinding?.favoriteRecyclerView?.setItemViewCacheSize(listCanvas.size)
        trashAdapter?.updateData(listCanvas)
        hidePanels()
        if (listCanvas.isEmpty()) {
            setOverlayVisible(true)
        } else {
            setOverlayVisible(false)
        }
    }

    /**
     * The title puts count into txt_selected_format, for example 3. A count of 0 or less turns
     * selection and search off; any count of 1 or more turns both on.
     */
    fun updateSelectionTitle(count: Int) {
        // Header title and action states are view updates, so they run on the main dispatcher
        GlobalScope.launch(Dispatchers.Main) {
            val title =
                String.format(getStringRes(R.string.txt_selected_format), count)
            headerView?.setTitleEditMode(
                title
            )
            when {
                count < 1 -> {
                    setSelectionEnabled(false)
                    setSearchEnabled(false)
                }

                count == 1 -> {
                    setSelectionEnabled(true)
                    setSearchEnabled(true)
                }

                else -> {
                    setSelectionEnabled(true)
                    setSearchEnabled(true)
                }
            }
        }
    }

    /**
     * Entering edit mode hides the keyboard first, then shows both the header's and the fragment's
     * edit-mode layouts. Leaving hides both layouts.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            UtilsApp.hideKeyboard(activity)
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true, true)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
        }
    }

    fun onItemChecked(sub: HomeSubListDto) {
        // Toggles the check state before checkItem and onClickCheckBox, so both receive the new
        // value.
        sub.isChecked = !sub.isChecked
        // Any check change, including an uncheck, keeps edit mode enabled.
        viewModel?.setEnableEditMode(true)
        if (arguments?.getString("DETAIL_PATH") == HomeCategoryType.TYPE_IMAGE.value.toString()) {
            trashAdapter?.checkItem(sub)
        } else {
            trashAdapter?.checkItem(sub)
        }
        viewModel?.onClickCheckBox(sub)
    }

    /**
     * Clears the selection and asks the view model to load the trash again; the value it returns
     * is not observed here.
     */
    fun reloadTrash() {
        showBottomBar()
        clearSelection()
        viewModel?.getAllTrashFile(context)
    }

    /**
     * Always returns true, so the event counts as handled in every case. While the activity's
     * loading view is visible, nothing else happens. In edit mode, the press only resets the
     * check-all flag, the selection and the count. Otherwise the press is passed on to the
     * activity.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        if ((activity as? MainActivity)?.getLoadingVisible() == true)
            return true

        val isEditMode = viewModel?.enableEditMode?.value ?: false
        if (isEditMode) {
            viewModel?.isCheckedAll = false
            viewModel?.setEnableEditMode(false)
            viewModel?.selectAllFile(false)
            viewModel?.resetCheckCount()
            return true
        }
        activity?.onBackPressed()
        return true
    }

    /**
     * Resets the check-all flag before selectAllFile(false) so that an UPDATE_ALL_PAYLOAD result
     * unchecks every row. Edit mode and the checked count are then reset as well.
     */
    fun clearSelection() {
        viewModel?.isCheckedAll = false
        viewModel?.selectAllFile(false)?.observe(this) {
            applyTrashListData(it)
        }
        viewModel?.setEnableEditMode(false)
        viewModel?.resetCheckCount()
    }

    override fun getAdsScreenName(): String {
        return "fm_other"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle, so arguments is not null but holds no keys.
         */
        fun newInstance(): TrashFragment {
            val args = Bundle()
            val fragment = TrashFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
