/*
 * Adapts one target object to several callback interfaces. The constructor pairs the target with
 * an integer kind. Each callback method casts target to the type it expects and forwards to it.
 * Only apply branches on kind; test, onAvailable, handleBatch, onSuccess, onComplete and sendBytes
 * each assume one fixed target type, so calling a handler through a method it was not built for
 * throws ClassCastException. No state is kept beyond the two constructor values.
 */
package callbacks

import app.dispatch4.ActionRunnable
import app.logging.Logger2
import app.util.billingErrorFrom
import app.util.filterUnacknowledged
import app.util.toPurchaseInfos
import billing.BillingQueries
import billing.PurchaseRestoreContinuation
import billingresult.BillingUpdate
import app.connection.ActionCallable
import campaigns.DeferredValueHolder
import campaigns.ForwardingTimeline
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider
import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.firebase.inappmessaging.internal.a_2
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import completable.CompletableAdapter
import completions.CompletableResult
import deferred.ValueConsumer
import deferred.ValueSupplier
import app.eq.callback.EqInvokeFunction
import functions.ActionLambda
import app.dispatch.LambdaDispatcher
import io.RepositoryModule2
import kotlinx.coroutines.launch
import livedata.requireValue
import sequence.MappingFunction
import packets.DataPacket
import packets.PacketMode
import reactive.Consumer2
import reactive.Mapper2
import app.earbuds.control.SetDeviceId
import app.earbuds.control.SettingsEventHandler
import rentenia.MultiStepCallback
import app.binding.DispatchLambda
import app.binding.StreamingSink
import tasks.AsyncResult
import tasks.DataHandler2
import tasks.Handler2
import transport.SendCallback
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Shared callback adapter; [kind] selects what [apply] does with [target].
 */
class ForwardingHandler(
    private val target: Any,
    private val kind: Int
) : Mapper2, Consumer2, ValueConsumer, DataHandler2, Handler2 {

    /**
     * Each branch casts target to that branch's type and forwards value to it, except kind 5,
     * which returns target itself and ignores value. Kinds 3, 4, 6, 7, 9 to 12, 24 and anything
     * outside 0 to 28 fall through to the else branch's DispatchLambda call rather than failing
     * here.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> GetPoolInfoUseCase.invokePoolInfoRequest(target as ActionLambda, value)
        1 -> GetTaskInfoUseCase.invokeTaskInfoRequest(target as ActionLambda, value)
        2 -> GetTaskInfoUseCase.invokeTaskInfoParser(target as LambdaDispatcher, value)
        5 -> target as ThickContent
        8 -> {
            val limit = value as RateLimit
            val source = target as a_2
            val store = source.a
            // Kind 8 builds a completable from the store read off the source and the incoming
            // limit, then chains an action on the same source and limit to run after it; the
            // chained result is returned.
            CompletableAdapter(ActionCallable(4, store, limit), 1)
                .thenRun(ActionRunnable(4, source, limit))
        }
        // Branches 13 and 25 to 28 cast the callback's result to Boolean, and 21 to 23 cast it to
        // CompletableResult; a result of another type, or null, makes the cast throw.
        13 -> (target as MappingFunction).invoke(value) as Boolean
        14 -> GaiaEqDataProvider.invokeActivePresetFlow(target as EqInvokeFunction, value)
        15 -> GaiaEqDataProvider.invokeSavePreset(target as ActionLambda, value)
        16 -> GaiaEqDataProvider.invokeEqStateFlow(target as EqInvokeFunction, value)
        17 -> GaiaEqDataProvider.invokeEqStateMapper(target as LambdaDispatcher, value)
        18 -> GaiaEqDataProvider.invokePresetsMapper(target as EqInvokeFunction, value)
        19 -> GaiaEqDataProvider.invokeActivePresetMapper(target as EqInvokeFunction, value)
        20 -> GaiaEqDataProvider.invokePresetsFlow(target as EqInvokeFunction, value)
        21 -> (target as MappingFunction).invoke(value) as CompletableResult
        22 -> (target as StreamingSink).invoke(value) as CompletableResult
        23 -> (target as MappingFunction).invoke(value) as CompletableResult
        25 -> (target as MappingFunction).invoke(value) as Boolean
        26 -> (target as MappingFunction).invoke(value) as Boolean
        27 -> (target as MultiStepCallback).invoke(value) as Boolean
        28 -> (target as MultiStepCallback).invoke(value) as Boolean
        else -> BaseFeatureDataSource.invokeFindFeatureResult(target as DispatchLambda, value)
    }

    // Cached campaigns stay valid until their expiry time, or for one day after the
    // cache file was written when no expiry is set.
    override fun test(value: Any?): Boolean {
        val response = value as FetchEligibleCampaignsResponse
        val timeline = target as ForwardingTimeline
        val expirationEpochTimestampMillis = response.expirationEpochTimestampMillis
        val currentTimeMillis = System.currentTimeMillis()
        val file = File(timeline.context.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        // A nonzero expiry always decides, even when the cache file is missing. Only at zero is
        // the file's age used: a file last modified at 1,000 ms keeps the response valid while the
        // clock reads below 86,401,000 ms.
        if (expirationEpochTimestampMillis != 0L) {
            return currentTimeMillis < expirationEpochTimestampMillis
        }
        if (!file.exists()) {
            return true
        }
        return currentTimeMillis < TimeUnit.DAYS.toMillis(1L) + file.lastModified()
    }

    override fun onAvailable(supplier: ValueSupplier) {
        (target as DeferredValueHolder).value = supplier.get()
    }

    /**
     * Code 0 with a batch sends the unacknowledged purchases as a success. Code 0 with a null
     * batch, or code 1, sends nothing. Code 7 launches a restore continuation in the billing scope
     * instead of reporting. Every other code sends a failure built from the update.
     */
    fun handleBatch(code: BillingUpdate, batch: List<*>?) {
        val billing = target as BillingQueries
        val responseCode = code.responseCode
        val purchases = billing.purchasesFlow
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) {
                    purchases.send(Result.failure<Any>(billingErrorFrom(code)))
                } else {
                    billing.scope.launch(block = PurchaseRestoreContinuation(billing, code, null))
                }
            }
        } else if (batch != null) {
            purchases.send(Result.success(toPurchaseInfos(filterUnacknowledged(batch))))
        }
    }

    override fun onSuccess(result: Any?) {
        (target as SettingsEventHandler).invoke(result)
    }

    /**
     * The current state is read before the token is logged and sent through SetDeviceId. The new
     * state then copies everything from it and changes only debugSection.firebaseMessagingId.
     */
    override fun onComplete(task: AsyncResult) {
        val successful = task.isSuccessful
        val fragment = target as SettingsFragment
        val viewModel = fragment.viewModel
        // A failed task stores an empty messaging id.
        val token = if (successful) task.result as String else ""
        val state = viewModel.uiState
        val current = state.requireValue()
        Logger2.instance.debug("FirebaseMessagingId | $token")
        viewModel.launch(block = SetDeviceId(viewModel, token, null))
        state.k(current.copy(debugSection = current.debugSection.copy(firebaseMessagingId = token)))
    }

    /**
     * Wraps the raw bytes in a packet with the default mode and queues it with a SendCallback
     * built from 3; callers get no result back.
     */
    fun sendBytes(data: ByteArray) {
        val packet = DataPacket(data, PacketMode.DEFAULT)
        val options = SendCallback(3)

        (target as RepositoryModule2).enqueue(packet, options)
    }
}
