package com.welnoren.file.explorer.manager.feature.analyze.detail

/** No-op int callback. */
val NoOpIntCallback: (Int) -> Unit = {}
