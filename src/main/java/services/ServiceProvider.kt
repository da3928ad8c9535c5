package services

import android.content.Context
import javax.inject.Inject

/** Looks up the platform's system services for a screen (injected into the settings sheet). */
class ServiceProvider @Inject constructor(private val context: Context) {
    fun <T : Any> get(type: Class<T>): T? = context.getSystemService(type)
}
