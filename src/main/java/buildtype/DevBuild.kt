package buildtype

import app.build.BrandBuildType
import app.build.Environment2

/** Whether [settings] describe a development build (the app name then gets the " Dev" suffix). */
fun isDevBuild(settings: BrandBuildType): Boolean = settings.buildType == Environment2.DEV
