package com.welnoren.file.explorer.manager.feature.analyze.detail

/** No-op string callback. */
val NoOpStringCallback: (String) -> Unit = {}
