package com.welnoren.file.explorer.manager.feature.cloud.detail

import app.misc.lz0
import app.misc.xd1
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

private suspend fun remoteFileLookup(showDetail: Boolean, client: lz0, item: HomeSubListDto) =
        try {
            when {
                showDetail -> client.m().d(item.path, xd1().apply {
                    x(true)
                }).j()
                else -> client.m().a(item.path).j()
            }
        } catch (e: Exception) {
            // Any exception, including CancellationException, becomes Unit. Callers get Any and
            // must check its type.
            Unit
        }
