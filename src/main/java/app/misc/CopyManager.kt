/*
 * Runs a copy or move of a list of entries described by a Bundle and reports the entries that
 * failed. start reads the request, repacks it and hands it to a CopyJob. CopyJob.run sets progress
 * totals on the listener and launches a coroutine that runs CopyBatch.copyList on the IO
 * dispatcher. copyList builds a target entry for each source and chooses a root copy or a
 * recursive entry copy, collecting failures in one shared failedFiles list. For a move it then
 * deletes, through copyFiles, only the sources with no recorded failure, and it ends by passing
 * failedFiles to onDone; start must run first because it assigns context and the callbacks.
 */
package app.misc

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.common_file.file_operations.utils.OnLowMemory
import com.welnoren.file.explorer.common_file.file_operations.utils.UpdatePosition
import com.welnoren.file.explorer.manager.MyApp
import app.shared.core.OtgFileHelper
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.replaceLast
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class CopyManager constructor(private var copyListener: CopyProgressHandler? = null, private var statsTracker: CopyNotifier? = null) {
    /**
     * Assigned only in start, so calling CopyJob.run before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var prefs : SharedPreferences?=null
    /**
     * Both counters are filled by CopyJob.run from the source list and pushed to copyListener as
     * its max and its total.
     */
    private var fileCount :Int = 0
    private var totalBytes :Long = 0
    /**
     * Set in start and invoked through the listener bridge that run installs, so the caller sees
     * the listener's progress values.
     */
    private var onProgress : ((Long) -> Unit)?=null
    private var isRoot:Boolean =false
    /**
     * Called at the end of copyList with the live failedFiles list, and earlier when the target
     * cannot be written at all.
     */
    private var onDone :((ArrayList<HomeSubListDto>) -> Unit)?=null

    companion object DEFAULT


    /**
     * The "=?" selection binds path as an argument, so quotes or other special characters in the
     * path are not parsed as SQL.
     */
    private fun deleteMediaEntry(context: Context, path: String) {
        context.contentResolver.delete(MediaStore.Files.getContentUri("external"),
                MediaStore.Images.ImageColumns.DATA + "=?", arrayOf(path))

    }
    /**
     * Deletes each entry in list order and removes its media index row; copyList calls it for the
     * delete half of a move. The first delete that returns false stops the loop with ERROR, and a
     * thrown exception is returned wrapped in the result, with earlier entries already deleted.
     */
    fun copyFiles(context: Context, files: java.util.ArrayList<HomeSubListDto>): AsyncTaskResultKotlin<ResultType> {
          var success = true

        if (files.size==0) {
            return AsyncTaskResultKotlin<ResultType>(ResultType.SUCCESS)
        }

        for (file in files) {
            try {
                success = deleteFile(context, file)
            } catch (e: Exception) {
                return AsyncTaskResultKotlin<ResultType>(e)
            }
            if (!success) break
            if (!file.isSmb) {
                // trying to scan files using media store api

                try {
                    // A null path throws here and lands in the catch, so the scan fallback runs
                    // for that entry too.
                    deleteMediaEntry(context, file.path!!)

                } catch (e: Exception) {                            // trying to scan files using media scanner api
                    // The fallback rescans the whole list each time a single media row cannot be
                    // deleted.
                    FileUtilsKotlin.scanFile(context,files.toTypedArray())
                }
            }
        }

        return if (success) AsyncTaskResultKotlin<ResultType>(ResultType.SUCCESS) else AsyncTaskResultKotlin<ResultType>(ResultType.ERROR)
    }

    /**
     * Chooses the delete by open mode. An OTG path is resolved to a document file, and a null
     * lookup counts as a failure. The cloud modes always return false, so copyFiles stops with
     * ERROR at the first such entry, and the shell exception is logged and rethrown for copyFiles
     * to wrap.
     */
    @Throws(ExShellNotRunningException::class)
    private fun deleteFile(context: Context, files: HomeSubListDto): Boolean {
        ExclusionFilter.instance.prepare()

        when (files.openMode) {
            CommonFileOpenMode.OTG -> {
                val baseFile = OtgFileHelper.getDocumentFile(files.path, context, false)
                return baseFile != null && baseFile.delete()
            }
            CommonFileOpenMode.DROPBOX,
            CommonFileOpenMode.GDRIVE,
            CommonFileOpenMode.ONEDRIVE,
            CommonFileOpenMode.BOX -> {
                return false
            }
            else -> try {
                return files.delete(context, false)
            } catch (e: ExShellNotRunningException) {
                e.printStackTrace()
                throw e
            }

        }
    }

    /**
     * A missing FILE_PATHS gives an empty list, a missing MODE gives the UNKNOWN ordinal and a
     * missing TAG_COPY_NAME gives "". Only four keys are copied into the new bundle; the rename
     * text is passed to run separately.
     */
    fun start(
        intent: Bundle, onProgress1 : ((Long) -> Unit)?,
        callbackCopyDone: (ArrayList<HomeSubListDto>) -> Unit
    ) {
        onDone = callbackCopyDone
        onProgress=onProgress1
        context = MyApp.getAppContext()
        val bundleConfigCopy = Bundle()

        val rootMode = intent.getBoolean("is_root", false)
        isRoot =rootMode

        val files = intent.getParcelableArrayList<HomeSubListDto>("FILE_PATHS")?: ArrayList<HomeSubListDto>()
        val copyDirectory = intent.getString("COPY_DIRECTORY")
        val mode = intent.getInt("MODE", CommonFileOpenMode.UNKNOWN.ordinal)
        val move = intent.getBoolean("move", false)
        val copyName = intent.getString("TAG_COPY_NAME", "")

        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        bundleConfigCopy.putBoolean("move", move)
        bundleConfigCopy.putString("COPY_DIRECTORY", copyDirectory)
        bundleConfigCopy.putInt("MODE", mode)
        bundleConfigCopy.putParcelableArrayList("FILE_PATHS", files)
        // run only launches the coroutine and returns, so start returns before any file is copied
        // and completion arrives only through onDone.
        CopyJob(rootMode).run(bundleConfigCopy, copyName)


    }



    /**
     * As an inner class the job shares the manager's context, listener, counters and callbacks.
     */
    inner class CopyJob constructor(private val rootMode: Boolean) {

        private   var destDir: String?= null

        private var moveMode = false
        val isMove: Boolean
            get() = moveMode
        private var batch : CopyBatch ?=null

        private  var currentCount = 0


        fun run(data: Bundle, rename: String): String? {
            val maxEntries = data.getParcelableArrayList<HomeSubListDto>("FILE_PATHS")?: ArrayList()
            // The byte total is computed on the calling thread before the coroutine starts, so
            // this call blocks the caller for large trees.
            totalBytes = FileUtilsKotlin.getTotalBytes(maxEntries, context!!)
            fileCount = maxEntries.size
            copyListener?.setMax(fileCount)
            copyListener?.setTotal(totalBytes)

            // The lambda reads onProgress each time it fires, so it always uses the callback most
            // recently set by start.
            copyListener?.setListener { onProgress?.invoke(it) }

            destDir = data.getString("COPY_DIRECTORY")
            moveMode = data.getBoolean("move")

             val openMode = CommonFileOpenMode.getOpenMode(data.getInt("MODE"))
            val batch = CopyBatch()
            this.batch=batch
            // GlobalScope ties the work to no lifecycle, so it keeps running after the caller is
            // gone. The steps after withContext run on the launch's default dispatcher.
            GlobalScope.launch {


                withContext(Dispatchers.IO) {

                      batch.copyList(maxEntries, destDir, isMove, openMode, rename)

                }
                    // The post-copy walk runs only when the batch recorded no failures. The toast
                    // is posted on Main because a Toast needs a Looper thread.
                    if(batch.getFailed().isEmpty()){
                        for (entry in maxEntries) {
                            try {
                                copyEntry(entry)
                            } catch (exception: Exception) {
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(context, context.getString(R.string.encryption_fail_copy), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }


            }
            // Returns the target directory at once, while the copy is still in progress.
            return destDir
        }


        // walks directories that are not ".exf" containers
        private fun copyEntry(entry: HomeSubListDto):Unit {
            if (entry.isDirectory) {
                if (!entry.getName(context).endsWith(".exf")) {
                    entry.forEachChildrenFile(context, rootMode, onFileFound = {copyEntry(it)})
                    return
                }
            }
            entry.getName(context).endsWith(".exf");
        }


        /**
         * failedFiles is shared by copyEntry, copyFile and copyList. getFailed and onDone hand out
         * this same list, not a copy.
         */
        inner class CopyBatch {
            private val failedFiles = ArrayList<HomeSubListDto>()

            fun getFailed(): java.util.ArrayList<HomeSubListDto> {
                return failedFiles
            }

            @Throws(IOException::class)
            fun copyEntry(
                source: HomeSubListDto,
                targetEntry: HomeSubListDto,
                progress: CopyProgressHandler?,
                onFinish: ((ArrayList<HomeSubListDto>) -> Unit)? = null

            ) {
                // Cancellation is checked on entry and again after the directory is made, so a
                // cancelled run stops before the next child.
                if (progress != null && progress.isCancelled) return
                if (source.isDirectory) {
                  // A rejected source directory is recorded as failed before any target
                  // directory is created.
                  if (!FileFilters.isSupported(source.getName(context)) ||
                        FileFilters.isSameTarget(source, targetEntry)) {
                        failedFiles.add(source)
                        return
                    }

                    // The target directory is created only if it is missing, so copying into an
                    // existing directory merges into it. The source's modification time is then
                    // applied.
                    if (!targetEntry.exists()) {
                        targetEntry.mkdir(
                            context
                        )
                    }

                    targetEntry.setLastModified(source.lastModified())

                    if (progress != null && progress.isCancelled) return

                    // Each child's target is the child name under targetEntry, in the target's
                    // mode; for example child x.txt of /a/dir copied to /b/dir targets
                    // /b/dir/x.txt. onFinish is not passed down, so only a top-level file copy
                    // invokes it.
                    source.forEachChildrenFile(context, false, onFileFound = {

                        val newTarget = HomeSubListDto(
                            targetEntry.path,
           it.getName(context),
                            it.isDirectory, targetEntry.mode
                        )
                        try {
                            copyEntry(it, newTarget, progress)
                        } catch (e: IOException) {
                            // Wrapping lets the IOException escape the child callback. copyList's
                            // catch then marks the top-level entry failed.
                            throw IllegalStateException(e)
                        }
                    })
                } else {
                    if (!FileFilters.isSupported(source.getName(context))) {
                        failedFiles.add(source)
                        return
                    }

                    val copy: LowMemoryCopier? = if (progress != null) LowMemoryCopier(context, progress) else null
                    progress?.setName(source.getName(context))
                    if (copy != null) {
                        // Low memory shows a toast, and each position update is sent to
                        // CopyNotifier as (1, position). On completion onFinish receives the outer
                        // job's batch list, which is this same object.
                        copy.copy(source, targetEntry, OnLowMemory {     MyApp.showToastMessage(context, context.getString(R.string.copy_low_memory))
                        }, UpdatePosition {CopyNotifier.updateCallback.onUpdate(1, it)}) {
                            onFinish?.invoke(batch?.getFailed()?: ArrayList())
                        }
                    }
                }
            }

             /**
              * Copies through LocalCopier or RootCopier by the root flag and reports the full size
              * as both update values. Only a shell exception is caught and recorded; other
              * exceptions reach copyList's catch. The media scan of the target runs even after a
              * recorded failure.
              */
             fun copyFile(sourceFile: HomeSubListDto, targetFile: HomeSubListDto, root: Boolean) {
                 try {
                    if (!root) {
                        LocalCopier.copyFile(sourceFile.path!!, targetFile.path!!)
                    } else if (root) {
                        RootCopier.copyFile(sourceFile.path!!, targetFile.path!!)
                    }
                    CopyNotifier.updateCallback.onUpdate(sourceFile.longSize, sourceFile.longSize)
                } catch (e: ExShellNotRunningException) {
                    e.printStackTrace()
                    failedFiles.add(sourceFile)
                }
                FileUtilsKotlin.scanFile(context, arrayOf(targetFile))
            }

             suspend fun copyList(
                files: java.util.ArrayList<HomeSubListDto>?, targetPath: String?,
                move: Boolean, openMode: CommonFileOpenMode, newName: String) {
                // A result of 1 takes the per-entry path with renaming; any other result uses the
                // root-only copy or fails every entry.
                val rootTarget = StorageChecker.check(targetPath, context)
                if (rootTarget == 1) {
                    if (files != null) {
                        for (i in files.indices) {
                            val mFile = files[i]
                            try {
                                // currentCount is reset to the index and then incremented before
                                // setCount, so the count is 1-based: the third file (i = 2)
                                // reports 3.
                                currentCount = i

                                var name: String? = ""
                                // A blank newName, or a name free in the target, keeps the source name unchanged.
                                name = if (newName.isBlank() || !java.io.File(targetPath ?: "", mFile.getName(context)).exists()) {
                                    mFile.getName(context)
                                } else {
                                    mFile.getName(context).replaceLast(".", newName)
                                }
                                // Replace (no suffix) writes over the file of that name; keep both, and a paste
                                // into the source's own folder, make the name unique.
                                val tpath = if (newName.isBlank() && java.io.File(targetPath ?: "", name).path != mFile.path) name
                                else UtilsApp.findPerfectConflictRename(targetPath?:"",name)
                                // With no external cache dir baseDirPath is "", and contains("")
                                // is true for any non-null targetPath, so every target then gets
                                // FILE mode.
                                val baseDirPath = context.externalCacheDir?.path ?: ""

                                val target : HomeSubListDto= if (targetPath?.contains(baseDirPath) == true) {
                                    HomeSubListDto(
                                        targetPath,
                                        tpath, mFile.isDirectory,
                                        CommonFileOpenMode.FILE
                                    )


                                } else {
                                    HomeSubListDto(
                                        targetPath?:"",
                                        tpath,
                                        mFile.isDirectory,
                                        openMode
                                    )
                                }

                                if (copyListener?.isCancelled != false) {
                                    return
                                }
                                // if source or target is in root and root mode is on, use the root copy
                                if ((mFile.mode == CommonFileOpenMode.ROOT || openMode ==  CommonFileOpenMode.ROOT) && rootMode) {
                                    Log.d(javaClass.simpleName, "either source or target are in root")
                                    copyListener?.run {
                                        currentCount++
                                        setCount(currentCount)
                                    }

                                    copyFile(mFile, target, rootMode)
                                } else {
                                    copyListener?.run { currentCount++
                                        setCount(currentCount)
          }

                                    copyEntry(mFile, target, copyListener,  onFinish = {

                                        try {
                                // it is the batch list itself, so the identity check stops
                                // failedFiles being added to itself, which would double every
                                // entry. Any exception from the existence check is dropped.
                                if(target.file.exists() && it !== failedFiles) {
                                    failedFiles.addAll(it)
                                }
                            } catch (e: Exception) { // ignored
                            }

                        })

                                }
                            } catch (e: Exception) {
                                // This also catches the IllegalStateException wrapping a child's
                                // IOException, so the whole top-level entry is marked failed.
                                e.printStackTrace()
                                LoggerUtil.e("CopyService Got exception checkout: " + mFile.path + "\n" + e.stackTraceToString())
                                // A file that throws is recorded as failed and the batch goes on
                                // with the next file.
                                failedFiles.add(mFile)
                                continue
                            }

                        }
                    }
                } else {
                    // Here every entry goes through RootCopier under its source name, with no
                    // conflict renaming, and the count and name are updated per entry.
                    if (rootMode) {
                        if (files != null) {
                            for (i in files.indices) {

                                val mFile = files[i]
                                if (copyListener?.isCancelled != false)
                                    continue

                                val target = HomeSubListDto(
                                    targetPath?:"", mFile.getName(context),
                                    mFile.isDirectory, openMode
                                )
                                copyListener?.run { currentCount++
                                    setCount(currentCount)
                }

                                copyListener?.setName(mFile.getName(context))
                                copyFile(mFile, target, rootMode)
                            }
                        }
                    } else { // keeping track of failed files
                        // Without root nothing is copied; returning here also skips the move
                        // deletion.
                        if (files != null) {
                            for (file in files) {
                                failedFiles.add(file)
                            }

                        }

                        // Every file is recorded as failed and reported through onDone.
                        onDone?.invoke(failedFiles)
                        return
                    }
                }

                // Sources are deleted only when a listener is present and not cancelled.
                if (move) {
                    if (copyListener?.isCancelled == false) {
                        val successfulFiles = ArrayList<HomeSubListDto>()
                        if (files != null) {
                            files.forEach{
                                // A file counts as successful only if no equal entry, and no entry
                                // inside it, is in failedFiles. Only those sources are deleted for a
                                // move.
                                if (!failedFiles.contains(it) && failedFiles.none { f -> f.path?.startsWith(it.path + "/") == true })

                                    successfulFiles.add(it)
                            }
                        }
                        // The result of copyFiles is ignored, so a failed source deletion never
                        // shows up in failedFiles.
                        copyFiles(context, successfulFiles)
                    }

                }

                // onDone receives the live list, so later additions to failedFiles are visible to
                // whoever holds it.
                onDone?.invoke(failedFiles);

            }

        }

    }
}
