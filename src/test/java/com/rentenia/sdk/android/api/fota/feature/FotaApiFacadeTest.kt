/*
 * Builds FotaApiFacade by hand with the mock FOTA data source, an unavailable status checker and
 * the test schedulers, and checks how the feature's service type picks the update path; the
 * suppression lets the test reach internal declarations. A MOCK feature runs the mock source's
 * update to completion and reports the last status as UNKNOWN. A PLUGIN feature hands the image
 * path from the settings to the CorePluginFota in the plugin list and passes the plugin's progress
 * through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.fota.feature

import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.FotaApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginFota
import com.rentenia.sdk.android.api.fota.feature.checkStatus.CheckStatusApiUnavailable
import com.rentenia.sdk.android.api.fota.feature.fota.FotaMockDataSource
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FotaApiFacadeTest {
    /**
     * Only the Single source path is checked downstream: the PLUGIN test expects it to reach the
     * plugin unchanged.
     */
    private val settings = FotaSettings(SourceType.Single("/fw/image.bin"), FotaMode.ACTIVE, FotaTarget.SINGLE, FotaType.TYPICAL, 30)
    /**
     * Dispatchers.Unconfined starts each coroutine on the calling thread, so coroutine work begins
     * without a thread hop.
     */
    private val scope = CoroutineRxScope(TrampolineSchedulers, CoroutineScope(Dispatchers.Unconfined))

    /** As FotaApiModule.provideFota/provideFotaApi build it (the module is not in the build); no CHECK feature. */
    private fun fota(type: FeatureServiceType, plugins: List<CorePlugin>): FotaApi =
        FotaApiFacade(FotaMockDataSource(), CheckStatusApiUnavailable(), TrampolineSchedulers,
            Observable.just(plugins), scope, Feature(FeatureType.FOTA, type))

    @Test
    fun mockFeatureRunsAnUpdateToCompletionAndLastStatusIsUnknown() {
        // Completed at index 3 means at least four progress values; the values between Started and
        // Completed are not checked.
        fota(FeatureServiceType.MOCK, emptyList()).startUpdate(settings).test().awaitDone(5, TimeUnit.SECONDS)
            .assertComplete().assertValueAt(0, FotaProgress.Started).assertValueAt(3, FotaProgress.Completed)
        // A second, fresh facade is asked for the last status; the test expects UNKNOWN from the
        // MOCK feature paired with CheckStatusApiUnavailable.
        fota(FeatureServiceType.MOCK, emptyList()).checkLastFOTAStatus().test().assertValue(LastFOTAStatus.UNKNOWN)
    }

    @Test
    fun pluginFeatureHandsTheImageToTheVendorPlugin() {
        // Records what the plugin receives, in order: the file path, then the server resource
        // name.
        val files = mutableListOf<String?>()
        val plugin = object : CorePluginFota {
            override fun start(file: String, serverResName: String?): Flow<FotaProgress> {
                files += file; files += serverResName
                return flowOf(FotaProgress.Started, FotaProgress.Completed)
            }
        }
        // The facade must pass the plugin's flow through unchanged, exactly Started then
        // Completed.
        fota(FeatureServiceType.PLUGIN, listOf(plugin)).startUpdate(settings).test().awaitDone(5, TimeUnit.SECONDS)
            .assertValues(FotaProgress.Started, FotaProgress.Completed)
        // The path comes from SourceType.Single, and serverResName arrives as null, which the list
        // of String? can hold.
        assertEquals(listOf("/fw/image.bin", null), files)
    }
}
