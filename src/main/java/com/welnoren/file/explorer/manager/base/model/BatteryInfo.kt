package com.welnoren.file.explorer.manager.base.model

/**
 * The battery state that BatteryStatusRvr copies from each ACTION_BATTERY_CHANGED broadcast.
 */
class BatteryInfo {
    var level: Int = 0
    var scale: Int = -1
    var temperature: Int = -1
    var voltage: Int = -1
    var status: Int = -1
    var technology: String? = null
}
