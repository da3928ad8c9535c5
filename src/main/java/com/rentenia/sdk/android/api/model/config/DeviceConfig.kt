package com.rentenia.sdk.android.api.model.config

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.CompanyIdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import net.swiftzer.semver.SemVer as SemanticVersion

/**
 * Configuration of a device: its model, features, connection services and Bluetooth settings.
 *
 * @property [primaryConnectionServiceType] Connection service type used as the primary one.
 * @property [model] Device model.
 * @property [appScheme] Optional application scheme.
 * @property [bleConfig] Configuration for BLE scanning or connection.
 * @property [classicConfig] Configuration for Bluetooth Classic scanning or connection.
 * @property [features] Selected features for the configuration.
 * @property [services] Services which should be registered for features in given configuration.
 * @property [pluginConfig] Optional plugin configuration.
 */
data class DeviceConfig(
    val model: DeviceModel,
    val primaryConnectionServiceType: ConnectionServiceType = ConnectionServiceType.SPP,
    val features: List<Feature>,
    val services: DeviceServices,
    val bleConfig: BleConfig? = null,
    val classicConfig: ClassicConfig? = null,
    val appScheme: String? = null,
    val pluginConfig: PluginConfig? = null,
) {

    // Constructor without a plugin configuration
    constructor(
        model: DeviceModel,
        primaryConnectionServiceType: ConnectionServiceType = ConnectionServiceType.SPP,
        features: List<Feature>,
        services: DeviceServices,
        bleConfig: BleConfig? = null,
        classicConfig: ClassicConfig? = null,
        appScheme: String? = null,
    ) : this(model, primaryConnectionServiceType, features, services, bleConfig, classicConfig, appScheme, null)

    /**
     * Declared in the class body, so it is excluded from the data class equals, hashCode and
     * copy(); a copy() starts with false again.
     */
    @set: VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    var connectivityOnly: Boolean = false

    /**
     * Computed once at construction; the order follows the first occurrence of each type in
     * features.
     */
    private val distinctFeatureTypes = features.map { it.type }.distinct()

    /**
     * Returns, for each distinct feature type, the matching feature available for a given firmware version of the device.
     *
     * @param [firmwareVersion] Firmware version of the device.
     */
    fun getAvailableFeatures(firmwareVersion: SemanticVersion? = null): List<Feature> {
        // Types with no available feature are dropped, so the result can be shorter than the
        // number of distinct types.
        return distinctFeatureTypes.mapNotNull { requiredFeatureType ->
            getMatchedAvailableFeature(
                requiredFeatureType,
                firmwareVersion
            )
        }
    }

    /**
     * Among features of the requested type that are available for the firmware (plugins count as
     * available regardless of version), picks the one with the highest minimum firmware version,
     * i.e. the most specific match. Returns null when none qualifies.
     */
    private fun getMatchedAvailableFeature(
        requiredFeatureType: FeatureType,
        firmwareVersion: SemanticVersion?
    ) =
        features
            .filter {
                it.type == requiredFeatureType
                        && (it.isFeatureAvailable(firmwareVersion) || it.isPlugin)
            }
            .maxWithOrNull { feature, otherFeature ->
                    val firstMinVersion =
                        feature?.minimumSemanticFirmwareVersion ?: return@maxWithOrNull -1
                    // A feature with no minimum version ranks below any feature that has one. When
                    // both lack it, the comparator still returns -1, so the order of the list
                    // decides the result.
                    val secondMinVersion =
                        otherFeature?.minimumSemanticFirmwareVersion ?: return@maxWithOrNull 1
                    firstMinVersion.compareTo(secondMinVersion)
            }

    /**
     * Returns the feature for a given feature type. If the feature is not found, null is returned.
     *
     * @param featureType The feature type to be found
     */
    fun getFeature(featureType: FeatureType): Feature? {
        // Ignores firmware availability and returns the first entry of the type even when several
        // exist.
        return features.firstOrNull { it.type == featureType }
    }

    fun isAnyLorvevelFeaturePresent(): Boolean {
        return features.any { it.isLorvevelFeature }
    }

    fun isAnyAtFeaturePresent(): Boolean {
        return features.any { it.isAtFeature }
    }

    fun isAnyQcommFeaturePresent(): Boolean {
        return features.any { it.isQualcommFeature }
    }

    fun isAnyRaceCustomFeaturePresent(): Boolean {
        return features.any { it.isLorvevelRaceCustomFeature }
    }

    fun isAnyRpcFeaturePresent(): Boolean {
        return features.any { it.isRpcFeature }
    }

    fun isEmpty(): Boolean {
        // Services are not considered, so the result of empty() counts as empty despite its SPP
        // service.
        return bleConfig == null && classicConfig == null && features.isEmpty() && model == DeviceModel.UNKNOWN
    }

    /**
     * Check if the given feature type is available for the configuration.
     *
     * @param featureType The feature type to be found
     */
    fun isFeatureAvailable(featureType: FeatureType, firmwareVersion: SemanticVersion? = null): Boolean {
        return getMatchedAvailableFeature(featureType, firmwareVersion) != null
    }

    fun isMockConfig(): Boolean {
        // all() on an empty list is true, so a config without features counts as a mock config.
        return features.all { it.isMockFeature }
    }

    /**
     * Null optional parts are left out, and trimEnd() removes the trailing newline.
     */
    override fun toString() = buildString {
        append("model: $model\n")
        append("primaryConnectionServiceType: $primaryConnectionServiceType\n")
        if (features.isNotEmpty()) {
            append(
                "features: "
                        + features.joinToString(
                    prefix = "[\n\t",
                    postfix = "\n]",
                    separator = ",\n\t"
                ) + "\n"
            )
        }
        if (services.isAnyServiceSpecified()) append("services: \n$services\n")
        bleConfig?.let { append("bleConfig: $it\n") }
        classicConfig?.let { append("classicConfig: $it\n") }
        appScheme?.let { append("appScheme: $it\n") }
    }
        .trimEnd()

    /**
     * Builder class for DeviceConfig.
     */
    class Builder {

        var model: DeviceModel? = null
            private set
        private var isFromConfig: Boolean = false
        var connectivityOnly: Boolean = false
            private set
        // A set, so adding an equal feature twice has no effect.
        private val _features: MutableSet<Feature> = mutableSetOf()
        var services: DeviceServices? = null
            private set
        var bleConfig: BleConfig? = null
            private set
        var classicConfig: ClassicConfig? = null
            private set
        var appScheme: String? = null
            private set

        private val issues = mutableListOf<ValidationIssue>()

        private fun compose(): DeviceConfig {
            var deviceModel = model!!
            if (!isFromConfig) {
                // Builders not created through from() relabel a copy of the model as "Custom", so
                // the model passed to setModel keeps its name; from() sets isFromConfig so a
                // copied config keeps its model name.
                deviceModel = DeviceModel(deviceModel.modelNames, deviceModel.manufacturer, deviceModel.type, deviceModel.chipset)
                    .apply { name = "Custom" }
            }
            // pluginConfig is never passed here, so a config built by the builder always has a
            // null plugin configuration and the default SPP primary service type.
            val config = DeviceConfig(
                model = deviceModel,
                features = getFeatures().toList(),
                services = services!!,
                bleConfig = bleConfig,
                classicConfig = classicConfig,
                appScheme = appScheme
            )
            // connectivityOnly is not a constructor parameter, so it has to be copied after
            // construction or the built config would fall back to false.
            config.connectivityOnly = connectivityOnly
            return config
        }

        /**
         * Adds a feature to the configuration.
         *
         * @param feature Functionality to be added to the configuration
         */
        fun addFeature(feature: Feature): Builder {
            _features.add(feature)
            return this
        }

        /**
         * Validates and builds the configuration.
         *
         * @return Single emitting the configuration, or a [VerificationError] if the configuration is not valid
         */
        fun build(): Single<DeviceConfig> {
            // Validation runs lazily on each subscription against the builder's current state, and
            // compose() is reached only after every check has passed.
            return validate()
                .andThen(Single.fromCallable { compose() })
        }

        /**
         * Builds configuration for GATT-based strategy.
         *
         * @param [modelId] Model id of the device.
         * @param [companyId] Company id.
         * @param [modelIdRange] Data range for model id.
         * @param [addressRange] Data range for address.
         * @param [macAddrType] Advertisement MAC address type.
         */
        fun buildRenteniaBLEConfig(
            modelId: UShort,
            companyId: UShort,
            modelIdRange: DataRange = DataRange(2, 4),
            addressRange: DataRange = DataRange(5, 11),
            macAddrType: AdvertisementMacAddress = AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
        ): Builder {
            // Replaces any BLE config set earlier with scan attributes for the company id, the
            // model id and the advertised address.
            bleConfig = RenteniaBleConfig(
                listOf(
                    CompanyIdScanAttribute(companyId.toLittleEndianByteArray()),
                    IdScanAttribute(modelIdRange, modelId.toLittleEndianByteArray()),
                    AdvertisementAddressScanAttribute(addressRange, macAddrType)
                )
            )
            return this
        }

        fun getFeatures(): Set<Feature> {
            // Returns a copy, so callers cannot change the builder's features through it.
            return _features.toSet()
        }

        fun removeFeature(featureType: FeatureType): Builder {
            _features.removeIf { it.type == featureType }
            return this
        }

        private fun requireNecessaryFeature(featureType: FeatureType): Boolean {
            return getFeatures().any { it.type == featureType }
        }

        private fun requireValidFeatureServiceCombination(
            featureType: FeatureType,
            service: ConnectionService?
        ): Boolean {
            // Holds when the feature is absent, or when it is present and a service is given.
            return (requireNecessaryFeature(featureType) && service != null)
                    || !requireNecessaryFeature(featureType)
        }

        private fun requireNonDuplicatedFeatures(): Boolean {
            // The set removes only equal features, so this catches distinct features that share a
            // type.
            return getFeatures().groupBy { it.type }.values.all { it.size == 1 }
        }

        private fun requireValidBTConfig(): Boolean {
            // The elvis operator binds tighter than ||, so at least one of the classic or BLE
            // configs must be present and valid; a missing config counts as invalid.
            return classicConfig?.isValid() ?: false || bleConfig?.isValid() ?: false
        }

        /**
         * Sets the application scheme for the device connection
         *
         * @param scheme Application scheme
         */
        fun setAppScheme(scheme: String?): Builder {
            appScheme = scheme
            return this
        }

        /**
         * Sets the primary audio service for the device
         */
        fun setAudioService(service: ConnectionService): Builder {
            // Merges into the existing services so earlier settings are kept; the first call
            // creates services containing only this one.
            services = services?.copy(
                audioService = service
            ) ?: DeviceServices(
                audioService = service
            )
            return this
        }

        /**
         * Sets the BLE configuration for the device
         */
        fun setBLEConfig(config: BleConfig?): Builder {
            bleConfig = config
            return this
        }

        /**
         * Sets the classic Bluetooth configuration for the device
         */
        fun setClassicConfig(config: ClassicConfig?): Builder {
            classicConfig = config
            return this
        }

        fun setConnectivityOnly(connectivityOnly: Boolean): Builder {
            this.connectivityOnly = connectivityOnly
            return this
        }

        /**
         * Sets the FOTA service for the device
         */
        fun setFotaService(service: ConnectionService): Builder {
            services = services?.copy(
                fotaService = service
            ) ?: DeviceServices(
                fotaService = service
            )
            return this
        }

        /**
         * Sets the device model for the device connection
         *
         * @param model Device model which should be used for the connection
         */
        fun setModel(model: DeviceModel): Builder {
            this.model = model
            return this
        }

        /**
         * Sets the primary data service for the device
         */
        fun setPrimaryDataService(service: ConnectionService): Builder {
            services = services?.copy(
                dataService = service
            ) ?: DeviceServices(
                dataService = service
            )
            return this
        }

        /**
         * Sets the secondary data service for the device
         */
        fun setSecondaryDataService(service: ConnectionService): Builder {
            services = services?.copy(
                thirdPartyService = service
            ) ?: DeviceServices(
                thirdPartyService = service
            )
            return this
        }

        private fun validate(): Completable {
            return Completable.fromAction {
                // Cleared first so that repeated build() calls do not accumulate issues from
                // earlier runs. Every check below runs, and all failures are reported together.
                issues.clear()

                validate(model != null, GenericError("Device model must be defined"))
                validate(getFeatures().isNotEmpty(), FeatureSetError("Feature set cannot be empty"))
                // Connectivity-only configs are allowed to omit the device info feature.
                if (!connectivityOnly) {
                    validate(
                        requireNecessaryFeature(FeatureType.DEVICE_INFO),
                        FeatureSetError("Device info feature must be defined")
                    )
                }
                // A secondary (third-party) data service alone also satisfies this check.
                validate(
                    services?.dataService != null || services?.thirdPartyService != null,
                    ServiceError("Primary data service must be defined")
                )
                validate(requireValidBTConfig(), BTConfigError("BT config must be defined"))
                validate(
                    requireValidFeatureServiceCombination(
                        FeatureType.VOICE_STREAMING,
                        services?.audioService
                    ),
                    ServiceError("Audio service must be defined to use voice streaming")
                )
                validate(
                    requireNonDuplicatedFeatures(),
                    FeatureSetError("Duplicated features in set, please inspect your builder code")
                )

                // A copy is thrown, so a later clear() does not empty the list held by the error.
                if (issues.isNotEmpty()) throw VerificationError(issues.toList())
            }
        }

        private fun validate(condition: Boolean, error: ValidationIssue) {
            if (!condition) {
                issues += error
            }
        }

        private fun setFeatures(set: Set<Feature>) {
        }

        // connectivityOnly and isFromConfig are ignored, so builders differing only in these
        // compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            return model == other.model
                    && getFeatures() == other.getFeatures()
                    && services == other.services
                    && bleConfig == other.bleConfig
                    && classicConfig == other.classicConfig
                    && appScheme == other.appScheme
        }

        // Uses the same fields as equals, keeping the two consistent.
        override fun hashCode(): Int {
            var result = model?.hashCode() ?: 0
            result = 31 * result + getFeatures().hashCode()
            result = 31 * result + (services?.hashCode() ?: 0)
            result = 31 * result + (bleConfig?.hashCode() ?: 0)
            result = 31 * result + (classicConfig?.hashCode() ?: 0)
            result = 31 * result + (appScheme?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(model=$model, _features=$_features, services=$services, bleConfig=$bleConfig, " +
                    "classicConfig=$classicConfig, appScheme=$appScheme, features=${getFeatures()})"
        }

        internal companion object {

            /** The step of [build]'s validation: runs every check, throws the collected issues. */
            @JvmStatic
            fun validateBuilder(builder: Builder) {
                builder.validate().blockingAwait()
            }

            internal fun from(config: DeviceConfig): Builder {
                val builder = Builder()
                builder.connectivityOnly = config.connectivityOnly
                builder.isFromConfig = true
                builder.model = config.model
                // Duplicate equal features in the config collapse into one here.
                builder._features.addAll(config.features.toMutableSet())
                builder.services = config.services
                builder.bleConfig = config.bleConfig
                builder.classicConfig = config.classicConfig
                builder.appScheme = config.appScheme
                return builder
            }
        }
    }

    internal companion object {

        /**
         * Returns an empty configuration: unknown model, no features and an SPP data service with a random UUID.
         */
        fun empty(): DeviceConfig {
            val model = DeviceModel.UNKNOWN
            val features = listOf<Feature>()
            // A random UUID makes the services of two empty() results differ, so they are not
            // equal to each other.
            val emptyConnection = ConnectionService.Spp(UUID.randomUUID())
            val services = DeviceServices(dataService = emptyConnection)
            return DeviceConfig(model, ConnectionServiceType.SPP, features, services)
        }
    }
}
