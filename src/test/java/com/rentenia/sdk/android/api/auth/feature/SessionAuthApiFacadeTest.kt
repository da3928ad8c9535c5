/*
 * Checks the three outcomes of sendClientHello on the session-auth API that
 * SessionAuthApiFactoryImpl builds. A BOS_RPC feature fails with MsdkServiceUnavailableException.
 * A PLUGIN feature with a coroutine scope fails with the message "Plugin call required". A PLUGIN
 * feature without a scope fails with UninitializedPluginScopeException. Each call waits up to five
 * seconds for termination before its error is checked.
 */
package com.rentenia.sdk.android.api.auth.feature

import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.auth.ClientHello
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.exceptions.api.UninitializedPluginScopeException
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionAuthApiFacadeTest {
    /**
     * A single CorePlugin object that overrides no members.
     */
    private val plugins = Observable.just(listOf<CorePlugin>(object : CorePlugin {}))
    private val scope = CoroutineRxScope(TrampolineSchedulers, CoroutineScope(Dispatchers.Unconfined))
    private val hello = ClientHello(byteArrayOf(1, 2))

    /**
     * The feature type is whichever FeatureType comes first; only the service type differs between
     * the three cases.
     */
    private fun feature(type: FeatureServiceType) = Feature(FeatureType.values().first(), type)

    /** Built through the factory the SDK uses (real Dagger parent + unavailable subcomponent). */
    @Test
    fun clientHelloIsUnavailableNativelyAndNeedsThePluginScopeForAPluginFeature() {
        SessionAuthApiFactoryImpl.create(feature(FeatureServiceType.BOS_RPC), TrampolineSchedulers, plugins, scope)
            .sendClientHello(hello).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(MsdkServiceUnavailableException::class.java)

        SessionAuthApiFactoryImpl.create(feature(FeatureServiceType.PLUGIN), TrampolineSchedulers, plugins, scope)
            .sendClientHello(hello).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError { it.message == "Plugin call required" }

        SessionAuthApiFactoryImpl.create(feature(FeatureServiceType.PLUGIN), TrampolineSchedulers, plugins, null)
            .sendClientHello(hello).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(UninitializedPluginScopeException::class.java)
    }
}
