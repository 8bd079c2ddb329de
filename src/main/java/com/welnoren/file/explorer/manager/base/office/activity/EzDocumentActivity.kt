/*
 * Shows a document in a viewer screen backed by a native document core, with a page slider, a
 * page-number label and a native ad. onCreate reads the VIEW intent's URI. A file path is opened
 * directly. Any other URI is read fully into memory and opened from bytes. It then asks for a
 * password, or shows an error dialog, before createUI builds the reader. The ReaderView subclass
 * calls back to keep the label and slider in step with the visible page, and taps or motion slide
 * the controls in and out. The current page is stored in activity preferences under "page" plus
 * the file name on pause and on save, and createUI restores it.
 */
package com.welnoren.file.explorer.manager.base.office.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible

import app.misc.AnalyticsLogger

import com.welnoren.file.explorer.manager.base.BaseActivity
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView
import com.welnoren.file.explorer.manager.base.office.MuPDFCore
import com.welnoren.file.explorer.manager.base.office.PageAdapter
import com.welnoren.file.explorer.manager.base.office.ReaderView
import com.welnoren.file.explorer.manager.base.office.SearchTaskResult
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Holds one open document in core, which stays null until a document opens; most helpers return
 * early while it is null.
 */
class EzDocumentActivity : BaseActivity() {
    private var core: MuPDFCore? = null

    private var mAlertBuilder: AlertDialog.Builder? = null
    private var mDocView: ReaderView? = null
    /**
     * Guards showButtons and hideButtons so a second call in the same state does not restart the
     * slide animation.
     */
    private var mButtonsVisible = false
    private var mPageNumberView: TextView? = null
    private var mPageSlider: SeekBar? = null

    /**
     * Number of slider steps per page, set in createUI; page index times this gives the slider
     * progress.
     */
    private var mPageSliderRes = 0
    private var mLinkHighlight = false
    private var mPasswordView: EditText? = null
    private var mFileName: String? = null
    private var headerView: BaseHeaderView? = null

    /**
     * Only Main is ever assigned here; a tap hides the controls only in Main mode.
     */
    private var mTopBarMode = TopBarMode.Main
    private var OUTLINE_REQUEST = 0
    /**
     * Taken when the activity object is built; onDestroy reports the time elapsed since then.
     */
    private var mStartTime = System.currentTimeMillis()

    @SuppressLint("SetTextI18n")
    private fun createContentView() {
        headerView = findViewById(R.id.document_headerView)
        mPageSlider = findViewById(R.id.pageSlider)
        mPageNumberView = findViewById(R.id.pageNumber)

        headerView?.setLeftAction(CommonAction(null, {
            onBackPressed()
        }), R.drawable.ic_back_white)

        headerView?.setHeaderTitleColor(R.color.color_white)
        headerView?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_pdf))
        headerView?.setHeaderBackGroundColor(R.color.color_pdf)
        headerView?.setHeaderTitleLine(1)

        // INVISIBLE keeps both views laid out, so the slider has a measured height for the slide
        // animations.
        mPageNumberView?.visibility = View.INVISIBLE
        mPageSlider?.visibility = View.INVISIBLE

        val viewAds = findViewById<FrameLayout>(R.id.document_nativeBanner)

        // If the native ad fails to load, its frame is hidden so it takes no space.
        ConfigAds.getInstance().loadNativeAd(
            this,
            viewAds,
            "ac_document",
            onFail = {
                viewAds?.isVisible = false
            }, onLoaded = {
            })

    }

    /**
     * Slides the slider down by its own height over 200 ms. The label disappears at once and the
     * slider disappears when the slide ends; with no slider, the offset falls back to 0.
     */
    private fun hideButtons() {
        if (mButtonsVisible) {
            mButtonsVisible = false
            val anim = ObjectAnimator.ofFloat(
                mPageSlider,
                View.TRANSLATION_Y,
                0f,
                mPageSlider?.height?.toFloat() ?: 0f
            )
            anim.duration = 200
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mPageSlider?.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                    mPageNumberView?.visibility = View.INVISIBLE
                }
            })
            anim.start()
        }
    }

    /**
     * Opens the document from bytes, with the intent's MIME type passed as magic; any exception
     * during construction gives null.
     */
    private fun openBuffer(buffer: ByteArray, magic: String?): MuPDFCore? {
        try {
            core = MuPDFCore(buffer, magic)
        } catch (e: Exception) {
            return null
        }

        return core
    }

    /**
     * Keeps the text after the last '/' as the file name, so "/docs/a/b.pdf" gives "b.pdf", and a
     * path with no slash is kept whole.
     */
    private fun openFile(path: String?): MuPDFCore? {
        var lastSlashPos = path?.lastIndexOf('/') ?: 0
        mFileName =
            if (lastSlashPos == -1) path else path?.substring(
                lastSlashPos + 1
            )

        try {
            core = MuPDFCore(path)
        } catch (e: Exception) {
            // A failed open, including running out of memory on a large file, returns null, and
            // onCreate then shows the cannot-open dialog.
            return null
        } catch (e: OutOfMemoryError) {
            //  out of memory is not an Exception, so we catch it separately.
            return null
        }

        return core
    }

    private fun setButtonEnabled(button: ImageButton?, enabled: Boolean) {
        button?.isEnabled = enabled
        // Enabled buttons are tinted opaque white and disabled ones mid-gray.
        button?.setColorFilter(if (enabled) Color.argb(255, 255, 255, 255) else Color.argb(255, 128, 128, 128))
    }

    private fun setLinkHighlight(highlight: Boolean) {
        mLinkHighlight = highlight
        mDocView?.setLinksEnabled(highlight)
    }

    /**
     * Recomputes the label and slider for the current page before sliding in. For example, with 5
     * pages and 6 steps per page, max is 24, and page index 2 gives progress 12.
     */
    private fun showButtons() {
        if (core == null) {
            return
        }

        if (!mButtonsVisible) {
            mButtonsVisible = true
            // Update page number text and slider
            val index: Int = mDocView?.displayedViewIndex ?: 0
            updatePageNumView(index)
            mPageSlider?.max = ((core?.countPages()
                ?: 1) - 1) * mPageSliderRes
            mPageSlider?.progress = index * mPageSliderRes
            val anim = ObjectAnimator.ofFloat(
                mPageSlider,
                View.TRANSLATION_Y,
                mPageSlider?.height?.toFloat() ?: 0f,
                0f
            )
            anim.duration = 200
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mPageNumberView?.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                    mPageSlider?.visibility = View.VISIBLE
                    mPageNumberView?.visibility = View.INVISIBLE
                }
            })
            anim.start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageNumView(index: Int) {
        if (core == null) {
            return
        }
        if (mPageNumberView != null) {
            mPageNumberView?.text =
                String.format(
                    Locale.ROOT,
                    "%d / %d",
                    index + 1,
                    core?.countPages()
                )
        }
    }

    /**
     * Requires core to be open and, if needed, unlocked; onCreate or the password dialog calls it
     * once that holds.
     */
    fun createUI(savedInstanceState: Bundle?) {
        createContentView()
        if (core == null) return

        // Now create the ReaderView
        mDocView = object : ReaderView(this) {
            override fun onDocMotion() {
                hideButtons()
            }

            @SuppressLint("SetTextI18n")
            override fun onMoveToChild(i: Int) {
                if (core == null) return
                if (mPageNumberView != null) {
                    mPageNumberView?.text =
                        String.format(Locale.ROOT, "%d / %d", i + 1, core?.countPages())
                }
                if (mPageSlider != null) mPageSlider?.max = ((core?.countPages()
                    ?: 1) - 1) * mPageSliderRes
                if (mPageSlider != null) mPageSlider?.progress = i * mPageSliderRes
                super.onMoveToChild(i)
            }

            // A tap shows hidden controls; a second tap hides them.
            override fun onTapMainDocArea() {
                if (!mButtonsVisible) {
                    showButtons()
                } else {
                    if (mTopBarMode == TopBarMode.Main) hideButtons()
                }
            }
        }
        mDocView?.adapter = PageAdapter(this, core)

        // Set up the page slider
        var smax = Math.max((core?.countPages() ?: 1) - 1, 1)
        mPageSliderRes = (10 + smax - 1) / smax * 2

        // Set the file-name text
        val docTitle = core?.getTitle()
        // A blank or missing embedded title falls back to the file name from the path.
        if (docTitle != null && !docTitle.isBlank()) {
            headerView?.setTitle(docTitle)
        } else mFileName?.let { headerView?.setTitle(it) }

        //  Activate the seekbar
        mPageSlider?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The page before the jump is pushed first, so Back can return to it.
                mDocView?.pushHistory()
                // Rounds progress to the nearest page: with 6 steps per page, progress 14 gives
                // (14 + 3) / 6 = 2, and 15 gives 3.
                mDocView?.displayedViewIndex =
                    (seekBar.progress + mPageSliderRes / 2) / mPageSliderRes
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // During a drag only the label changes; the reader moves once the finger lifts.
                updatePageNumView((progress + mPageSliderRes / 2) / mPageSliderRes)
            }
        })

        // Reenstate last state if it was recorded
        val preferences = getPreferences(Context.MODE_PRIVATE)
        // Uses the same "page" plus file name key that onPause writes, and starts at page 0 when
        // nothing is stored.
        mDocView?.setDisplayedViewIndex(preferences.getInt("page$mFileName", 0))
        savedInstanceState?.getBoolean("ButtonsHidden", false)
        savedInstanceState?.getBoolean("SearchMode", false)

        // Stick the document view into a parent view
        val contentView =
            findViewById<FrameLayout>(R.id.document_contentView)

        contentView?.setBackgroundColor(Color.DKGRAY)
        // The reader is added in code into the frame that the layout reserves for content.
        contentView?.addView(mDocView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OUTLINE_REQUEST) {
            // Here resultCode carries a 1-based page number, so 4 moves to index 3; values below 1
            // leave the page as it is.
            if (resultCode >= 1) {
                mDocView?.pushHistory()
                mDocView?.displayedViewIndex = resultCode - 1
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back first steps through the reader's page history; the activity closes only when
        // popHistory does not report a step back.
        if (mDocView?.popHistory() != true) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.document_activity)
        mAlertBuilder = AlertDialog.Builder(this)
        // Restores the file name from a previous instance so the saved page key still matches.
        if (core == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey("FileName")) {
                mFileName = savedInstanceState.getString("FileName")
            }
        }
        if (core == null) {
            val intent = intent
            if ("android.intent.action.VIEW" == intent.action) {
                val uri = intent.data
                // A file URI is opened by path; other schemes, such as content URIs, go through
                // the resolver as a byte stream.
                if (uri?.scheme == "file") {
                    core = openFile(uri.path)
                } else {
                    var buffer: ByteArray? = null
                    try {
                        val file = contentResolver.openInputStream(uri!!)
                        val len = 16384
                        val bytes = ByteArrayOutputStream()
                        val buf = ByteArray(len)
                        var n = 0
                        try {
                            // Copies the stream in 16 KB chunks until read returns -1.
                            while (file?.read(buf, 0, len)?.also { n = it } != -1) {
                                bytes.write(buf, 0, n)
                            }
                        } finally {
                            file?.close()
                        }
                        bytes.flush()
                        buffer = bytes.toByteArray()
                        file?.close()
                        core = openBuffer(buffer, intent.type)
                    } catch (e: IOException) {
                        val reason = e.toString()

                        val res = resources
                        val alert = mAlertBuilder?.create()
                        alert?.setTitle(
                            String.format(
                                Locale.ROOT,
                                res.getString(R.string.cannot_open_document_reason),
                                reason
                            )
                        )
                        alert?.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            getString(R.string.txt_dismiss)
                        ) { dialog, which -> finish() }
                        alert?.show()
                        return
                    }
                }
                SearchTaskResult.set(null)
            }
            // For a locked document, UI creation is left to the password dialog, and onCreate
            // stops here.
            if (core != null && core!!.needsPassword()) {
                requestPassword(savedInstanceState)
                return
            }
            // A document with no pages is dropped so that it reaches the generic error below.
            if (core != null && core!!.countPages() == 0) {
                core = null
            }
        }
        if (core == null) {
            val alert = mAlertBuilder?.create()
            alert?.setTitle(R.string.cannot_open_document)
            alert?.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.txt_dismiss)
            ) { dialog, which -> finish() }
            // Cancelling the dialog, as with Back, also closes the activity, so no empty viewer is
            // left open.
            alert?.setOnCancelListener { finish() }
            alert?.show()
            return
        }
        createUI(savedInstanceState)
    }

    override fun onDestroy() {
        mDocView?.applyToChildren(object : ReaderView.ViewMapper() {
            override fun applyToView(view: View) {

            }
        })
        // Releases the native document before the field is cleared.
        core?.onDestroy()
        core = null
        val currentTime = System.currentTimeMillis()
        // Reports the viewing time in milliseconds as a string; a screen opened for 90 seconds
        // sends "90000".
        AnalyticsLogger.trackAllEvents(
            applicationContext,
            TrackingEventName.READ_DOCUMENT,
            "action_type" to "end",
            "duration" to (currentTime - mStartTime).toString(),
        )
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Saves the page on every pause, not only on configuration changes, so reopening the same
        // file resumes there.
        if (mFileName != null && mDocView != null) {
            val editor = getPreferences(Context.MODE_PRIVATE).edit()
            mDocView?.displayedViewIndex?.let {
                editor.putInt(
                    "page$mFileName",
                    it
                )
            }
            editor.apply()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mFileName != null && mDocView != null) {
            outState.putString("FileName", mFileName)

            // Store current page in the prefs against the file name,
            // so that we can pick it up each time the file is loaded
            val editor = getPreferences(Context.MODE_PRIVATE).edit()
            mDocView?.displayedViewIndex?.let {
                editor.putInt(
                    "page$mFileName",
                    it
                )
            }
            editor.apply()
        }
        // Only true values are written; a missing key reads back as false.
        if (!mButtonsVisible) outState.putBoolean("ButtonsHidden", true)
        if (mTopBarMode === TopBarMode.Search) {
            outState.putBoolean("SearchMode", true)
        }
    }

    /**
     * Each attempt builds a new field and dialog. A wrong password opens the dialog again, and
     * only a correct password or Cancel ends the loop.
     */
    fun requestPassword(savedInstanceState: Bundle?) {
        mPasswordView = EditText(this)
        mPasswordView?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        mPasswordView?.transformationMethod = PasswordTransformationMethod()

        val alert = mAlertBuilder?.create()
        alert?.setTitle(getStringRes(R.string.enter_password))
        alert?.setView(mPasswordView)
        alert?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok)
        ) { dialog, which ->
            if (core?.authenticatePassword(mPasswordView?.text.toString()) == true) {
                createUI(savedInstanceState)
            } else {
                requestPassword(savedInstanceState)
            }
        }
        alert?.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel)
        ) { dialog, which ->
            finish()
        }
        alert?.show()
    }

    enum class TopBarMode {
        Main, Search, More
    }

    companion object {
        private const val REQUESTCODE = 1234

        /**
         * Wraps the path in a file URI so onCreate takes the direct-open branch; a null path makes
         * the File constructor throw.
         */
        @JvmStatic
        fun openFilePDF(
            context: Context,
            currentFilePath: String?,
        ) {
            val fileCheck = File(currentFilePath)
            startMuPDFActivityByUri(
                context,
                fileCheck.toUri(),
                fileCheck
            )
        }

        /**
         * Starts the viewer with ACTION_VIEW and the URI as data, which onCreate needs in order to
         * open anything. The extras carry the path, the type "PDF", the size as a string, the name
         * and the last-modified time.
         */
        fun startMuPDFActivityByUri(
            context: Context,
            uriCurrent: Uri?,
            fileCurrent: File,
        ) {
            val muPDFIntent = Intent(context, EzDocumentActivity::class.java)
            muPDFIntent.action = Intent.ACTION_VIEW
            muPDFIntent.putExtra("file_path", fileCurrent.path)
            muPDFIntent.putExtra("file_type", "PDF")
            muPDFIntent.putExtra("file_size", "" + fileCurrent.length())
            muPDFIntent.putExtra("file_title", fileCurrent.name)
            muPDFIntent.putExtra("file_last_modify", fileCurrent.lastModified())
            muPDFIntent.data = uriCurrent
            context.startActivity(muPDFIntent)
        }
    }
}
