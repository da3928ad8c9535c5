package app.injection

import android.content.Context
import app.appkit2.Environment2
import app.di12.AudioModel
import app.manifest.ManifestRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import files2.FilesPathProvider
import files2.ManifestStore
import manifest.ManifestUrlProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The kit container's data module ([DataModule2], built by kind 7 of the container's merged
 * invoker from the container's manifest store, device data source, dispatchers and network), for
 * the kit's start (app.experience4.ExperienceKitController.initialize): its manifest repository
 * is the kit's manifest source. The manifests are cached as files under the app's models folder
 * (files2.FilesPathProvider) and read with a Kotlin-aware Moshi (Manifest is a Kotlin data
 * class), the network goes to the environment's manifest host, and the device is the one the kit
 * binds ([AudioModel.deviceDataSource]).
 */
fun kitManifestRepository(environment: Environment2, context: Context): ManifestRepository {
    val kit = AudioModel.instance
    val dispatchers = kit.dispatchers()
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    val retrofit = Retrofit.Builder()
        .baseUrl(ManifestUrlProvider(environment).baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    val module = DataModule2(
        environment,
        ManifestStore(FilesPathProvider(context.applicationContext), moshi, dispatchers),
        kit.deviceDataSource,
        dispatchers,
        retrofit,
    )
    return module.repository.value as ManifestRepository
}
