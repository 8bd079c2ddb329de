package app.shared.misc

/**
 * Build facts ACRA puts into its reports (it reads these static fields by name).
 */
object AppBuildConfig {
    @JvmField val DEBUG: Boolean = false
    @JvmField val APPLICATION_ID: String = "com.exfile.explorer.filemanager.fileexplorer"
    @JvmField val BUILD_TYPE: String = "release"
    @JvmField val VERSION_CODE: Int = 1
    @JvmField val VERSION_NAME: String = "1.0"
}
