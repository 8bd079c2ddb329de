package com.welnoren.file.explorer.manager.feature.music_player.ui.activities

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/** The Cast notification's and media options' expanded controller (named by CastOptionsProvider). */
class ExpandedControlsActivity : ExpandedControllerActivity()
