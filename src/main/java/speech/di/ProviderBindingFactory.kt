package speech.di

import android.content.SharedPreferences
import di.core.Supplier
import speech.module.PreferencesModule

/**
 * Kind 0: the settings reader of a PreferencesModule over the preferences [dependency] gives.
 * Kind 1: hands on what [dependency] gives (a binding of one type to another).
 */
class ProviderBindingFactory(
    private val module: PreferencesModule?,
    private val dependency: Supplier<*>,
    private val kind: Int
) : Supplier<Any?> {

    constructor(dependency: Supplier<*>, kind: Int) : this(null, dependency, kind)

    override fun get(): Any? = when (kind) {
        0 -> module!!.providePreferencesApi(dependency.get() as SharedPreferences)
        else -> dependency.get()
    }
}
