/*
 * Wraps another FeatureInternal and forwards each feature query or command to it, passing every
 * reactive result through singleLogged or completableLogged with the scheduler provider and an
 * operation name. Lock and unlock requests go through checkLock, which first asks whether locking
 * is supported for that type. The available feature list is held in allFeatures, filled through
 * fetchAndCacheData and reset to null by clear.
 */
package com.rentenia.sdk.android.api.feature.feature

import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import rx.completableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider

internal class FeatureApiFacade(
    private val featureRuntimeApi: FeatureInternal,
    private val schedulerProvider: SchedulerProvider,
) : FeatureInternal {
    /**
     * Null until getAvailableFeatures stores a list, and null again after clear.
     */
    private var allFeatures: List<ExtendedFeatureType>? = null

    override fun isFeatureLockingSupported(featureType: ExtendedFeatureType): Single<Boolean> {
        return featureRuntimeApi.isFeatureLockingSupported(featureType)
            .singleLogged(schedulerProvider, "isFeatureLockingSupported")
    }

    /**
     * Runs synchronously with no Rx wrapping, and logs the device info before forwarding it.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        SdkLog.d("FeatureRuntimeApi setting device info $deviceInfo")
        featureRuntimeApi.setDeviceInfo(deviceInfo)
    }

    override fun isFeatureAvailable(featureType: ExtendedFeatureType): Single<Boolean> {
        return featureRuntimeApi.isFeatureAvailable(featureType)
            .singleLogged(schedulerProvider, "isFeatureAvailable")
    }

    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean> {
        return featureRuntimeApi.isFeatureUnlocked(featureType)
            .singleLogged(schedulerProvider, "isFeatureUnlocked")
    }

    override fun lockFeature(featureType: ExtendedFeatureType): Completable {
        return featureRuntimeApi.lockFeature(featureType)
            .checkLock(featureType)
            .completableLogged(schedulerProvider, "lockFeature")
    }

    override fun unlockFeature(featureType: ExtendedFeatureType): Completable {
        return featureRuntimeApi.unlockFeature(featureType)
            .checkLock(featureType)
            .completableLogged(schedulerProvider, "unlockFeature")
    }

    /**
     * The receiver is the lock or unlock request, and it is subscribed only when the lockability
     * check emits true; on false the result fails with MsdkException and the request is never
     * subscribed.
     */
    private fun Completable.checkLock(type: ExtendedFeatureType): Completable {
        return isFeatureLockingSupported(type).flatMapCompletable { isLockable: Boolean ->
            if (!isLockable) {
                //todo:update exception
                Completable.error(MsdkException("Feature doesn't support lock or unlock"))
            } else {
                // Here this is checkLock's receiver Completable, not the facade, because the
                // lambda has no receiver of its own.
                this
            }
        }
    }

    override fun getFeatureAttributes(featureType: ExtendedFeatureType) =
        featureRuntimeApi.getFeatureAttributes(featureType)
            .singleLogged(schedulerProvider, "getFeatureAttributes")

    /**
     * The trailing callback logs the list that fetchAndCacheData passes to it and stores that list
     * in allFeatures.
     */
    override fun getAvailableFeatures(): Single<List<ExtendedFeatureType>> =
        fetchAndCacheData(this::allFeatures, { featureRuntimeApi.getAvailableFeatures() }) {
            SdkLog.d("FeatureRuntimeApi got (cached?) feature list : $it")
            allFeatures = it
        }
            .singleLogged(schedulerProvider, "getAvailableFeatures")


    override fun clear() {
        allFeatures = null
    }
}
