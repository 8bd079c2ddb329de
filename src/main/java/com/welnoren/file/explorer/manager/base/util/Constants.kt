package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.FUNCTION

class Constants {
    companion object {
        /** Thermal files whose first line is a CPU temperature in milli-degrees Celsius. */
        val LIST_CMD_TEMP: List<String> = listOf(
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
            "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
            "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
            "/sys/devices/platform/tegra_tmon/temp1_input",
            "/sys/kernel/debug/tegra_thermal/temp_tj",
            "/sys/devices/platform/s5p-tmu/temperature",
            "/sys/class/thermal/thermal_zone1/temp",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/virtual/thermal/thermal_zone1/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/class/thermal/thermal_zone3/temp",
            "/sys/class/thermal/thermal_zone4/temp",
            "/sys/devices/platform/s5p-tmu/curr_temp"
        )

        /** The cleaner functions the result screen suggests next, in this order. */
        val LST_SUGGEST: List<FUNCTION> = listOf(
            FUNCTION.JUNK_FILE,
            FUNCTION.PHONE_BOOST,
            FUNCTION.CPU_COOLER,
            FUNCTION.POWER_SAVING
        )

        /** Column titles of the spreadsheet viewer: A to Z, then AA to ZZ. */
        @JvmField
        val EXCEL_HEADER: Array<String> = run {
            val letters = ('A'..'Z').map { it.toString() }
            (letters + letters.flatMap { a -> letters.map { b -> a + b } }).toTypedArray()
        }
    }
}
