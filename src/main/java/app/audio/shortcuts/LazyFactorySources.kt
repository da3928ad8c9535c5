package app.audio.shortcuts

import app.di11.ApiComponent
import java.io.File
import okhttp3.Cache

/**
 * The HTTP cache of the play kit's API component: a response cache in the app's cache folder, as
 * app.di11.QuariDexHttpClientFactory sets it (LazyFactory kind 5 reads it as `preferences.value
 * .lazyService.value`).
 */
internal class HttpCacheHolder(component: ApiComponent) {
    val lazyService: Lazy<Cache> = lazy {
        Cache(File(component.contextResource.value.applicationContext.cacheDir, "quaridex_http"), 10L * 1024 * 1024)
    }
}

internal val ApiComponent.preferences: Lazy<HttpCacheHolder>
    get() = lazyOf(HttpCacheHolder(this))
