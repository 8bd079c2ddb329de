/*
 * Hands each activity to the Koin-provided PermissionsManager and forwards permission results to
 * it, so that one object both asks for access and gets the answer.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.activities.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.misc.PermissionsManager
import org.koin.android.ext.android.inject

/** The music screens' base: asks for read access to audio through the shared PermissionsManager. */
abstract class PermissionsActivity : AppCompatActivity() {
    protected val permissionsManager: PermissionsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, so work started during the superclass step already finds
        // the activity.
        permissionsManager.attach(this)
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permission names are dropped.
        permissionsManager.onRequestPermissionsResult(requestCode, grantResults)
    }
}
