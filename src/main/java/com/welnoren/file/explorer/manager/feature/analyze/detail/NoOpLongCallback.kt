package com.welnoren.file.explorer.manager.feature.analyze.detail

/** No-op long callback. */
val NoOpLongCallback: (Long) -> Unit = {}
