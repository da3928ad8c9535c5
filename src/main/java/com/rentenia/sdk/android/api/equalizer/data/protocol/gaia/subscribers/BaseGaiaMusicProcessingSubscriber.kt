package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import musicprocessing.EqParameter
import musicprocessing.ErrorCode2
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import app.dispatch10.ExecutionType
import app.dispatch10.Subscriber
import app.dispatch10.SubscriptionTopic
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import topics.Category

/**
 * Base for subscribers on the MUSIC_PROCESSING topic; each subclass filters callbacks by its own
 * EqParameter and detaches through unsubscribe.
 */
internal abstract class BaseGaiaMusicProcessingSubscriber
constructor(private val qcommManager: QualcommManager) : Subscriber {

    override fun getSubscription(): SubscriptionTopic {
        return Category.MUSIC_PROCESSING
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }

    // data is never null; its runtime type depends on parameter.
    abstract fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any)

    abstract fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?)

    fun unsubscribe() = qcommManager.unsubscribe(this)
}
