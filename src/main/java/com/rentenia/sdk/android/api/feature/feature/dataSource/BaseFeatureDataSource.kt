/*
 * Answers feature queries for a device by combining two lists. The static list comes from the
 * device config, filtered by the parsed firmware version and the hidden marker. The dynamic list
 * comes from the optional provider plus any config sub-features flagged dynamic, and it is cached
 * once a load yields a non-empty list. setDeviceInfo sets the version that gates static features
 * and clears that cache, so it should run before queries whose answer depends on the version.
 * Lookups search the static list first, then the dynamic list, by id and name, and every result is
 * an RxJava Single.
 */
package com.rentenia.sdk.android.api.feature.feature.dataSource

import net.swiftzer.semver.SemVer as a_2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.feature.domain.repository.FeatureDataProvider
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeature
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FeatureDescriptionDynamic
import com.rentenia.sdk.android.api.model.config.attribute.FeatureDescriptionStatic
import com.rentenia.sdk.android.api.model.config.attribute.HiddenFeature
import com.rentenia.sdk.android.api.model.config.attribute.SubFeature
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType as ModelDeviceFeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.utils.mapper.Mapper
import androidx.annotation.VisibleForTesting
import java.util.regex.Pattern

internal abstract class BaseFeatureDataSource(
    val deviceConfig: DeviceConfig,
    private val dataProvider: FeatureDataProvider?,
    private val deviceFeatureTypeMapper: Mapper<DeviceFeatureType, ModelDeviceFeatureType>
) : FeatureInternal {

    /**
     * Merged dynamic list, or null when not loaded yet. storeDynamicFeatures fills it only with a
     * non-empty list, and setDeviceInfo resets it.
     */
    private var dynamicFeatures: List<ExtendedFeatureType>? = null

    /**
     * Passed to deviceConfig.isFeatureAvailable when building static features. It stays null until
     * setDeviceInfo parses a version.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var deviceFirmwareSemanticVersion: a_2? = null

    /**
     * Builds the static list, then fetches the dynamic one, and returns the stored entry whose id
     * and name match the request, so callers get that entry's attributes.
     */
    private fun findFeature(type: ExtendedFeatureType): Single<ExtendedFeatureType> {
        return getStaticFeatures()
            .flatMap { staticFeatureList ->
                findFeatureFromStatic(this, type, staticFeatureList)
            }
    }

    private fun findFeatureFromStatic(
        featureInternal: BaseFeatureDataSource,
        type: ExtendedFeatureType,
        staticFeatureList: List<ExtendedFeatureType>
    ): Single<ExtendedFeatureType> {
        return featureInternal.getDynamicFeatures()
            .map { dynamicFeatureList ->
                findMatchingFeature(staticFeatureList, type, dynamicFeatureList)
            }
    }

    private fun findMatchingFeature(
        staticFeatureList: List<ExtendedFeatureType>,
        type: ExtendedFeatureType,
        dynamicFeatureList: List<ExtendedFeatureType>
    ): ExtendedFeatureType {
        // A static entry wins over a dynamic entry with the same id and name.
        val matchingFeature = staticFeatureList.firstOrNull { feature ->
            feature.isSameFeatureIdAndName(type)
        }

        if (matchingFeature != null) {
            return matchingFeature
        }

        // The exception is thrown inside map, so it reaches subscribers as the Single's error
        // rather than being thrown to the caller.
        return dynamicFeatureList.firstOrNull { feature ->
            feature.isSameFeatureIdAndName(type)
        } ?: throw MsdkException("Feature not found")
    }

    private fun getDynamicFeatures(): Single<List<ExtendedFeatureType>> {
        // The cache is read when this method is called, not on subscription, so a Single obtained
        // before the cache fills will still load again.
        val dynamicFeatures = dynamicFeatures

        if (dynamicFeatures != null) {
            return Single.just(dynamicFeatures)
        } else {
            // Provider features are merged with the config's dynamic sub-features, and the result
            // is then cached if non-empty.
            return getDynamicFeaturesUseCase()
                .flatMap { dynamicFeatureList -> loadDynamicFeatures(this, dynamicFeatureList) }
                .doOnSuccess { dynamicFeatureList -> storeDynamicFeatures(this, dynamicFeatureList) }
        }
    }

    /**
     * Provider features come first, so firstOrNull picks the provider entry when both share an id
     * and name.
     */
    private fun mergeStaticAndDynamic(
        featuresHardcoded: List<ExtendedFeatureType>,
        dynamicFeatureList: List<ExtendedFeatureType>
    ) = dynamicFeatureList + featuresHardcoded

    private fun getDynamicFeaturesHardcoded(): Single<List<ExtendedFeatureType>> {
        // Only sub-features of the FeatureType.FEATURE entry marked dynamic count. A missing entry
        // or null attributes gives an empty list.
        val feature = deviceConfig.getFeature(FeatureType.FEATURE)
        val featureAttributes = feature?.attributes

        val featureList = if (feature != null && featureAttributes != null) {
            featureAttributes
                .filterIsInstance<SubFeature>()
                .filter { it.dynamic }
                .map {
                    // The only attribute of each entry is a FeatureDescriptionDynamic marker; its
                    // id, name and type come from the sub-feature.
                    ExtendedFeature(
                        name = it.name,
                        featureId = it.id,
                        type = it.type,
                        attributes = listOf(FeatureDescriptionDynamic())
                    )
                }
        } else {
            emptyList()
        }

        return Single.just(featureList)
    }

    private fun getDynamicFeaturesUseCase(): Single<List<ExtendedFeatureType>> {
        val dataProvider = dataProvider

        // Any provider error becomes an empty list. If the config still contributes dynamic
        // sub-features, the merged list is non-empty and gets cached, so the provider is not asked
        // again until setDeviceInfo.
        return dataProvider?.getDynamicFeatures()
            ?.map { list -> mapDeviceFeatures(this, list) }
            ?.onErrorReturn { emptyList() }
            ?: Single.just(emptyList())
    }

    private fun List<DeviceFeature>.asLegacyFeatures(): List<ExtendedFeatureType> {
        return map {
            // Name and featureId are copied, and the type goes through deviceFeatureTypeMapper.
            ExtendedFeature(
                name = it.name,
                featureId = it.featureId,
                type = deviceFeatureTypeMapper.map(it.type),
                attributes = listOf(FeatureDescriptionDynamic())
            )
        }
    }

    private fun getFeatureAttributesOrEmpty(featureFound: ExtendedFeatureType): List<FeatureAttribute> {
        return featureFound.attributes ?: emptyList()
    }

    private fun getStaticFeatures(): Single<List<ExtendedFeature>> {
        // The config read and the version filter run on each subscription, using whatever version
        // is set at that moment.
        return Single.create { emmiter ->
            val featureList = deviceConfig.features
                .filter { deviceConfig.isFeatureAvailable(it.type, deviceFirmwareSemanticVersion) }
                .filter { feature ->
                    val attributes = feature.attributes
                    // The `!= true` test keeps features whose attributes are null and drops only
                    // those carrying HiddenFeature.
                    return@filter attributes?.contains(HiddenFeature) != true
                }
                .map { feature ->
                    val attributes = feature.attributes

                    // Id and name are both feature.type.name. A FeatureDescriptionStatic marker is
                    // appended to existing attributes, while null attributes give an empty list
                    // without the marker.
                    ExtendedFeature(
                        featureId = feature.type.name,
                        name = feature.type.name,
                        attributes = attributes?.plus(FeatureDescriptionStatic()) ?: emptyList()
                    )
                }

            outputFeatures(featureList, "Static")

            emmiter.onSuccess(featureList)
        }
    }

    private fun alwaysAvailable(type: ExtendedFeatureType): Boolean {
        return true
    }

    private fun unavailableOnError(it: Throwable): Boolean {
        return false
    }

    /**
     * Writes a debug block through L with the label and one feature per line, using each feature's
     * string form.
     */
    private fun outputFeatures(featureList: List<ExtendedFeatureType>, featuresType: String) {
        L.d("--------------------------------------")
        L.d("$featuresType features: \n")
        L.d("--------------------------------------")
        L.d(featureList.joinToString("\n"))
        L.d("--------------------------------------")
    }

    override fun getAvailableFeatures(): Single<List<ExtendedFeatureType>> {
        // Static entries come before dynamic ones in the result. An error from either source fails
        // the whole Single.
        return Single.zip(
            getStaticFeatures(),
            getDynamicFeatures(),
            BiFunction { staticFeatures, dynamicFeatures -> staticFeatures + dynamicFeatures })
    }

    override fun getFeatureAttributes(featureType: ExtendedFeatureType): Single<List<FeatureAttribute>> {
        return findFeature(featureType)
            .map {
                // Fails with MsdkException("Feature not found") when neither list matches. A found
                // feature with null attributes yields an empty list.
                getFeatureAttributesOrEmpty(it)
            }
    }

    override fun isFeatureAvailable(featureType: ExtendedFeatureType): Single<Boolean> {
        // The answer depends only on the lookup: any match gives true and any error, including not
        // found, gives false.
        return findFeature(featureType)
            .map {
                alwaysAvailable(it)
            }.onErrorReturn {
                unavailableOnError(it)
            }
    }

    override fun isFeatureLockingSupported(featureType: ExtendedFeatureType): Single<Boolean> {
        // Only the dynamic list is consulted, so a feature found only among static features gives
        // false.
        return getDynamicFeatures()
            .map { dynamicFeatureList ->
                isLockingSupported(featureType, dynamicFeatureList)
            }
    }

    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        try {
            // On the first attempt the raw firmware string is parsed as-is.
            deviceFirmwareSemanticVersion = a_2.parse(deviceInfo.firmwareVersion)
        } catch (e: Exception) {
            // Retry with non-numeric characters removed, or with the last dot-separated segment dropped
            val pattern = Pattern.compile("[^0-9.]+")
            val version =
                if (pattern.matcher(deviceInfo.firmwareVersion).find()) {
                    pattern.matcher(deviceInfo.firmwareVersion).replaceAll("").replace("0.0.0", "0.0.")
                } else {
                    deviceInfo.firmwareVersion.take(deviceInfo.firmwareVersion.lastIndexOf("."))
                }

            deviceFirmwareSemanticVersion = a_2.parse(version)
        }

        // Drops the cached list so the next dynamic lookup reloads for the new device info.
        dynamicFeatures = null
    }

    /**
     * Leaves the cached dynamic list and firmware version as they are; only setDeviceInfo resets
     * the cache.
     */
    override fun clear() {

    }


    companion object {
        /** The features consumer hands each list on to its function. */
        @JvmStatic
        fun acceptDynamicFeatures(handler: (Any?) -> Any?, value: Any?) {
            handler.invoke(value)
        }

        /** isFeatureLockingSupported's map step (static, as the merged lambda holders call it). */
        @JvmStatic
        fun isLockingSupported(type: ExtendedFeatureType, dynamicFeatureList: List<ExtendedFeatureType>): Boolean {
            // True only when a matching dynamic entry exists with a non-null type other than
            // FIXED. A missing match gives a null type and so false.
            return dynamicFeatureList.firstOrNull { feature -> feature.isSameFeatureIdAndName(type) }?.type != null &&
                    dynamicFeatureList.firstOrNull { feature -> feature.isSameFeatureIdAndName(type) }?.type != ModelDeviceFeatureType.FIXED
        }

        /** getDynamicFeatures' flatMap step: the config's dynamic sub-features, after [dynamicFeatureList]. */
        @JvmStatic
        fun loadDynamicFeatures(source: BaseFeatureDataSource, dynamicFeatureList: List<ExtendedFeatureType>): Single<List<ExtendedFeatureType>> =
            source.getDynamicFeaturesHardcoded().map { source.mergeStaticAndDynamic(it, dynamicFeatureList) }

        /** loadDynamicFeatures' map step (mergeStaticAndDynamic): [dynamicFeatureList] first, then the hardcoded ones. */
        @JvmStatic
        fun combineLists(dynamicFeatureList: List<ExtendedFeatureType>, featuresHardcoded: List<ExtendedFeatureType>) =
            dynamicFeatureList + featuresHardcoded

        /** getDynamicFeatures' doOnSuccess step: caches a non-empty list and logs it. */
        @JvmStatic
        fun storeDynamicFeatures(source: BaseFeatureDataSource, dynamicFeatureList: List<ExtendedFeatureType>) {
            // An empty list is not cached, so every later call fetches again. Logging happens
            // either way.
            if (dynamicFeatureList.isNotEmpty()) {
                source.dynamicFeatures = dynamicFeatureList
            }
            source.outputFeatures(dynamicFeatureList, "Dynamic")
        }

        /** getDynamicFeaturesUseCase's map step: the provider's features as legacy ones. */
        @JvmStatic
        fun mapDeviceFeatures(source: BaseFeatureDataSource, list: List<DeviceFeature>): List<ExtendedFeatureType> =
            with(source) { list.asLegacyFeatures() }
    }
}
