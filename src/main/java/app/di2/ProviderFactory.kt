/*
 * Builds one Context-bound object per integer type, as a () -> Any of the same shape
 * ComponentProvider uses. Most branches wrap the Context in an app class, three fetch Android
 * system services, one calls ServiceFactory.create, and two configure caches. Nothing is cached
 * here: each invoke call makes or fetches an object again.
 */
package app.di2

import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import app.config.ExperienceConfigContext
import app.context.ApplicationContextHolder
import app.content.FilesPathProvider
import app.clipboard.ContextHolder
import coil.memory.MemoryCache
import quaridex.manifest.ManifestHolder
import media.MediaProvider
import okhttp3.Cache as CertificateCache
import platform.ServiceFactory
import state.AppStateHolder
import storage.StorageProvider
import java.io.File

/**
 * Creates the Context-bound dependency selected by [type].
 */
class ProviderFactory(
    private val context: Context,
    // Selects which dependency this provider instance should create.
    private val type: Int
) : () -> Any {

    /**
     * Types 0 through 12 each have their own branch; negative or larger values all build a
     * ManifestHolder.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> FilesPathProvider(context)

            1 -> ApplicationContextHolder(context)

            2 -> AppStateHolder(context)

            3 -> StorageProvider(context)

            4 -> ContextHolder(context)

            // 5 MiB cache stored under the app's cache directory.
            5 -> CertificateCache(
                File(context.cacheDir, "cert_cache"),
                5L * 1024L * 1024L
            )

            6 -> ExperienceConfigContext(context)

            7 -> ServiceFactory.create(context)

            // The casts target non-null types, so a null from getSystemService throws instead of
            // being returned.
            8 -> context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            9 -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            10 -> MediaProvider(context)

            11 -> context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Caps the Coil memory cache at 0.15 of the app's available memory. The builder is
            // changed in place, so the values its calls return can be ignored.
            12 -> {
                val builder = MemoryCache.Builder(context)
                builder.maxSizePercent(0.15)
                builder.build()
            }

            else -> ManifestHolder(context)
        }
    }
}
