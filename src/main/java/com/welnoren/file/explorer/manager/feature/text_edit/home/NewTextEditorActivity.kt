/*
 * Loads a text document in the background, shows one page of it at a time in the editor, and sends
 * the header menu's actions to save, find, rename, go to a line, share and open the settings
 * dialog. All pages live in `document`, but the editor holds only the current page, so keepPage
 * must copy the editor text back before any step that switches pages, saves, renames or counts
 * lines. The search state (pattern, replacement, match bounds) works on the shown page's text only
 * and is reset when a search starts. Every text change schedules syntax highlighting through a
 * main-thread handler, which is cancelled in onDestroy.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.misc.ColorProvider
import app.misc.EditorOption
import app.misc.EditorSettings
import app.misc.FontSizeDialogs
import app.misc.FontSizeDialogs.FontSizeType
import app.misc.PageButtonsController
import app.misc.SyntaxHighlighter
import app.misc.TextDocument
import app.misc.TextEditorSettingsDialog
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.BaseActivity
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.databinding.ActivityEdtNewBinding
import com.welnoren.file.explorer.manager.databinding.DialogFragmentFindTextBinding
import com.welnoren.file.explorer.manager.feature.text_edit.util.AccessoryView
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The text editor: opens the file named by TEXT_EDITOR_FROM_APP_PATH (or the Uri another app hands
 * over), shows it page by page in the editor field, finds and replaces text, goes to a line,
 * applies the settings of TextEditorSettingsDialog, and saves the text back to the file.
 */
class NewTextEditorActivity : BaseActivity(), PageButtonsController.PageButtonsInterface,
    AccessoryView.OnTextClickListener {

    lateinit var binding: ActivityEdtNewBinding
        private set
    /**
     * Null until applyDocument gets a loaded document. The page, save, rename, share, go-to-line
     * and highlight paths return early while it is null.
     */
    var document: TextDocument? = null
        private set
    private var pageButtons: PageButtonsController? = null
    /**
     * Holds the editor's own key listener, taken in onCreate, so READ_ONLY can set the listener to
     * null and later put this one back.
     */
    private var editorKeyListener: KeyListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so that removeCallbacks can cancel the highlight that is still
     * pending.
     */
    private val highlightRunnable = Runnable { highlight() }

    private var findPattern: Pattern? = null
    private var replaceWith: String? = null
    /**
     * Bounds of the current match in the editor text, or -1 when there is none. findNext continues
     * from matchEnd, and findPrevious looks before matchStart.
     */
    private var matchStart = -1
    private var matchEnd = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EditorSettings.init(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edt_new)
        // Taken before applyOption runs, because READ_ONLY may have set the listener to null by
        // then.
        editorKeyListener = binding.actEditorEditor.keyListener
        setupHeader()
        setupSearchBar()
        binding.accessoryView.setInterface(this)
        pageButtons = PageButtonsController(this, this, binding.actEditorFabPrev, binding.actEditorFabNext)
        binding.actEditorVerticalScroll.scrollListener = { _, _, _ -> pageButtons?.refreshButtons(true) }
        binding.actEditorEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Debounce: each edit cancels the pending highlight and schedules a new one, so a
                // burst of typing highlights once, 500 ms after the last change.
                handler.removeCallbacks(highlightRunnable)
                handler.postDelayed(highlightRunnable, 500)
            }
        })
        // Stays visible until onDocumentLoaded hides it.
        binding.actEditorLoadingContainer.visibility = View.VISIBLE
        val fromApp = intent.action == ACTION_TEXT_EDITOR_FROM_APP
        val uri = if (fromApp) {
            // The in-app path becomes a file Uri. If the extra is missing, uri is null and is
            // passed on as it is.
            intent.getStringExtra(TEXT_EDITOR_FROM_APP_PATH)?.let { Uri.fromFile(File(it)) }
        } else intent.data
        lifecycleScope.launch {
            if (fromApp) openFileCoroutine(uri) else openDocumentCoroutine(uri)
        }
    }

    private fun setupHeader() {
        val header = binding.actEditorHeaderView
        header.setLeftAction(CommonAction(null) { onBackPressed() }, R.drawable.ic_back_black)
        header.setMenuAction(
            arrayListOf(
                CommonAction(null) { save() },
                CommonAction(null) { showFindDialog() },
                CommonAction(null) { showRenameDialog() },
                CommonAction(null) { showGoToLineDialog() },
                CommonAction(null) { share() },
                CommonAction(null) { TextEditorSettingsDialog.create().show(supportFragmentManager) },
            ),
            R.drawable.ic_more_vert
        )
    }

    /** Called with the loaded document, or null when the file could not be read. */
    fun applyDocument(document: TextDocument?) {
        // A null document means loading failed: the error is shown and the activity closes without
        // touching the editor.
        if (document == null) {
            showDialogError(R.string.error_file_not_found)
            finish()
            return
        }
        this.document = document
        binding.actEditorHeaderView.setTitle(document.fileName)
        showPage(document.currentPage)
    }

    fun onDocumentLoaded() {
        binding.actEditorLoadingContainer.visibility = View.GONE
        // Applies every option except ENCODING, because that branch reloads the file instead of
        // adjusting the view.
        EditorOption.values().filter { it != EditorOption.ENCODING }.forEach { applyOption(it) }
        pageButtons?.refreshButtons(true)
    }

    /** Applies one setting of EditorSettings to the open editor. */
    fun applyOption(option: EditorOption) {
        val editor = binding.actEditorEditor
        when (option) {
            EditorOption.ENCODING -> {
                // Re-reads the current uri through openFileCoroutine and shows the loading overlay
                // until the load finishes.
                val uri = document?.uri ?: return
                binding.actEditorLoadingContainer.visibility = View.VISIBLE
                lifecycleScope.launch { openFileCoroutine(uri) }
            }
            EditorOption.FONT_SIZE -> editor.textSize = EditorSettings.fontSize.toFloat()
            EditorOption.MONOSPACE ->
                editor.typeface = if (EditorSettings.monospace) Typeface.MONOSPACE else Typeface.DEFAULT
            EditorOption.SYNTAX -> highlight()
            EditorOption.LINE_NUMERS -> editor.showLineNumbers = EditorSettings.lineNumbers
            EditorOption.WRAP_CONTENT -> {
                val wrap = EditorSettings.wrapContent
                // With wrap on, horizontal scrolling is off and the width is MATCH_PARENT, so
                // lines break at the viewport. With wrap off, WRAP_CONTENT lets the editor grow
                // wider inside the horizontal scroll view.
                editor.setHorizontallyScrolling(!wrap)
                editor.layoutParams = editor.layoutParams.apply {
                    width = if (wrap) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.actEditorHorizontalScroll.isFillViewport = true
            }
            EditorOption.READ_ONLY -> {
                // Read-only mode removes the key listener so key input does not change the text.
                // Turning it off restores the listener taken in onCreate.
                editor.keyListener = if (EditorSettings.readOnly) null else editorKeyListener
            }
            EditorOption.ACCESSORY_VIEW -> binding.accessoryViewScroll.visibility =
                if (EditorSettings.accessoryView) View.VISIBLE else View.GONE
        }
    }

    /**
     * FontSizeDialogs serves two purposes: for GoToLine, newSize carries a 1-based line number
     * rather than a size.
     */
    fun handleFontSizeAction(action: FontSizeType, newSize: Int) {
        when (action) {
            FontSizeType.FontSize -> {
                EditorSettings.fontSize = newSize
                applyOption(EditorOption.FONT_SIZE)
            }
            FontSizeType.GoToLine -> goToLine(newSize)
        }
    }

    private fun showPage(page: Int) {
        val document = document ?: return
        document.currentPage = page
        // The absolute number of the page's first line is the count of '\n' in all earlier pages
        // plus one. For example, pages holding 3 and 5 newlines put page 2's first line at 9.
        val firstLine = document.pages.take(page).sumOf { p -> p.count { it == '\n' } } + 1
        binding.actEditorEditor.firstLineNumber = firstLine
        // setText also fires the TextWatcher, which schedules a second, debounced highlight after
        // the immediate one below.
        binding.actEditorEditor.setText(document.pages[page])
        binding.actEditorVerticalScroll.scrollTo(0, 0)
        highlight()
        pageButtons?.refreshButtons(true)
    }

    /** Keeps the edited text of the shown page in the document. */
    private fun keepPage() {
        val document = document ?: return
        document.setPageText(document.currentPage, binding.actEditorEditor.text?.toString() ?: "")
    }

    private fun changePage(page: Int) {
        val document = document ?: return
        // An out-of-range page is ignored, so pressing next on the last page or back on the first
        // does nothing.
        if (page !in 0 until document.pageCount) return
        // Must run before showPage, which replaces the editor text; otherwise edits on the page
        // being left would be lost.
        keepPage()
        showPage(page)
    }

    fun save() {
        val document = document ?: return
        // Copies the shown page into the document first, so the file includes its edits. The save
        // runs on the IO dispatcher, and any exception there becomes the failure message.
        keepPage()
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    document.save()
                    true
                } catch (e: Exception) {
                    false
                }
            }
            if (saved) showDialogSuccess(R.string.text_editor_saved) else showDialogError(R.string.text_editor_save_failed)
        }
    }

    private fun showGoToLineDialog() {
        val document = document ?: return
        keepPage()
        // Line count of the whole document is its newline count plus one; "a\nb" gives 2.
        val lines = document.text.count { it == '\n' } + 1
        val current = binding.actEditorEditor.firstLineNumber + binding.actEditorEditor.cursorLine - 1
        FontSizeDialogs.create(FontSizeType.GoToLine, min = 1, default = current, max = lines, ActionHandler(this))
            .show(supportFragmentManager)
    }

    /** Shows the page holding the 1-based line and puts the cursor at its start. */
    fun goToLine(line: Int) {
        val document = document ?: return
        keepPage()
        var first = 1
        for (page in 0 until document.pageCount) {
            val lines = document.pages[page].count { it == '\n' }
            if (line < first + lines || page == document.pageCount - 1) {
                // Reloads only when the page changes, so staying on the same page keeps its text,
                // spans and scroll.
                if (page != document.currentPage) showPage(page)
                binding.actEditorEditor.goToLine(line - first + 1)
                scrollToCursor()
                return
            }
            first += lines
        }
    }

    private fun scrollToCursor() {
        val editor = binding.actEditorEditor
        // Posted so the layout reflects text set just before, such as a new page from showPage;
        // the layout can still be null, in which case nothing scrolls.
        editor.post {
            val layout = editor.layout ?: return@post
            val row = layout.getLineForOffset(editor.selectionStart)
            // Scrolls so the top of the cursor's visual row sits at the top of the vertical scroll
            // view.
            binding.actEditorVerticalScroll.scrollTo(0, layout.getLineTop(row))
        }
    }

    private fun showFindDialog() {
        val find = DialogFragmentFindTextBinding.inflate(layoutInflater)
        // The replace field stays hidden until the replace checkbox is ticked.
        find.textToReplace.visibility = View.GONE
        find.replaceCheck.setOnCheckedChangeListener { _, checked ->
            find.textToReplace.visibility = if (checked) View.VISIBLE else View.GONE
        }
        AlertDialog.Builder(this)
            .setView(find.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startSearch(
                    find.textToFind.text.toString(),
                    if (find.replaceCheck.isChecked) find.textToReplace.text.toString() else null,
                    find.matchCaseCheck.isChecked,
                    find.regexCheck.isChecked
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Starts a search in the shown page and shows the search bar at the first match. */
    fun startSearch(text: String, replacement: String?, matchCase: Boolean, regex: Boolean) {
        // An empty search is ignored and leaves the previous search state as it was.
        if (text.isEmpty()) return
        // UNICODE_CASE makes case-insensitive matching fold non-ASCII letters as well as ASCII
        // ones.
        val flags = if (matchCase) 0 else Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        findPattern = try {
            // Plain-text searches are quoted, so characters such as '.' or '*' match themselves.
            Pattern.compile(if (regex) text else Pattern.quote(text), flags)
        } catch (e: Exception) {
            // An invalid regular expression gets the same message as a search with no match.
            showDialogError(R.string.text_editor_not_found)
            return
        }
        replaceWith = replacement
        val replacing = replacement != null
        binding.actEditorImReplace.visibility = if (replacing) View.VISIBLE else View.GONE
        binding.actEditorImReplaceAll.visibility = if (replacing) View.VISIBLE else View.GONE
        binding.actEditorVerticalSearch.visibility = View.VISIBLE
        // Clears the old match so the first findNext starts from the cursor.
        matchStart = -1
        matchEnd = -1
        findNext()
    }

    private fun setupSearchBar() {
        binding.actEditorVerticalSearch.visibility = View.GONE
        binding.actEditorImNextItem.setOnClickListener { findNext() }
        binding.actEditorImPreviousItem.setOnClickListener { findPrevious() }
        binding.actEditorImReplace.setOnClickListener { replaceCurrent() }
        binding.actEditorImReplaceAll.setOnClickListener { replaceAll() }
        binding.actEditorImCancel.setOnClickListener { closeSearch() }
    }

    fun findNext(): Boolean {
        val text = binding.actEditorEditor.text ?: return false
        val matcher = findPattern?.matcher(text) ?: return false
        // Continues after the last match, or from the cursor when there is none; the cursor is -1
        // with no selection and is clamped to 0.
        val from = if (matchEnd >= 0) matchEnd else binding.actEditorEditor.selectionStart.coerceAtLeast(0)
        // Wraps around: if nothing is found after `from`, the search restarts at 0. In "abab" with
        // matchEnd 4, find(4) fails and find(0) selects 0..2. The length check keeps find from
        // getting an index past the end after the text has shrunk.
        val found = (from <= text.length && matcher.find(from)) || matcher.find(0)
        return if (found) selectMatch(matcher.start(), matcher.end()) else notFound()
    }

    fun findPrevious(): Boolean {
        val text = binding.actEditorEditor.text ?: return false
        val matcher = findPattern?.matcher(text) ?: return false
        val before = if (matchStart >= 0) matchStart else binding.actEditorEditor.selectionStart
        var start = -1
        var end = -1
        // Scans matches from the start and keeps the last one that begins before `before`,
        // stopping at the first later match once such a candidate exists. If no match begins
        // before it, the scan runs to the end and keeps the last match, which wraps around. In "ab
        // ab ab" with before 3, the scan stops at 3 and selects 0; with before 0, it ends up
        // selecting 6.
        while (matcher.find()) {
            if (matcher.start() >= before && start >= 0 && start < before) break
            start = matcher.start()
            end = matcher.end()
            // A zero-length match ends the scan and is taken as the result.
            if (matcher.end() == matcher.start()) break
        }
        return if (start >= 0) selectMatch(start, end) else notFound()
    }

    private fun selectMatch(start: Int, end: Int): Boolean {
        matchStart = start
        matchEnd = end
        val text = binding.actEditorEditor.text ?: return false
        // Removes every background span in the text, so only one match is marked at a time.
        text.getSpans(0, text.length, BackgroundColorSpan::class.java).forEach { text.removeSpan(it) }
        text.setSpan(BackgroundColorSpan(0x66FFEB3B), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.actEditorEditor.setSelection(start, end)
        scrollToCursor()
        return true
    }

    private fun notFound(): Boolean {
        showDialogError(R.string.text_editor_not_found)
        return false
    }

    fun replaceCurrent() {
        val replacement = replaceWith ?: return
        val text = binding.actEditorEditor.text ?: return
        // With no current match, or a match that now runs past the end of the text, the method
        // only searches.
        if (matchStart < 0 || matchEnd > text.length) {
            findNext()
            return
        }
        text.replace(matchStart, matchEnd, replacement)
        // Moves the resume point past the inserted text so it is not matched again; replacing "a"
        // at 0..1 with "aa" makes the search resume at 2.
        matchEnd = matchStart + replacement.length
        findNext()
    }

    fun replaceAll() {
        val replacement = replaceWith ?: return
        val pattern = findPattern ?: return
        val editor = binding.actEditorEditor
        // Works on the shown page only. Patterns from startSearch never carry the LITERAL flag
        // (plain text is quoted instead), so the replacement goes through quoteReplacement and any
        // '$' or '\' in it is inserted as it is.
        val replaced = pattern.matcher(editor.text ?: "").replaceAll(
            if (pattern.flags() and Pattern.LITERAL != 0) replacement else java.util.regex.Matcher.quoteReplacement(replacement)
        )
        // The new text replaces the old, dropping the match highlight; the TextWatcher then
        // schedules a highlight.
        editor.setText(replaced)
        matchStart = -1
        matchEnd = -1
    }

    private fun closeSearch() {
        binding.actEditorVerticalSearch.visibility = View.GONE
        val text = binding.actEditorEditor.text ?: return
        text.getSpans(0, text.length, BackgroundColorSpan::class.java).forEach { text.removeSpan(it) }
        // With no pattern, findNext and findPrevious return false at once.
        findPattern = null
    }

    private fun highlight() {
        val text = binding.actEditorEditor.text ?: return
        // All foreground spans are cleared before colouring, so with highlighting off this
        // clearing is the only effect.
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach { text.removeSpan(it) }
        if (!EditorSettings.syntaxHighlight) return
        // "Notes.TXT" gives "txt"; a name without a dot gives an empty extension.
        val extension = document?.fileName?.substringAfterLast('.', "")?.lowercase() ?: return
        SyntaxHighlighter(ColorProvider(), extension).highlight(text, 0).forEach {
            // Skips spans whose colour is 0 or that run past the current text length.
            if (it.color != 0 && it.end <= text.length) {
                text.setSpan(ForegroundColorSpan(it.color), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /** Saves the text, renames the file within its folder and opens it under the new name. */
    private fun showRenameDialog() {
        val document = document ?: return
        val file = document.uri.path?.let { File(it) }
        // Only documents opened through a file Uri can be renamed this way.
        if (document.uri.scheme != "file" || file == null) return
        val input = EditText(this)
        input.setText(file.name)
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                // The new name is resolved in the same folder as the current file.
                val target = File(file.parentFile, name)
                lifecycleScope.launch {
                    // Runs on the main thread before switching to IO, because it reads the editor.
                    keepPage()
                    val renamed = withContext(Dispatchers.IO) {
                        try {
                            document.save()
                            // The save happens before any check, so the text is written even when
                            // the name is empty, contains '/', or the target exists. Any of those
                            // cases then ends in the failure message.
                            name.isNotEmpty() && !name.contains('/') && !target.exists() && file.renameTo(target)
                        } catch (e: Exception) {
                            false
                        }
                    }
                    // Reopens the renamed file so the document and title follow the new name.
                    if (renamed) openFileCoroutine(Uri.fromFile(target))
                    else showDialogError(R.string.text_editor_save_failed)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun share() {
        val document = document ?: return
        // A file Uri is turned into a FileProvider content Uri whose authority is the package
        // name. If that fails, or the scheme is not "file", the document's own uri is shared.
        val uri = document.uri.path?.takeIf { document.uri.scheme == "file" }?.let {
            try {
                FileProvider.getUriForFile(this, packageName, File(it))
            } catch (e: Exception) {
                null
            }
        } ?: document.uri
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, document.fileName))
    }

    override fun onTextClick(str: String) {
        val editor = binding.actEditorEditor
        val text = editor.text ?: return
        // The selection is clamped to 0 when there is none and ordered with min and max, since
        // selectionStart can be after selectionEnd. The text then replaces the selection, or is
        // inserted at the cursor when the selection is empty.
        val start = editor.selectionStart.coerceAtLeast(0)
        val end = editor.selectionEnd.coerceAtLeast(0)
        text.replace(minOf(start, end), maxOf(start, end), str)
    }

    override fun isArrowVisible(): Boolean {
        val document = document ?: return false
        // The next-page arrow shows on every page except the last.
        return document.currentPage < document.pageCount - 1
    }

    override fun isBackVisible(): Boolean = (document?.currentPage ?: 0) > 0

    override fun onArrowAction() {
        changePage((document?.currentPage ?: return) + 1)
    }

    override fun onBackAction() {
        changePage((document?.currentPage ?: return) - 1)
    }

    override fun onLongPress() {
        val document = document ?: return
        // Shows the 1-based page position, for example "2 / 5".
        showDialogSuccess("${document.currentPage + 1} / ${document.pageCount}")
    }

    override fun onBackPressed() {
        // Back first closes an open search bar and only leaves the editor on the next press.
        if (binding.actEditorVerticalSearch.visibility == View.VISIBLE) {
            closeSearch()
            return
        }
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The settings dialog asks for storage access under 130 before it turns the
        // storage-access-framework option off.
        if (requestCode == 130 && isGranted(grantResults)
            && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            EditorSettings.storageAccess = false
        }
    }

    override fun onDestroy() {
        // Drops a pending highlight so it cannot run after the activity is gone.
        handler.removeCallbacks(highlightRunnable)
        super.onDestroy()
    }

    companion object {
        const val ACTION_TEXT_EDITOR_FROM_APP = "ACTION_TEXT_EDITOR_FROM_APP"
        const val TEXT_EDITOR_FROM_APP_PATH = "TEXT_EDITOR_FROM_APP_PATH"
    }
}
