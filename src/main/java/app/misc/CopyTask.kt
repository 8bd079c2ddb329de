/*
 * Plans and launches a copy or move of selected entries into the task's path, settling name
 * clashes first. prepareCopy checks the open mode and free space and builds a FolderNode tree:
 * each node pairs a target folder with the entries going there and with those whose names already
 * exist there, and clashing folders become child nodes so their contents are checked inside them.
 * processNext walks the tree breadth-first and asks through the conflict dialog how clashes are
 * handled, applying that one answer to every later clash. Meanwhile folderNames and filesPerFolder
 * collect parallel destination and file lists. When the walk ends, startCopy runs on an IO
 * coroutine, hands each folder's list to CopyService or BatchOperation, and reports through
 * resultCallback.
 */
package app.misc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import app.shared.core.WritableChecker
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.HashSet
import java.util.LinkedList

/**
 * Holds the state of one run: index, conflictChoice and the collected lists persist across the
 * recursive calls, and nothing here resets them.
 */
class CopyTask constructor(
    private val path: String,
    private val moveMode: Boolean,
    private val isRoot: Boolean,
    val openMode: CommonFileOpenMode,
    private val activity: Activity?,
    private val callbackShowLoading: (Int) -> Unit,
    private val progressCallback: ((progress: Long) -> Unit)? = null
) {

    /**
     * Receives SUCCESS/true once the work is handed off or finished, OTHER/false when the
     * destination is an SD-card folder without storage-access permission, and EXIST_FILE/true when
     * nothing is left to copy.
     */
    var resultCallback: ((Pair<ResultType, Boolean>) -> Unit)? = null
    /**
     * Set by prepareCopy for a move within the same storage mode that BatchOperation supports; it
     * lets such a move pass the free-space check.
     */
    private var forceCopy = false
    /**
     * Root node built by prepareCopy; when it is null, processNext goes straight to startCopy with
     * whatever lists were collected.
     */
    private var folderTree: FolderNode? = null
    /**
     * Position in the current folder's clash list; the advance methods move it, and processNext
     * treats index == list size as the folder being finished and resets it to 0 for each new
     * folder.
     */
    private var index = 0
    // -1 until an option is picked in the conflict dialog, then 0, 1 or 2
    private var conflictChoice = -1
    private var filesList = ArrayList<File>()
    /**
     * Parallel lists filled once per visited node: folderNames[i] is the destination for
     * filesPerFolder[i]. The file lists are the nodes' own filesToCopy, so later removals by
     * removeProcessedFiles show up here.
     */
    private val folderNames = ArrayList<String>()
    private val filesPerFolder = ArrayList<ArrayList<HomeSubListDto>>()
    /**
     * Replaced by prepareCopy with the caller's list, which becomes the root's filesToCopy and so
     * can shrink through merging and skipping.
     */
    private var selectedFiles = ArrayList<HomeSubListDto>()
    /**
     * One destination folder: path is where filesToCopy go, and matchedFiles are the entries among
     * them whose names already exist in path.
     */
    inner class FolderNode(
        val path: String,
        val filesToCopy: ArrayList<HomeSubListDto>
    ) {
        val children = ArrayList<FolderNode>()
        // Used only on the node that called startTraversal; nextNode reads that node's queue and
        // visited set, so traversal must go through the root.
        var queue: LinkedList<FolderNode>? = null
        val matchedFiles: ArrayList<HomeSubListDto>
        var visited: MutableSet<FolderNode>? = null

        init {
            // Lists path's current children and keeps every filesToCopy entry with a clashing
            // name; copying a.txt and b.txt into a folder holding a.txt gives matchedFiles
            // [a.txt].
            matchedFiles = collectMatchingChildren(
                filesToCopy,
                HomeSubListDto(path, "", openMode = openMode)
            )
            // A folder that already exists at the target (and is not the folder itself) is merged
            // into it: it leaves this node's lists, and its entries are checked in a child node.
            for (folder in ArrayList(matchedFiles)) {
                // The loop runs over a copy because it removes from matchedFiles as it goes.
                val target = File(path, folder.getName(MyApp.getAppContext()))
                // A folder whose source already sits at the target location (same path) is left as
                // a plain clash rather than merged into itself.
                if (folder.isDirectory && target.isDirectory && target.path != folder.path) {
                    filesToCopy.remove(folder)
                    matchedFiles.remove(folder)
                    // The child is built at once, so its init recurses into deeper clashing
                    // folders and the whole tree exists before traversal starts.
                    children.add(FolderNode(target.path, folder.listFiles(MyApp.getAppContext(), true)))
                }
            }
        }

        // Returns the first child of parentNode missing from visitedNodes; with a null set it
        // returns null, since the check against false then fails.
        fun findUnvisitedChild(
            visitedNodes: Set<FolderNode>?,
            parentNode: FolderNode
        ): FolderNode? {
            for (child in parentNode.children) {
                if (visitedNodes?.contains(child) == false) {
                    return child
                }
            }
            return null
        }

        // One breadth-first step: if the queue head has an unvisited child, marks and enqueues it
        // and returns it; otherwise drops the head and retries, ending with null on an empty
        // queue. For root with children A and B, and A with child C, startTraversal gives root and
        // then successive calls give A, B, C and null.
        fun nextNode(): FolderNode? {
            if (queue?.isEmpty() == true) {
                return null
            }
            val current = queue?.element()
            if (current != null) {
                val unvisited = findUnvisitedChild(visited, current)
                if (unvisited != null) {
                    unvisited.let { visited?.add(it) }
                    unvisited.let { queue?.add(it) }
                    return unvisited
                }
            }
            queue?.remove()
            return nextNode()
        }

        // Lets processNext tell the first call, which must start the traversal, from later ones.
        fun hasQueue(): Boolean = queue != null

        // Resets queue and visited to hold only this node and returns it, so the root itself is
        // the first folder processed.
        fun startTraversal(): FolderNode {
            queue = LinkedList<FolderNode>()
            visited = HashSet<FolderNode>()
            queue?.add(this)
            visited?.add(this)
            return this
        }
    }

    /**
     * Enumerates targetDto's children through forEachChildrenFile with isRoot and, for each one,
     * adds every reference entry of the same name. The returned objects are the reference list's
     * own entries, so FolderNode can remove them from filesToCopy.
     */
    private fun collectMatchingChildren(
        referenceList: ArrayList<HomeSubListDto>,
        targetDto: HomeSubListDto
    ): ArrayList<HomeSubListDto> {
        val result = ArrayList<HomeSubListDto>()
        targetDto.forEachChildrenFile(
            MyApp.getAppContext(),
            isRoot,
            object : OnFileFound {
                override fun onFileFound(file: HomeSubListDto) {
                    referenceList.forEach { item ->
                        if (file.getName(MyApp.getAppContext()) == item.getName(MyApp.getAppContext())) {
                            result.add(item)
                        }
                    }
                }
            }
        )
        return result
    }

    // 0: not writable, 1: writable, 2: directory on external SD card without write access
    fun checkWriteAccess(
        path: String,
        openMode: CommonFileOpenMode,
        context: Context
    ): Int {
        val directory = File(path)
        // Below Lollipop, and for paths not on the external SD card, writability is tested through
        // a dummy file inside the directory; on the SD card the directory must exist, and one
        // without SAF write access gives 2.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ExternalSdCardHelper.isOnExternalSdCard(directory, context)) {
                if (directory.exists() && directory.isDirectory) {
                    if (WritableChecker.isWritableWithSaf(
                            directory,
                            context
                        )
                    ) 1 else 2
                } else 0
            } else {
                val dummyFile = File(directory, ".ExFileManagerDummyWriteFile.exfm")
                if (WritableChecker.isWritable(dummyFile)) 1 else 0
            }
        } else {
            val dummyFile = File(directory, ".ExFileManagerDummyWriteFile.exfm")
            if (WritableChecker.isWritable(dummyFile)) 1 else 0
        }
    }

    /**
     * Handles choice 0: drops the clashing entry at index from the folder's selection so it is not
     * copied, then steps one clash on. With no choice made it would drop every remaining clash at
     * once. Each call recurses through processNext, so a folder with n clashes is consumed in n
     * steps.
     */
    private fun removeProcessedFiles(
        path: String,
        selectedFiles: ArrayList<HomeSubListDto>?,
        copySourceFiles: ArrayList<HomeSubListDto>
    ) {
        if (index < copySourceFiles.size) {
            if (conflictChoice != -1) {
                selectedFiles?.remove(copySourceFiles[index])
                index += 1
            } else {
                for (i in index until copySourceFiles.size) {
                    selectedFiles?.remove(copySourceFiles[i])
                }
                index = copySourceFiles.size
            }
        }
        processNext(path, selectedFiles, copySourceFiles)
    }

    private fun startCopy(
        destinationFolders: ArrayList<String>,
        fileLists: ArrayList<ArrayList<HomeSubListDto>>,
        renameSuffix: String
    ) {
        // Remove empty folder entries
        var i = 0
        // Empty lists and their destinations are removed in pairs to keep indices aligned; i--
        // rechecks the slot that moved down. [[a],[],[b]] with [X,Y,Z] becomes [[a],[b]] with
        // [X,Z].
        while (i < fileLists.size) {
            if (fileLists.getOrNull(i) == null || fileLists[i].size == 0) {
                fileLists.removeAt(i)
                destinationFolders.removeAt(i)
                i--
            }
            i++
        }

        if (fileLists.size != 0) {
            val sourcePath = this.path
            val openMode = this.openMode

            // The write check runs on the task's path, the destination; a result of 2 stops the
            // run unless the path is an OTG one.
            val canWrite = checkWriteAccess(sourcePath, openMode, MyApp.getAppContext())
            if (canWrite == 2 && !sourcePath.startsWith("otg:/")) {
                resultCallback?.invoke(Pair(ResultType.OTHER, false))
            } else {
                if (!moveMode) {
                    // Each folder gets its own service job; the counter makes success report once,
                    // after the last job's completion callback.
                    var completedCount = 0
                    for (j in fileLists.indices) {
                        startCopyService(
                            fileLists[j],
                            destinationFolders[j],
                            openMode,
                            renameSuffix
                        ) {
                            completedCount++
                            // Reported once, when the service has finished the last folder.
                            if (completedCount == fileLists.size) resultCallback?.invoke(Pair(ResultType.SUCCESS, true))
                        }
                    }
                } else {
                    // In move mode the whole set goes to BatchOperation with an empty callback,
                    // and success is reported as soon as execute returns.
                    BatchOperation(
                        fileLists,
                        isRoot,
                        sourcePath,
                        MyApp.getAppContext(),
                        openMode
                    ).execute(destinationFolders, renameSuffix) { }
                    resultCallback?.invoke(Pair(ResultType.SUCCESS, true))
                }
            }
        } else {
            // With every folder's list empty, a list-reload broadcast is sent and EXIST_FILE
            // reported.
            val intent = Intent("KEY_INTENT_LOAD_LIST")
            MyApp.getAppContext().sendBroadcast(intent)
            resultCallback?.invoke(Pair(ResultType.EXIST_FILE, true))
        }
    }

    /**
     * Drives the run by recursion. While the current clash list has entries at index, it shows the
     * dialog if no choice exists yet, or applies the stored choice to the next clash. When the
     * list is done, it fetches the next node, records its path and files and continues with that
     * node's matchedFiles. Once no node is left, it passes conflictChoice to callbackShowLoading
     * and starts startCopy on an IO coroutine.
     */
    fun processNext(
        path: String,
        selectedFiles: ArrayList<HomeSubListDto>?,
        copySourceFiles: ArrayList<HomeSubListDto>?
    ) {
        if (copySourceFiles == null || index == copySourceFiles.size || copySourceFiles.size <= 0) {
            val tree = folderTree
            // The first call finds no queue and starts the traversal at the root; later calls take
            // the next breadth-first node.
            var nextFolder = if (tree != null && !tree.hasQueue()) {
                tree.startTraversal()
            } else {
                tree?.nextNode()
            }
            if (nextFolder != null) {
                index = 0
                folderNames.add(nextFolder.path)
                filesPerFolder.add(nextFolder.filesToCopy)

                // The choice persists, so after the first answer every later folder's clashes are
                // handled the same way with no further dialog.
                when (conflictChoice) {
                    -1 -> { processNext(
                        nextFolder.path,
                        nextFolder.filesToCopy,
                        nextFolder.matchedFiles
                    ) }

                    0 -> { removeProcessedFiles(
                        nextFolder.path,
                        nextFolder.filesToCopy,
                        nextFolder.matchedFiles
                    ) }

                    1 -> { advanceSkipped(
                        nextFolder.path,
                        nextFolder.filesToCopy,
                        nextFolder.matchedFiles
                    ) }

                    2 -> { advanceCopied(nextFolder.path, selectedFiles ?: ArrayList(), nextFolder.matchedFiles) }
                }
            } else {
                callbackShowLoading.invoke(conflictChoice)
                // Only choice 2 passes "_copy." as the rename suffix; every other choice passes an
                // empty suffix.
                GlobalScope.launch(Dispatchers.IO) { startCopy(
                    folderNames,
                    filesPerFolder,
                    if (conflictChoice == 2) "_copy." else ""
                ) }
            }
        } else {
            when (conflictChoice) {
                -1 -> showConflictDialog(path, selectedFiles, copySourceFiles)
                0 -> removeProcessedFiles(path, selectedFiles, copySourceFiles)
                1 -> { advanceSkipped(path, selectedFiles, copySourceFiles) }
                2 -> { advanceCopied(path, selectedFiles ?: ArrayList(), copySourceFiles) }
            }
        }
    }

    /**
     * Same flow as startCopy for lists supplied by the caller, with the suffix as a parameter. It
     * differs in two ways: move mode reports success from BatchOperation's callback, and an empty
     * result sends no broadcast.
     */
    fun copyFiles(
        paths: ArrayList<String>,
        filesToCopyPerFolder: ArrayList<ArrayList<HomeSubListDto>>,
        rename: String = ""
    ) {
        var j = 0
        while (j < filesToCopyPerFolder.size) {
            if (filesToCopyPerFolder.getOrNull(j) == null || filesToCopyPerFolder[j].size == 0) {
                filesToCopyPerFolder.removeAt(j)
                paths.removeAt(j)
                j--
            }
            j++
        }

        if (filesToCopyPerFolder.size != 0) {
            val src = this.path
            val mode = this.openMode

            val writeCheck = checkWriteAccess(src, mode, MyApp.getAppContext())
            if (writeCheck == 2 && !src.startsWith("otg:/")) {
                resultCallback?.invoke(Pair(ResultType.OTHER, false))
            } else {
                if (!moveMode) {
                    var doneCount = 0
                    for (k in filesToCopyPerFolder.indices) {
                        startCopyService( filesToCopyPerFolder[k], paths[k], mode, rename) {
                            doneCount++
                            if (doneCount == filesToCopyPerFolder.size) { resultCallback?.invoke(
                                Pair(ResultType.SUCCESS, true)
                            )
                            } } }
                } else {
                    BatchOperation(filesToCopyPerFolder, isRoot, src, MyApp.getAppContext(), mode).execute(
                        paths,
                        rename
                    ) { resultCallback?.invoke(Pair(ResultType.SUCCESS, true)) }
                }
            }
        } else {
            resultCallback?.invoke(Pair(ResultType.EXIST_FILE, true))
        }
    }

    /**
     * Handles choice 2 in the same one-clash-per-call steps as advanceSkipped.
     */
    private fun advanceCopied(
        path: String,
        selectedFiles: ArrayList<HomeSubListDto>,
        copySourceFiles: ArrayList<HomeSubListDto>
    ) {
        // index advances over a private copy of the conflict list. The selection keeps every file,
        // and the later copy renames those whose names clash with "_copy.".
        val files = ArrayList<HomeSubListDto>()
        files.addAll(copySourceFiles)
        if (index < files.size) {
            if (conflictChoice != -1) {
                index += 1
            } else {
                index = files.size
            }
        }
        processNext(path, selectedFiles, files)
    }

    /**
     * Handles choice 1: steps index past one clash without touching the selection, so the clashing
     * entries stay in the folder's list and are copied with an empty suffix.
     */
    private fun advanceSkipped(
        path: String,
        selectedFiles: ArrayList<HomeSubListDto>?,
        copySourceFiles: ArrayList<HomeSubListDto>
    ) {
        if (index < copySourceFiles.size) {
            if (conflictChoice != -1) {
                index += 1
            } else {
                index = copySourceFiles.size
            }
        }
        processNext(path, selectedFiles, copySourceFiles)
    }

    /**
     * Returns null with no tree built for the listed remote, OTG and root modes, or when free
     * space falls short and forceCopy is off. Otherwise it returns the new root, which processNext
     * then walks.
     */
    fun prepareCopy(params: ArrayList<HomeSubListDto>): FolderNode? {
        selectedFiles = params
        when (openMode) {
            CommonFileOpenMode.OTG, CommonFileOpenMode.DROPBOX, CommonFileOpenMode.BOX,
            CommonFileOpenMode.GDRIVE, CommonFileOpenMode.ONEDRIVE, CommonFileOpenMode.ROOT -> {
                return null
            }
            else -> {
                val storageInfo = StorageInfo(openMode, path)
                storageInfo.load(MyApp.getAppContext())

                if (moveMode && storageInfo.currentMode() == openMode &&
                    BatchOperation.supportedModes.contains(openMode)
                ) {
                    forceCopy = true
                }

                val totalBytes = FileUtilsKotlin.getTotalBytes(
                    selectedFiles,
                    MyApp.getAppContext()
                )

                // With 500 bytes free and 800 selected, a copy returns null here, but a same-mode
                // move that set forceCopy goes on.
                if (storageInfo.freeBytes() < totalBytes && !forceCopy) {
                    return null
                }
                folderTree = FolderNode(path, selectedFiles)
            }
        }
        return folderTree
    }

    /**
     * Each of the three actions stores its choice before continuing, so the walk resumes only when
     * one is picked. The dialog is shown only when activity is a MainActivity; otherwise nothing
     * continues the walk.
     */
    fun showConflictDialog(
        path: String,
        selectedFiles: ArrayList<HomeSubListDto>?,
        copySourceFiles: ArrayList<HomeSubListDto>
    ) {
        val dialog = DialogFactory.create(
            {
                conflictChoice = 0
                removeProcessedFiles(path, selectedFiles, copySourceFiles)
            },
            {
                conflictChoice = 2
                advanceCopied(path, selectedFiles ?: ArrayList(), copySourceFiles)
            },
            {
                conflictChoice = 1
                advanceSkipped(path, selectedFiles, copySourceFiles)
            }
        )
        (activity as? MainActivity)?.supportFragmentManager?.let {
            dialog.show(it, null)
        }
    }

    /**
     * Packs one folder's job into an intent for CopyService. The entries are copied into a new
     * list for the parcelable extra, and OnCompleted is registered with CopyService and passed by
     * its returned id, since a lambda cannot travel in an intent.
     */
    fun startCopyService(
        files: ArrayList<HomeSubListDto>?,
        destination: String,
        mode: CommonFileOpenMode,
        suffix: String,
        OnCompleted: () -> Unit
    ) {
        val fileList = ArrayList<HomeSubListDto>()
        files?.let { fileList.addAll(it) }

        val intent = Intent(MyApp.getAppContext(), CopyService::class.java).apply {
            putParcelableArrayListExtra("FILE_PATHS", fileList)
            putExtra("COPY_DIRECTORY", destination)
            putExtra("MODE", mode.ordinal)
            putExtra("move", moveMode)
            putExtra("is_root", isRoot)
            putExtra("TAG_COPY_NAME", suffix)
            putExtra(CopyService.EXTRA_CALLBACK_ID, CopyService.register(OnCompleted))
        }
        // The intent is handed to CopyNotifier.enqueue rather than started here.
        CopyNotifier.enqueue(MyApp.getAppContext(), intent)
    }

    companion object
}
