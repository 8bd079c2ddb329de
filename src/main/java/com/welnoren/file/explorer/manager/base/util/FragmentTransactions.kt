package com.welnoren.file.explorer.manager.base.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.exfile.explorer.filemanager.fileexplorer.R

/**
 * Adds next on top of current in containerId, sliding in when animate is set, and puts it on the
 * back stack under tag when addToBackStack is set. The current screen stays underneath;
 * the new screen's clickable root keeps taps from reaching it.
 */
fun AppCompatActivity.addFragmentWithAnimation(
    current: Fragment?,
    next: Fragment,
    tag: String,
    containerId: Int = R.id.mainFrameLayoutContainer,
    addToBackStack: Boolean = true,
    animate: Boolean = true,
) {
    if (supportFragmentManager.isStateSaved) return
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) {
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
        )
    }
    transaction.add(containerId, next, tag)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    transaction.commit()
}

/** Same as addFragmentWithAnimation, never sliding: the last argument is taken and not used. */
fun AppCompatActivity.addFragmentWithNoAnimation(
    current: Fragment?,
    next: Fragment,
    tag: String,
    containerId: Int = R.id.mainFrameLayoutContainer,
    addToBackStack: Boolean = true,
    animate: Boolean = false,
) {
    addFragmentWithAnimation(current, next, tag, containerId, addToBackStack, false)
}
