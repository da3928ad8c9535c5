/*
 * Builds the persistence objects by type code, most of them layered on one SecureStore. Type 0
 * makes that store over a private shared-preferences file of the storage's context. Types 1, 2, 3
 * and 5 wrap the SecureStore from the storage's secureStore Lazy in an auth store, a group store,
 * an up/down preset store and a base-URL storage broker. Types 6 and 7 build the auth session and
 * group view model on the auth and group stores, type 4 makes the processing parameter cache over
 * its own preferences file, and any other code builds and publishes the PresetStore.
 */
package app.di4

import android.content.Context
import app.BrandThemeConfigurator as ThemeInitializer
import app.auth4.AuthSession
import app.json.MoshiHolder.moshi as GroupStoreDefaults
import app.holder2.DeviceManager
import app.media3.AppHelper
import app.mimi.GroupViewModel
import app.resolution.PresetStore
import app.store2.Logger2
import core.AnalyticsProvider
import io.mimi.sdk.core.internal.api.resolution.cache.PersistentBaseUrlStorageBroker
import io.mimi.sdk.core.securestore.AuthStore
import io.mimi.sdk.core.securestore.GroupStore
import io.mimi.sdk.core.securestore.PersistentAuthStore
import io.mimi.sdk.core.securestore.SecureStore
import io.mimi.sdk.core.securestore.UpDownPresetStore
import io.mimi.sdk.core.securestore.UpDownPresetStoreImpl
import processing.SharedPrefsParamCache

/**
 * The storage's context must be a Context, and its secureStore, authStore, groupStore and
 * upDownPresetStore fields must be Lazies of the matching types. A mismatch throws
 * ClassCastException when that case runs.
 */
internal class StorageFactory(scope: Logger2, storage: DeviceManager, type: Int) : () -> Any {

    private val type = type

    private val scope = scope

    private val storage = storage

    override fun invoke(): Any {
        when (this.type) {
            0 -> {
                SecureStore.MODE
                val context = this.storage.context
                val context2 = context as Context
                // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
                val secureStore = context2.getSharedPreferences("mimi_core", 0)
                val instance = SecureStore(secureStore)
                val string = "Instance created: ${SecureStore::class.java.simpleName} (tag=${instance.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string, null as Throwable?)
                return instance
            }
            1 -> {
                // Cases 1, 2, 3 and 5 all read this same Lazy, so they share the one SecureStore
                // it caches; whichever runs first builds it if it has not been made yet.
                val secureStore2 = this.storage.secureStore
                val obj = (secureStore2 as Lazy<*>).value
                val obj2 = obj as SecureStore
                val instance2 = PersistentAuthStore(obj2)
                val string2 = "Instance created: PersistentAuthStore (tag=${instance2.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string2, null as Throwable?)
                return instance2
            }
            2 -> {
                val secureStore3 = this.storage.secureStore
                val obj3 = (secureStore3 as Lazy<*>).value
                val obj4 = obj3 as SecureStore
                // GroupStore gets the shared Moshi instance from MoshiHolder, imported here under
                // another name.
                val instance3 = GroupStore(obj4, GroupStoreDefaults)
                val string3 = "Instance created: GroupStore (tag=${instance3.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string3, null as Throwable?)
                return instance3
            }
            3 -> {
                val secureStore4 = this.storage.secureStore
                val obj5 = (secureStore4 as Lazy<*>).value
                val obj6 = obj5 as SecureStore
                val instance4 = UpDownPresetStoreImpl(obj6)
                val string4 = "Instance created: UpDownPresetStoreImpl (tag=${instance4.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string4, null as Throwable?)
                return instance4
            }
            4 -> {
                val context3 = this.storage.context
                val context4 = context3 as Context
                val sharedPrefsParamCache = context4.getSharedPreferences("mimi_processing_cache", 0)
                // If getSharedPreferences returns null, this case returns nothing, and control
                // leaves the when and reaches the throw at the end.
                if (sharedPrefsParamCache == null) {
                } else {
                    val instance5 = SharedPrefsParamCache(sharedPrefsParamCache)
                    val string5 = "Instance created: ${SharedPrefsParamCache::class.java.simpleName} (tag=${instance5.hashCode()})"
                    AppHelper.createLogEntry(this.scope.tag, 3, string5, null as Throwable?)
                    return instance5
                }
            }
            5 -> {
                val secureStore5 = this.storage.secureStore
                val obj7 = (secureStore5 as Lazy<*>).value
                val obj8 = obj7 as SecureStore
                val instance6 = PersistentBaseUrlStorageBroker(obj8)
                val string6 = "Instance created: PersistentBaseUrlStorageBroker (tag=${instance6.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string6, null as Throwable?)
                return instance6
            }
            6 -> {
                val authStore = this.storage.authStore
                val obj9 = (authStore as Lazy<*>).value
                val obj10 = obj9 as AuthStore
                // AuthSession wraps the AuthStore held in the storage's authStore Lazy.
                val authSession2 = AuthSession(obj10)
                val string7 = "Instance created: ${AuthSession::class.java.simpleName} (tag=${authSession2.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string7, null as Throwable?)
                return authSession2
            }
            7 -> {
                val groupStore = this.storage.groupStore
                val obj11 = (groupStore as Lazy<*>).value
                val obj12 = obj11 as GroupStore
                val groupViewModel2 = GroupViewModel(obj12)
                val string8 = "Instance created: ${GroupViewModel::class.java.simpleName} (tag=${groupViewModel2.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string8, null as Throwable?)
                return groupViewModel2
            }
            else -> {
                val upDownPresetStore = this.storage.upDownPresetStore
                val obj13 = (upDownPresetStore as Lazy<*>).value
                val obj14 = obj13 as UpDownPresetStore
                // The else branch covers code 8 and every other unmatched value. The PresetStore
                // pairs the up/down preset store with a theme configurator made with 13.
                val obj15 = ThemeInitializer(13)
                val obj16 = PresetStore(obj14, obj15)
                // The hearing-test view model is built with the SDK core's preset store.
                AnalyticsProvider.presetStore = obj16
                val string9 = "Instance created: ${PresetStore::class.java.simpleName} (tag=${obj16.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string9, null as Throwable?)
                return obj16
            }
        }
        // Reached only from case 4 when no preferences object was returned; every other branch
        // returns.
        throw java.lang.IllegalStateException("PreferencesFactory not yet set up")
    }
}
