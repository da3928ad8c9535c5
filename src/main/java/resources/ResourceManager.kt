package resources

import android.content.Context

/** Gives access to the app's resources (strings) through the application context. */
class ResourceManager(@JvmField val context: Context)
