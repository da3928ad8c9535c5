/*
 * Simulates the feature runtime in memory with two hard-coded dynamic features kept in a mutable
 * map keyed by id, plus static features built from the device config. Lock and unlock rewrite a
 * map entry's enabled state when their Completable completes, and isFeatureUnlocked reads that
 * state back, so unlocking and then querying yields true. The availability, locking-support and
 * attribute queries rebuild the list from getAvailableFeatures and run companion helpers on it.
 * Ids absent from the map fail with one shared MsdkException.
 */
package com.rentenia.sdk.android.api.feature.feature.dataSource

import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeature
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FeatureDescriptionDynamic
import com.rentenia.sdk.android.api.model.config.attribute.FeatureDescriptionStatic
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceFeature
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Mock implementation of [FeatureInternal].
 */
class FeatureRuntimeMockDataSource @Inject constructor(private val deviceConfig: DeviceConfig) :
    FeatureInternal {

    /**
     * Created once and reused by every failing lock, unlock and unlocked query, so they all emit
     * the same exception object.
     */
    private val notDefineFeatureException = MsdkException("Feature is not defined")

    /**
     * Seeded with two features, both OFF. Their type strings are uppercased and parsed as
     * DeviceFeatureType in getAvailableFeatures.
     */
    private val dynamicFeatures = HashMap<String, DeviceFeature>(
        mapOf(
            MOCK_FEATURE to DeviceFeature(
                name = MOCK_FEATURE,
                featureId = MOCK_FEATURE,
                type = "licensed",
                priority = "off",
                enabled = State.OFF
            ),
            MOCK_FEATURE_FIXED to DeviceFeature(
                name = MOCK_FEATURE_FIXED,
                featureId = MOCK_FEATURE_FIXED,
                type = "fixed",
                priority = "off",
                enabled = State.OFF
            )
        )
    )

    override fun isFeatureAvailable(featureType: ExtendedFeatureType): Single<Boolean> =
        getAvailableFeatures().map { containsFeature(featureType, it) }

    /**
     * A feature missing from the list gives false rather than an error.
     */
    override fun isFeatureLockingSupported(featureType: ExtendedFeatureType): Single<Boolean> =
        getAvailableFeatures().map { availableFeatures -> isLockingSupported(featureType, availableFeatures) }

    /**
     * Matching is by type, not id, so the first listed feature of the same type wins. If none
     * matches, first throws NoSuchElementException inside map and the Single errors.
     */
    override fun getFeatureAttributes(featureType: ExtendedFeatureType) =
        getAvailableFeatures().map { availableFeatures -> findFeatureAttributes(featureType, availableFeatures) }
            .map { it.attributes }

    /**
     * The lookup runs when unlockFeature is called, but the map write runs only once the returned
     * Completable is subscribed and completes. The entry copied is the one captured at call time.
     */
    override fun unlockFeature(featureType: ExtendedFeatureType): Completable =
        dynamicFeatures[featureType.id]?.let { feature ->
            Completable.complete().doOnComplete { putUnlockedFeature(this, featureType, feature) }
        } ?: Completable.error(notDefineFeatureException)

    /**
     * Stores OFF the same way unlockFeature stores ON. An unknown id errors without touching the
     * map.
     */
    override fun lockFeature(featureType: ExtendedFeatureType): Completable =
        dynamicFeatures[featureType.id]?.let { feature ->
            Completable.complete().doOnComplete { putLockedFeature(this, featureType, feature) }
        } ?: Completable.error(notDefineFeatureException)

    /**
     * Reads only dynamicFeatures, so a static feature from the device config errors as not defined
     * even though getAvailableFeatures lists it.
     */
    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean> =
        checkFeatureEnabled(featureType.id)

    /**
     * Dynamic state is left as is, so lock and unlock changes survive clear.
     */
    override fun clear() {
    }

    /**
     * Built fresh on each call, so the result reflects the map's current contents.
     */
    override fun getAvailableFeatures(): Single<List<ExtendedFeature>> {
        // Static entries use the type's enum name for both name and id. FeatureDescriptionStatic
        // is appended to the configured attributes, with null treated as empty.
        val staticFeatures = deviceConfig.features.map {
            ExtendedFeature(
                name = it.type.name,
                featureId = it.type.name,
                attributes = it.attributes.orEmpty()
                    .plus(FeatureDescriptionStatic())
            )
        }
        // The seeded type "fixed" becomes FIXED. A type string matching no enum constant makes
        // valueOf throw here, before any Single is created.
        val customFeatures = dynamicFeatures.values.map {
            ExtendedFeature(
                name = it.name,
                featureId = it.featureId,
                type = DeviceFeatureType.valueOf(it.type.uppercase()),
                attributes = mutableListOf(FeatureDescriptionDynamic())
            )
        }
        // Dynamic features come first, which matters to findFeatureAttributes since it takes the
        // first type match.
        return Single.just(customFeatures + staticFeatures)
    }

    /**
     * The mock ignores device info.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
    }

    private fun checkFeatureEnabled(featureId: String): Single<Boolean> =
        dynamicFeatures[featureId]?.let {
            // Only State.ON counts as unlocked; any other state reads as false.
            Single.just(it.enabled == State.ON)
        } ?: Single.error(notDefineFeatureException)

    companion object {
        /** isFeatureAvailable's map step: whether a feature of the type's id is listed. */
        @JvmStatic
        fun containsFeature(featureType: ExtendedFeatureType, availableFeatures: List<ExtendedFeatureType>): Boolean =
            availableFeatures.any { feature -> feature.id == featureType.id }

        /** isFeatureLockingSupported's map step. */
        @JvmStatic
        fun isLockingSupported(featureType: ExtendedFeatureType, availableFeatures: List<ExtendedFeatureType>): Boolean {
            // The seeded fixed feature resolves to FIXED and gives false, and the licensed one
            // gives true. An id that is not listed yields null and false.
            val type = availableFeatures
                .find { it.id == featureType.id }
                ?.type
            return type != null && type != DeviceFeatureType.FIXED
        }

        /** getFeatureAttributes' first map step: the feature whose attributes are read next. */
        @JvmStatic
        fun <T : ExtendedFeatureType> findFeatureAttributes(featureType: ExtendedFeatureType, availableFeatures: List<T>): T =
            availableFeatures.first {
                it.type == featureType.type
            }

        /** unlockFeature's completion step: stores [feature] as ON under the type's id. */
        @JvmStatic
        fun putUnlockedFeature(source: FeatureRuntimeMockDataSource, featureType: ExtendedFeatureType, feature: DeviceFeature) {
            // featureType.id is the key the entry was found under, so the entry is replaced, not
            // duplicated.
            source.dynamicFeatures[featureType.id] = feature.copy(enabled = State.ON)
        }

        /** lockFeature's completion step: stores [feature] as OFF under the type's id. */
        @JvmStatic
        fun putLockedFeature(source: FeatureRuntimeMockDataSource, featureType: ExtendedFeatureType, feature: DeviceFeature) {
            source.dynamicFeatures[featureType.id] = feature.copy(enabled = State.OFF)
        }
    }
}

/**
 * Id and name of the seeded licensed feature, whose locking is reported as supported.
 */
private const val MOCK_FEATURE = "com.rentenia.quaroren"

/**
 * Id of the seeded fixed feature, whose locking is reported as unsupported.
 */
private const val MOCK_FEATURE_FIXED = "com.rentenia.remote_selfie"
