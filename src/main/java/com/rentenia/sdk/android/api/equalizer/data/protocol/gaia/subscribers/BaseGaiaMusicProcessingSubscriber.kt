/*
 * Shared base for one-shot music processing listeners. Every subclass registers under the
 * MUSIC_PROCESSING category and gets its callbacks on the UI thread. Each subclass decides in
 * onEQInfo and onEQError which parameter it answers. Subclasses hold the emitter that reports the
 * result. They call unsubscribe, which passes this instance back to qcommManager to drop the
 * listener.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category

internal abstract class BaseGaiaMusicProcessingSubscriber
constructor(private val qcommManager: QualcommManager) : MusicProcessingSubscriber {

    override fun getSubscription(): SubscriptionTopic {
        return Category.MUSIC_PROCESSING
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }

    abstract override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any)

    abstract override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?)

    fun unsubscribe() = qcommManager.unsubscribe(this)
}
