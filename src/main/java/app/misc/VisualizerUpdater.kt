package app.misc

import android.view.View

/** Redraws the visualizer bars about ten times a second while it is posted. */
class VisualizerUpdater(private val view: View) : Runnable {
    override fun run() {
        view.invalidate()
        view.postDelayed(this, 100)
    }
}
