package app.device5;

import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of EnabledDeviceCustomTransferCapabilityProvider.doUnlockFeature. */
public final class QueryFeatureContinuation extends ContinuationImpl {
    public final EnabledDeviceCustomTransferCapabilityProvider service;
    public int state;
    public Object result;
    /**
     * Keeps the feature type across a suspension, because doUnlockFeature is resumed with a null
     * argument in its place.
     */
    public ExtendedFeatureType featureType;

    public QueryFeatureContinuation(EnabledDeviceCustomTransferCapabilityProvider service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume.
        state |= 0x80000000;
        return service.doUnlockFeature(null, this);
    }
}
