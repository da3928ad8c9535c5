/*
 * Creates view models in one of three ways selected by kind, with argument holding what that way
 * needs. Kind 0 picks the matching initializer. Kind 1 builds a component from an AudioStateHolder
 * and chooses between a provider keyed by class name and a creation callback taken from the
 * extras. Any other kind builds a ViewModelProviderImpl from the application's EntryPoint2,
 * reached through a HostActivity. Each branch casts argument without a check, so kind and argument
 * must be set together.
 */
package app.viewmodel

import app.di3.ActivityRetainedComponent
import app.di3.ServiceComponent2
import app.di3.ViewModelComponentImpl
import app.misc.DispatchHolder
import app.ui.compose3.ComposeHelpers
import app.util5.CommonUtils
import app.collect.ImmutableMapBuilder
import app.audio.AudioStateHolder
import app.inject.MapUtils
import app.hilt.AssistedFactoryHolder
import app.hilt.CreationCallbackKeyHolder
import app.hilt.HiltViewModelFactory
import app.entry.EntryPoint2
import app.entry.ViewModelProviderImpl
import javax.inject.Provider
import app.host.HostActivity
import androidx.lifecycle.m0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.w0_2
import com.google.common.collect.i0_2
import com.google.common.collect.s_2
import com.jieli.bluetooth.bean.a_2
import java.io.Closeable

internal class ViewModelFactory : w0_2 {
    val kind: Int
    val argument: Any?

    internal constructor(initializers: Array<ViewModelInitializer>) {
        this.kind = 0
        this.argument = initializers
    }

    /**
     * Callers must pair kind with its argument type: an initializer array for 0, an
     * AudioStateHolder for 1 and a HostActivity for anything else. A mismatch shows up as
     * ClassCastException only when c runs.
     */
    constructor(argument: Any?, kind: Int) {
        this.kind = kind
        this.argument = argument
    }

    override fun c(modelClass: Class<*>, extras: MutableCreationExtras): u0_2 {
        var viewModel: u0_2?
        return when (kind) {
            0 -> {
                // Converted so it can be compared with the KClass stored in each initializer.
                val modelClass = ComposeHelpers.kotlinClassOf(modelClass)
                val initializers = argument as Array<ViewModelInitializer>
                // The first match wins, so with duplicate classes the earliest initializer is
                // used; copyOf leaves the caller's array untouched.
                viewModel = initializers.copyOf().firstOrNull { it -> it.clazz == modelClass }?.initializer?.invoke(extras)
                // An empty array or no matching class ends here.
                viewModel ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
            }

            1 -> {
                val holder = AssistedFactoryHolder()
                val savedStateHandle = p0_2.e(extras)
                val audioState = argument as AudioStateHolder
                // Must come before the component is built, because the component reads the handle
                // back from this holder; each call replaces the previous handle.
                audioState.savedStateHandle = savedStateHandle
                val component = ViewModelComponentImpl(
                    audioState.serviceComponent as ServiceComponent2,
                    audioState.activityComponent as ActivityRetainedComponent,
                    audioState.savedStateHandle as m0_2,
                )
                val hiltClass = MapUtils.getEntryPoint(HiltViewModelFactory::class.java, component) as ViewModelComponentImpl
                s_2.d(20, "expectedSize")
                // Looked up by modelClass.name, so only classes whose names are keys here can get
                // a provider.
                val providers = ImmutableMapBuilder<Any, Any>(20).apply {
                    put("k9.b", hiltClass.providerC)
                    put("y9.d", hiltClass.providerE)
                    put("X8.k", hiltClass.providerF)
                    put("c9.D0", hiltClass.providerH)
                    put("j9.i", hiltClass.providerI)
                    put("h9.A", hiltClass.providerJ)
                    put("Y8.j", hiltClass.providerK)
                    put("n9.f", hiltClass.providerL)
                    put("n9.z", hiltClass.providerM)
                    put("z9.f", hiltClass.providerN)
                    put("o9.m", hiltClass.providerO)
                    put("s9.B", hiltClass.providerP)
                    put("com.rentenia.earbuds.presentation.scanning.permissions.b", hiltClass.providerQ)
                    put("p9.k", hiltClass.providerR)
                    put("C9.G", hiltClass.providerS)
                    put("J9.b0", hiltClass.providerU)
                    put("M9.m", hiltClass.providerV)
                    put("V9.f", hiltClass.providerX)
                    put("W9.n", hiltClass.providerY)
                    put("W9.r", hiltClass.providerZ)
                }
                val provider = providers.build(true).get(modelClass.name) as Provider<*>?
                val creationCallback = CreationCallbackKeyHolder.key
                // Null when the extras carry no entry for the callback key.
                val callback = extras.extras.get(creationCallback) as ((Any?) -> Any?)?
                MapUtils.getEntryPoint(HiltViewModelFactory::class.java, component)
                val assistedContextClass = i0_2.g.get(modelClass)
                // Only two cases yield a model. With no i0_2.g entry, there is no callback and the
                // provider is used. With an entry, there is no provider and the callback is
                // invoked with that entry. Every other case throws, with AssertionError when both
                // an entry and a provider exist.
                viewModel = if (assistedContextClass == null) {
                    if (callback != null) {
                        throw IllegalStateException(a_2.l(modelClass, StringBuilder("Found creation callback but class "), " does not have an assisted factory specified in @HiltViewModel."))
                    }

                    if (provider != null) {
                        provider.get() as u0_2
                    } else {
                        throw IllegalStateException(a_2.l(modelClass, StringBuilder("Expected the @HiltViewModel-annotated class "), " to be available in the multi-binding of @HiltViewModelMap but none was found."))
                    }
                } else if (provider != null) {
                    throw AssertionError(a_2.l(modelClass, StringBuilder("Found the @HiltViewModel-annotated class "), " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."))
                } else if (callback == null) {
                    throw IllegalStateException(a_2.l(modelClass, StringBuilder("Found @HiltViewModel-annotated class "), " using @AssistedInject but no creation callback was provided in CreationExtras."))
                } else {
                    callback.invoke(assistedContextClass) as u0_2
                }
                // The per-call holder is disposed when the view model is closed, so its lifetime
                // ends with the model's.
                val closeable = Closeable { holder.dispose() }
                viewModel.addCloseable(closeable)
                viewModel
            }

            else -> {
                val delegate = DispatchHolder(extras, 4, false)
                // The HostActivity only supplies its application context, from which the
                // application and its EntryPoint2 are resolved.
                val appComponent = MapUtils.getEntryPoint(EntryPoint2::class.java, CommonUtils.findApplication((argument as HostActivity).applicationContext)) as EntryPoint2
                val serviceComponent = (appComponent as ServiceComponent2).self
                // Each call wraps the service component in a new ActivityRetainedComponent.
                ViewModelProviderImpl(ActivityRetainedComponent(serviceComponent), delegate)
            }
        }
    }
}
