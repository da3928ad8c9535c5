package helpers

import android.content.Context
import javax.inject.Inject

/** Hands screens the application's Context (injected into the settings sheet). */
class ContextHelper @Inject constructor(val context: Context)
