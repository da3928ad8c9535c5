package app.shared

import android.content.Context
import app.appkit2.Environment2
import app.injection.ConfigDataModule
import app.injection.KitContainerAccess
import app.injection.ManifestModule
import app.injection.kitManifestRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dispatchers.CoroutineDispatchers

/**
 * The kit container's shared bindings by id (DependencyContainer): 28 the coroutine dispatchers
 * (Dispatchers.IO / Main / Default, as the interface gives them). Id 29 has no reader and fails
 * when read.
 */
class IndexedProviders(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        28 -> object : CoroutineDispatchers {}
        else -> throw IllegalArgumentException("IndexedProviders kind $kind")
    }
}

/**
 * The container's bindings over a captured value and the container (the same ids as the merged
 * app.dispatch.DispatchedInvoker): 6 the config data module over the application context, 7 the
 * manifest module of the environment. Id 8 (ConfigurationService's client) has no reader and
 * fails when read.
 */
class PairedProviders(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> ConfigDataModule(
            first as Context,
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(),
            (second as KitContainerAccess).containerDispatchers(),
        )
        7 -> {
            val container = second as KitContainerAccess
            ManifestModule(lazy { kitManifestRepository(first as Environment2, container.containerContext()) })
        }
        else -> throw IllegalArgumentException("PairedProviders kind $kind")
    }
}
