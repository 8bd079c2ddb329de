/*
 * Drives ExReaderDirection with VIEW intents and checks which activity it starts for each
 * document, and how it reacts when storage access is refused. The first test grants access through
 * viewFromAnotherApp, starts the activity with a file URI and a MIME type, and reads the intent it
 * started from the application's queue. The second test starts with no access. It walks the two
 * permission panels by clicking their buttons and by handing back a denial.
 */
package com.welnoren.file.explorer.manager.base.office

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.os.Process
import android.content.pm.PackageManager
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.base.office.activity.EzDocumentActivity
import com.welnoren.file.explorer.manager.base.office.activity.EzOfficeViewActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ExReaderDirectionTest {

    /** Opens the file as another app's VIEW intent would, and returns what was started for it. */
    private fun viewFromAnotherApp(file: File, mime: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Both the runtime permission and the all-files app op are granted, so the activity should
        // skip its permission panels and forward the file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime)
        Robolectric.buildActivity(ExReaderDirection::class.java, intent).setup()
        // The looper is drained so that any forwarding posted during setup has run before the
        // queue is read. nextStartedActivity removes the intent it returns, so each call sees its
        // own launch.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aDocumentFromAnotherAppOpensInTheViewerForItsType() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val pdf = File(dir, "report.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val started = viewFromAnotherApp(pdf, "application/pdf")
        assertEquals(EzDocumentActivity::class.java.name, started.component!!.className)
        assertEquals(Uri.fromFile(pdf), started.data)

        // The helper runs a second time in the same test. Because the first call already took its
        // intent off the queue, this check sees only the launch for minutes.docx. Office files
        // travel by path and a type name in extras, not by data URI.
        val doc = File(dir, "minutes.docx").apply { writeText("x") }
        val office = viewFromAnotherApp(doc, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        assertEquals(EzOfficeViewActivity::class.java.name, office.component!!.className)
        assertEquals("DOCX", office.getStringExtra("file_type"))
        assertEquals(doc.path, office.getStringExtra("file_path"))
    }

    @Test
    fun aDenialThatWillNotBeAskedAgainShowsTheSettingsPanel() {
        // Nothing is granted in this test, so the activity should open on its first permission
        // panel instead of forwarding the PDF.
        val pdf = File(RuntimeEnvironment.getApplication().filesDir, "notes.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")
        val activity = Robolectric.buildActivity(ExReaderDirection::class.java, intent).setup().get()
        FromHome.settle(1)
        // without storage access the first panel asks for it
        FromHome.click(activity.findViewById<View>(R.id.firstPermission_btnAllow)!!)
        // The denial goes straight to the activity, with the request code it uses, in place of the
        // system dialog that the allow button would bring up.
        activity.onRequestPermissionsResult(
            ExReaderDirection.STORAGE_PERMISSION, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        FromHome.settle(1)
        // the second panel sends the user to the app's settings
        FromHome.click(activity.findViewById<View>(R.id.secondPermission_btnAllow)!!)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
