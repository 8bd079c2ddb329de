package app.misc

import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File

class AnalyzeDetailFragment : BaseFileFragment() {

    private fun onDeleteResult(asyncResult: AsyncTaskResultKotlin<Boolean>) {
        // A null result counts as a failure, the same as false.
        if (asyncResult.result == true) {
            loadAnalyzeData()
            showDialogSuccess(getStringRes(R.string.txt_success_delete))
        } else {
            showDialogError(getStringRes(R.string.cannot_delete_file))
        }
    }

    private class MoveToFileAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<File, Unit> {
        override fun invoke(p1: File) {
            fragment.openChooseFolderForExtractFile(p1)
        }
    }

    private class OpenStorageSelectAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<File, Unit> {
        override fun invoke(p1: File) {
            val selectStorageFragment = SelectStorageFragment.newInstance(fragment.viewModel?.getCurrentPath(), null)
            val name = SelectStorageFragment::class.java.name
            fragment.openFragment(selectStorageFragment, name)
        }
    }

    private class UpdateProgressAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            fragment.setMainPage(p1)
        }
    }

    private class RefreshAfterDeleteAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.loadAnalyzeData()
        }
    }

    private class DeleteFileAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<String, Unit> {
        override fun invoke(isShowError: String) {
            fragment.viewModel?.deleteFile(
                DeleteErrorCallback.instance,
                fragment.activity,
                "",
                DeleteProgressCallback.instance,
                isShowError != "1"
            )?.observe(fragment) { fragment.onDeleteResult(it) }
        }
    }

    /**
     * Action rỗng, không làm gì.
     */
    private class NoOpAction : Function0<Unit> {
        override fun invoke() {}

        companion object {
            val instance: NoOpAction = NoOpAction()
        }
    }

    /**
     * Callback rỗng, không làm gì.
     */
    private class NoOpStringCallback : Function1<String, Unit> {
        override fun invoke(p1: String) {}

        companion object {
            val instance: NoOpStringCallback = NoOpStringCallback()
        }
    }

    private class NoOpProgressCallback : Function1<Int, Unit> {
        override fun invoke(p1: Int) {}

        companion object {
            val instance: NoOpProgressCallback = NoOpProgressCallback()
        }
    }

    private class DeleteProgressCallback : Function1<Int, Unit> {
        override fun invoke(p1: Int) {}

        companion object {
            val instance: DeleteProgressCallback = DeleteProgressCallback()
        }
    }

    private class DeleteErrorCallback : Function1<String, Unit> {
        override fun invoke(p1: String) {}

        companion object {
            val instance: DeleteErrorCallback = DeleteErrorCallback()
        }
    }

    private class RenameFileAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<String, Unit> {
        override fun invoke(result: String) {
            fragment.viewModel?.renameFile(result)?.observe(fragment) { fragment.onMoveFileResult(it) }
        }
    }

    private class ReloadAfterChangeAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.reloadIfNeeded()
        }
    }

    private class RefreshAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.clearSelection()
        }
    }

    private class OpenParentFolderAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<HomeSubListDto, Unit> {
        override fun invoke(obj: HomeSubListDto) {
            val parentPath = obj.getParent(MyApp.getAppContext())
            // A child screen opens only when the parent differs from the current folder, but the
            // selection is cleared either way.
            if (parentPath != fragment.viewModel?.getCurrentPath()) {
                val newFragment = newInstance(parentPath, obj.parentName)
                // When the child view is destroyed, this list reloads, so changes made there show
                // up here.
                newFragment.setOnDestroyViewAction { fragment.reloadIfNeeded() }
                fragment.scheduleScrollToEnd()
                // The tag includes the parent path, so each folder gets its own back-stack entry.
                fragment.addFragment(newFragment, AnalyzeDetailFragment::class.java.name + parentPath)
            }
            fragment.clearSelection()
        }
    }

    private class CompressFileAction(
        private val fragment: AnalyzeDetailFragment,
        private val checkedItems: ArrayList<HomeSubListDto>
    ) : Function1<String, Unit> {
        override fun invoke(result: String) {
            // This marks the screen busy before the asynchronous existence check.
            fragment.setBusy()
            val compressPath = fragment.getCurrentPath()
            // For example, folder "dir" and name "a.zip" give "dir/a.zip".
            val pathZip = "$compressPath/$result"
            fragment.viewModel?.checkExitFile(checkedItems, compressPath)?.observe(fragment) { checkExit -> onCheckExistResult(result, pathZip, checkedItems, compressPath, checkExit) }
        }

        private fun onCheckExistResult(
            result: String,
            pathZip: String,
            listChecked: ArrayList<HomeSubListDto>,
            compressPath: String,
            checkExit: ArrayList<HomeSubListDto>?,
        ) {
            // A null or empty clash list means no checked item already exists in the target
            // folder, so compression starts at once.
            if (checkExit == null || checkExit.isEmpty()) {
                fragment.setMainToolbarVisible(true)
                // The toolbar is restored first, so a blank archive name still leaves the screen
                // usable, just without compressing.
                if (result.isBlank()) return
                fragment.viewModel?.compressFile(pathZip, listChecked) { (total, page) ->
                    fragment.activity?.runOnUiThread {
                        // Converts pages done to a percentage, e.g. page 3 of total 12 gives 25.
                        // Posting through runOnUiThread keeps setMainPage on the main thread,
                        // whatever thread delivers the progress.
                        fragment.setMainPage(((page.toFloat() / total.toFloat()) * 100).toInt())
                    }
                }?.observe(fragment) { fragment.onCompressResult(it) }
                return
            }

            // Có tệp trùng tên: hỏi người dùng ghi đè, thêm mới hay nén tiếp.
            var actionSelect = -1
            // Button order matters: the first calls onSkipOrOverwrite with 0, the second with 2
            // plus the folder path, and the third compresses as if there were no clash.
            val dialogRename = DialogFactory.createDialog(
                {
                    actionSelect = 0
                    fragment.onSkipOrOverwrite(0, pathZip, listChecked, checkExit)
                },
                {
                    actionSelect = 2
                    fragment.onSkipOrOverwrite(2, pathZip, listChecked, checkExit, compressPath)
                },
                {
                    fragment.setMainToolbarVisible(true)
                    actionSelect = 1
                    fragment.viewModel?.compressFile(pathZip, listChecked) { (total, page) ->
                        fragment.activity?.runOnUiThread {
                            fragment.setMainPage(((page.toFloat() / total.toFloat()) * 100).toInt())
                        }
                    }?.observe(fragment) { fragment.onCompressResult(it) }
                }
            )
            (fragment.activity as? MainActivity)?.supportFragmentManager?.let { dialogRename.show(it, null) }
        }

        private class EmptyAction : Function0<Unit> {
            override fun invoke() {}

            companion object {
                val instance: EmptyAction = EmptyAction()
            }
        }
    }
}
