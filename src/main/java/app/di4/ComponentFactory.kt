/*
 * Works as a deferred builder whose kind selects the work. Kind 0 assembles a Retrofit instance,
 * kind 1 a TestsManager, and kind 2 creates a view by name. Any other kind forwards its arguments
 * to a method on owner. The five untyped values are cast per branch, and their meaning changes
 * between kinds: delegate is a NetworkModule in kind 0 but the view name in kind 2.
 */
package app.di4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import api.baseurl.ApiBaseUrlRepository
import app.auth3.TestResultsSource
import app.holder2.DeviceManager
import app.store2.Logger2
import app.inflation.InflaterFactory
import app.json.MoshiHolder
import app.media3.AppHelper
import app.network.NetworkInterceptor
import app.partner.DeferredProvider
import app.support.SizeLimit
import app.tests.TestsManager
import app.tests.TestsRepository
import app.testsetup.TestsModule
import io.RepositoryModule
import io.mimi.sdk.core.api.AuthInterceptor
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.VersionInterceptor
import io.mimi.sdk.core.api.interceptor.BaseUrlRewriter
import io.mimi.sdk.core.api.interceptor.DynamicBaseUrlInterceptor
import io.mimi.sdk.core.api.tests.TestsApiClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// Builds Retrofit, the tests manager, inflated views or updates parameters, selected by kind.
internal class ComponentFactory(private val kind: Int, private val owner: Any?, private val delegate: Any?, private val data: Any?, private val extra: Any?, private val context: Any?) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val baseUrlInterceptor = DynamicBaseUrlInterceptor(BaseUrlRewriter(), (this.delegate as NetworkModule).core.apiBaseUrlRepository.value as ApiBaseUrlRepository)
            val module = this.delegate as NetworkModule
            val clientProvider = DeferredProvider(module, 11)
            // The auth interceptor gets three callbacks over the same RepositoryModule.
            // UserTokenProvider kind 0 reads the current user and kind 1 the current tokens.
            // TokenWriteCallback kind 0 stores new tokens and blocks the calling thread until the
            // write completes.
            val messageFn = UserTokenProvider(0, this.data as RepositoryModule)
            val tokenSupplier = UserTokenProvider(1, this.data as RepositoryModule)
            val tokenCallback = TokenWriteCallback(0, this.data as RepositoryModule)
            val moshi = MoshiHolder.moshi
            val authInterceptor = AuthInterceptor(clientProvider, extra as ClientCredentials, messageFn, tokenSupplier, tokenCallback, moshi)
            val opBuilder = ix.H_2().apply {
                w = jx.b_2.b(15L, TimeUnit.SECONDS)
                // Interceptors are appended in this order, with the base-URL interceptor first and
                // the xx.c_2 instance last.
                c.add(baseUrlInterceptor)
                c.add(VersionInterceptor())
                c.add(authInterceptor)
                // The application context is fetched here but not used.
                (this@ComponentFactory.context as Context).applicationContext
                c.add(NetworkInterceptor(2))
                val httpout = xx.c_2().also { it.a(xx.a_2.NONE) }
                c.add(httpout)
            }
            val retrofit = Retrofit.Builder().baseUrl("https://undefined/").client(ix.I_2(opBuilder)).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            val tag = retrofit?.hashCode() ?: 0
            AppHelper.createLogEntry((this.owner as Logger2).tag, 3, "Instance created: Retrofit (tag=${tag})", null)
            retrofit
        }
        1 -> {
            val testsClient = (this.delegate as NetworkModule).testsApiClient.value as TestsApiClient
            // Both the tests client and localStore are lazies forced here, so building the manager
            // may create them.
            val testsRepo = ((this.data as RepositoryModule).localStore as Lazy<*>).value as TestsRepository
            val t2s = (extra as DeviceManager).instance.value as TestResultsSource
            // The module is only checked here; the size limit is fixed.
            context as TestsModule
            val prov = SizeLimit(16)
            val service = TestsManager(testsClient, testsRepo, t2s, prov)
            AppHelper.createLogEntry((owner as Logger2).tag, 3, "Instance created: ${TestsManager::class.java.simpleName} (tag=${service.hashCode()})", null)
            service
        }
        2 -> {
            val factory = owner as InflaterFactory
            val parent = data as View?
            val name = delegate as String
            val ctx = context as Context
            val attrs = extra as AttributeSet
            // Lookup order starts with the delegate and the caller's context. Only if that throws
            // does it retry the delegate with baseContext, and an exception from that retry is not
            // caught. A null from either step falls through to LayoutInflater.createView with no
            // prefix, and a failure there gives null.
            val first = runCatching { factory.viewDelegate.createView(parent, name, ctx, attrs) }
            // On failure, retry once with the factory's own context.
            var result = (if (first.exceptionOrNull() != null) {
                factory.viewDelegate.createView(parent, name, factory.baseContext, attrs)
            } else {
                first.getOrNull()
            }) as View?
            if (result == null) {
                result = runCatching {
                    val lif = LayoutInflater.from(ctx)
                    lif.createView(ctx, name, null, attrs)
                }.getOrNull()
            }
            // The name WebView always gets a new WebView on the wrapped context, discarding
            // whatever the earlier steps produced.
            if (name == "WebView") {
                result = WebView(factory.contextWrapper.wrap(ctx), attrs)
            }
            if (result is WebView && name != "WebView") {
                val web = result
                val constructors = web.javaClass.constructors
                // A WebView subclass created under another name is rebuilt by reflection through
                // its (Context, AttributeSet) constructor on the wrapped context. With no such
                // constructor, the result becomes null.
                val wvg = constructors.firstOrNull {
                    it.parameterTypes.size == 2 && (it.parameterTypes[0] == Context::class.java && it.parameterTypes[1] == AttributeSet::class.java)
                }
                result = wvg?.newInstance(factory.contextWrapper.wrap(ctx), attrs) as View?
            }
            // SearchView likewise returns a fresh instance and drops the earlier result, but this
            // one is built on the unwrapped ctx.
            if (name == "SearchView") {
                SearchView(ctx, attrs)
            } else {
                result
            }
        }
        else -> {
            (this.owner as r1.v_2).j(delegate as () -> Unit, extra as r1.y_2, context as String, data as n1.m_2)
            Unit
        }
    }
}
