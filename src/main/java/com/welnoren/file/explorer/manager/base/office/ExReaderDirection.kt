/*
 * Receives a document Uri from the launching intent, makes sure storage permission is held, and
 * then hands a readable file path to ReadDirection before finishing. onCreate stores the Uri in
 * data and queues startMainAtc in mActionDone. A grant, through onRequestPermissionsResult and
 * checkAndroid11Permission, or a later onResume with permission held, reaches donePermission,
 * which runs that action once. startProcessing uses a real path when RealPathUtil returns one.
 * Otherwise getFile copies the content on the IO dispatcher into the app's external files
 * directory, using the shared filePath and errorFileOpening fields.
 */
package com.welnoren.file.explorer.manager.base.office

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.base.BaseActivity
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.ReaderDirectionBinding
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.ex_file.office.fc.util.IOUtils
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExReaderDirection : BaseActivity() {

    /**
     * Null until setContentView in onCreate, so every view access goes through safe calls.
     */
    private var mBinding: ReaderDirectionBinding? = null

    /**
     * Pending action for donePermission. It is set to startMainAtc in onCreate and cleared after
     * its first run, so later resumes or grants do not start processing again.
     */
    private var mActionDone: (() -> Unit)? = null

    /**
     * Document Uri taken from the launching intent; read by startProcessing, getFileNameByUri and
     * retrieveFilePath.
     */
    var data: Uri? = null

    /**
     * Set to true by retrieveFilePath when the copy throws, and read by getFile to choose the
     * error branch.
     */
    var errorFileOpening = false
    /**
     * Absolute destination path inside the app's external files directory, set by startProcessing
     * just before getFile runs.
     */
    var filePath: String? = null

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches for the runtime storage permission.
         */
        const val STORAGE_PERMISSION = 999
        /**
         * Request code for the all-files-access settings screen, also used by finishActivity to
         * close it.
         */
        const val MY_PERMISSIONS_REQUEST_MANAGE_STORAGE = 120
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.clear()
        data = intent.data
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.reader_direction
        )
        try {
            // Fills the format string's placeholder with the app name wrapped in bold markup. Any
            // exception is swallowed, so a formatting failure only leaves the titles unchanged.
            val htmlText = String.format(
                getStringRes(R.string.text_first_permission_des),
                "<font><b>" + getStringRes(R.string.app_name) + "</b></font>"
            )
            setTextHtml(mBinding?.firstTitle, htmlText)
            setTextHtml(mBinding?.secondTitle, htmlText)
        } catch (e: Exception) {
        }


        // Runs through donePermission only, so processing starts after a permission path has
        // completed.
        mActionDone = {
            startMainAtc()
        }
        initView()
        // Below API 23 nothing is requested here, and the first screen is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkStoragePermission()) {
                showFirstPermission()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun checkAndroid11Permission() {
        // Only API 30 and above need all-files access; older versions go straight to
        // donePermission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // Tries the per-package settings screen first. If no activity handles it, the
                    // catch opens the general all-files list with the same request code.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(
                        intent,
                        MY_PERMISSIONS_REQUEST_MANAGE_STORAGE
                    )
                } catch (e: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(
                        intent,
                        MY_PERMISSIONS_REQUEST_MANAGE_STORAGE
                    )
                }
                var timer1: CountDownTimer? = null
                // poll until the all-files access is granted, then close the settings screen
                timer1 = object : CountDownTimer(10000, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (Environment.isExternalStorageManager()) {
                            finishActivity(MY_PERMISSIONS_REQUEST_MANAGE_STORAGE)
                            timer1?.cancel()
                            if (Environment.isExternalStorageManager()) {
                                donePermission()
                            }
                        }
                    }

                    override fun onFinish() {
                    }
                }
                timer1.start()
            } else {
                donePermission()
            }
        } else {
            donePermission()
        }
    }

    /**
     * Clears mActionDone whether or not it ran, so the action fires at most once per activity
     * instance.
     */
    private fun donePermission() {
        if (mActionDone != null) {
            mActionDone?.invoke()
        }
        mActionDone = null
    }

    private fun getFile() {
        // Starts on the main dispatcher so the Toast and activity launch after withContext run on
        // the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            val path = withContext(Dispatchers.IO) {
                // Copies the field into a local, so the path handed back to the main dispatcher is
                // the one written to.
                val path = filePath
                retrieveFilePath(data, path)
                path
            }


            val file = File(path)
            // Success is judged by the copy finishing without error and the target file existing.
            if (errorFileOpening || !file.exists()) {
                Toast.makeText(applicationContext, "error", Toast.LENGTH_SHORT).show()
                AnalyticsLogger.trackAllEvents(
                    applicationContext, TrackingEventName.READ_DOCUMENT,
                    "format" to UtilsApp.fileExt(file.path),
                    "action_type" to "start",
                    "action_name" to "error"
                )
            } else {
                AnalyticsLogger.trackAllEvents(
                    applicationContext, TrackingEventName.READ_DOCUMENT,
                    "from" to "device",
                    "format" to UtilsApp.fileExt(file.path),
                    "action_type" to "start",
                    "action_name" to "success"
                )
                ReadDirection().gotToActivityWithAds(
                    this@ExReaderDirection,
                    file.path
                )
                finish()
            }
        }
    }

    private fun initView() {
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.color_white)
    }

    /**
     * The second argument is used as the output file path, not as a bare name. The content behind
     * the Uri is copied there, and any failure, including a missing target directory, only sets
     * errorFileOpening.
     */
    fun retrieveFilePath(uri: Uri?, realFileName: String?) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = if (uri != null) {
                contentResolver.openInputStream(uri)
            } else {
                null
            }
            outputStream = FileOutputStream(realFileName)
            IOUtils.copy(inputStream, outputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            errorFileOpening = true
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setTextHtml(view: TextView?, htmlText: String) {
        try {
            // API 24 and later take a mode flag; older versions use the single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view?.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                view?.text = Html.fromHtml(htmlText)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // On API 30 and later, missing all-files access shows the first screen again. Otherwise a
        // held permission runs the pending action, which is already null after its first run.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !checkStoragePermissionAndroid11()) {
            showFirstPermission()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            donePermission()
        }
    }

    private fun showFirstPermission() {
        mBinding?.loadingContainer?.visibility = View.GONE
        mBinding?.firstContainer?.visibility = View.VISIBLE
        // The single-click listener keeps a fast double tap from issuing two permission requests.
        mBinding?.firstAllowButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkStoragePermission()) {
                        ActivityCompat.requestPermissions(
                            this@ExReaderDirection,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            STORAGE_PERMISSION
                        )
                    } else {
                        startMainAtc()
                    }
                } else {
                    startMainAtc()
                }
            }
        })
    }

    private fun showSecondPermission() {
        mBinding?.secondContainer?.visibility = View.VISIBLE
        mBinding?.firstContainer?.visibility = View.GONE
        mBinding?.secondAllowButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkStoragePermission()) {
                        // Used after a permanent denial, since the runtime dialog will no longer
                        // appear; it opens this app's details page in system settings.
                        startActivity(
                            Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse(String.format("package:%s", packageName))
                            )
                        )
                    } else {
                        startMainAtc()
                    }
                } else {
                    startMainAtc()
                }
            }
        })
    }

    /**
     * Guards against being reached without permission, or after finish, for example from the
     * polling timer or onResume.
     */
    private fun startMainAtc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkStoragePermission()) return
        }

        if (isDestroyed || isFinishing) return

        mBinding?.firstContainer?.visibility = View.GONE
        mBinding?.loadingContainer?.visibility = View.GONE

        startProcessing()
    }

    private fun startProcessing() {
        // A non-null result is opened directly. Null means the Uri has no usable file path, so its
        // content must be copied.
        val realPathFromURI = RealPathUtil.getRealPath(this, data)
        if (realPathFromURI == null) {
            val realFileName = getFileNameByUri(this, data)
            val baseDir = getExternalFilesDir(null)
            val target = File(baseDir, realFileName)
            // Rejects a blank name and any name whose canonical target falls outside the files
            // directory, then closes the activity.
            if (realFileName.isBlank() || !isInsideDir(baseDir, target)) {
                Toast.makeText(this, "error reading file", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                filePath = target.absolutePath
                getFile()
            }

        } else {
            AnalyticsLogger.trackAllEvents(
                this, TrackingEventName.READ_DOCUMENT,
                "from" to "device",
                "format" to UtilsApp.fileExt(realPathFromURI),
                "action_type" to "start",
                "action_name" to "success"
            )
            ReadDirection().gotToActivityWithAds(
                this,
                realPathFromURI
            )
            finish()
        }


    }

    private fun isInsideDir(baseDir: File?, target: File): Boolean {
        return try {
            // Appending the separator makes a sibling such as files2/x fail the files prefix. A
            // name like ../x resolves outside the base and also returns false.
            val basePath = (baseDir ?: File("")).canonicalFile.path
            target.canonicalFile.path.startsWith(basePath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    fun getFileNameByUri(context: Context, uri: Uri?): String {
        // Returned for a null Uri, for a content query with no row, and when any step throws.
        var filename = "unknown"
        if (uri == null) {
            return filename
        }
        try {
            if (uri.scheme.toString().compareTo("content") == 0) {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val displayNameIndex: Int =
                            cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        // Parsing the display name and taking its last segment keeps only the
                        // final part. For example, a/b.pdf becomes b.pdf, while report.docx stays
                        // report.docx.
                        filename =
                            Uri.parse(cursor.getString(displayNameIndex)).lastPathSegment.toString()
                    }
                } finally {
                    cursor?.close()
                }
            } else {
                //If scheme is a File
                val scheme = uri.scheme
                if (scheme != null && scheme.compareTo("file") == 0) {
                    filename = uri.lastPathSegment.toString()
                } else {
                    filename = "unknown_" + uri.lastPathSegment
                }
            }
        } catch (e: java.lang.Exception) {
        }
        return filename
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == STORAGE_PERMISSION) {
            // A grant continues to the all-files check, which on older versions goes straight to
            // donePermission.
            if (isGranted(grantResults)) {
                checkAndroid11Permission()
            } else {
                Toast.makeText(this, R.string.grantfailed, Toast.LENGTH_SHORT).show()
                // After a denial, a false rationale flag means the user chose not to be asked
                // again, so the settings-based second screen is shown instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    showSecondPermission()
                }
            }
        }
    }
}
