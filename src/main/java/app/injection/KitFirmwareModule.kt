package app.injection

import android.content.Context
import app.appkit2.Environment2
import app.auth.ConfigHolder
import app.auth.SessionStore
import app.config.ExperienceConfigApi
import app.di12.AudioModel
import app.experience.ExperienceConfigRepository
import app.experiences2.ExperienceConfigUrlFetcher
import app.experiences2.ExperienceSyncUseCase
import app.experiences2.FirmwareLanguagesProvider
import app.experiences2.ProvideExperiencesUseCase
import app.fota2.FotaUpdateChecker
import app.manifest.DeviceHolder
import app.manifest.ManifestRepository
import app.manifest.PluginExperienceRepository
import app.policy.PolicyRecordFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The kit container's firmware part, for the kit's start (app.experience4.ExperienceKitController
 * .initialize), each built on first use as the container's lazies are:
 * - [fotaUpdateChecker]: UseCaseFactory kind 8, over the experience sync (the minimum firmware
 *   version of the experience configuration), the kit's [manifestRepository] and the bound device;
 * - [firmwareLanguagesProvider]: DependencyFactory kind 9, over the checker and the manifests.
 * The experience configuration comes from the environment's configuration host (the hosts of
 * ExperienceConfigModule), for the kit's core config ([configHolder]: licence key) and the stored
 * account session; the experiences state is the kit's (app.di12.ExperienceComponent).
 * Unlike ExperienceConfigModule's client, this one has no CookieStore and no certificate pinning
 * (app.environment.CertificatePinner fetches encrypted pins, which nothing here decodes): the
 * configuration fetch goes out unpinned.
 */
class KitFirmwareModule(
    environment: Environment2,
    context: Context,
    val manifestRepository: ManifestRepository,
    private val configHolder: ConfigHolder,
) {
    private val kit = AudioModel.instance
    private val applicationContext = context.applicationContext

    private val configBaseUrl: String = System.getProperty("earbuds.server.exp-configuration") ?: when (environment) {
        Environment2.DEV -> "https://exp-configuration.mobile.int.vendor-dev.example/"
        Environment2.PREPROD -> "https://exp-configuration.mobile.stg.vendor-dev.example/"
        Environment2.PROD -> "https://exp-configuration.mobile.vendor.example/"
    }

    /** The bound device (the kit's device data source). */
    val deviceHolder: DeviceHolder by lazy { DeviceHolder(kit.deviceDataSource, kit.dispatchers()) }

    private val sessionStore: SessionStore by lazy { SessionStore(applicationContext) }

    private val configRepository: ExperienceConfigRepository by lazy {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder()
            .baseUrl(configBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ExperienceConfigApi::class.java)
        ExperienceConfigRepository(api, PolicyRecordFactory(), kit.dispatchers(), applicationContext)
    }

    val provideExperiencesUseCase: ProvideExperiencesUseCase by lazy {
        ProvideExperiencesUseCase(
            configRepository,
            kit.deviceDataSource,
            configHolder,
            PluginExperienceRepository(kit.pluginRegistry),
            kit.experienceComponent.experiencesState.store,
            sessionStore,
        )
    }

    val experienceSyncUseCase: ExperienceSyncUseCase by lazy {
        ExperienceSyncUseCase(
            configRepository,
            deviceHolder,
            configHolder,
            kit.experienceComponent.experiencesState.store,
            sessionStore,
            provideExperiencesUseCase,
        )
    }

    val fotaUpdateChecker: FotaUpdateChecker by lazy {
        FotaUpdateChecker(experienceSyncUseCase, manifestRepository, deviceHolder)
    }

    val firmwareLanguagesProvider: FirmwareLanguagesProvider by lazy {
        FirmwareLanguagesProvider(fotaUpdateChecker, manifestRepository)
    }

    /**
     * UseCaseFactory kind 5: the experience config's logos (earbud image) for the bound headset's
     * language, the licence key and the stored UMS token.
     */
    val experienceUrlLoader: ExperienceConfigUrlFetcher by lazy {
        ExperienceConfigUrlFetcher(configRepository, deviceHolder, configHolder, sessionStore)
    }

    private val graph = KitGraph(this)

    /** The experience lookups over this part (app.injection.Injector.container.graph()). */
    fun graph(): KitGraph = graph

    init {
        // The kit's start builds this part once; the home screen reaches it through the Injector.
        Injector.attach(this)
    }
}
