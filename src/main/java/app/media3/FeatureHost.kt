/*
 * Combines several unrelated media and feature roles in one object. It builds and starts
 * MediaCodec adapters, decides retry delays and fallbacks for failed loads, acts as an
 * always-ended sample stream, and writes GIF data to files. Its logging and analytics methods are
 * no-ops. It also serves feature experiences: kind picks the crusher, selfie or audio experience,
 * and the shortcut methods start syncing, observing and running shortcuts in the feature coroutine
 * scope. Shared state lives in process-wide holders that the get* methods create lazily while
 * locked on this host. The require* methods throw IllegalStateException until the matching holder
 * field has been set.
 */
package app.media3

import analytics.AnalyticsEventLogger
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.fragment.app.FragmentManager
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import app.di12.AppContainer
import app.audio4.AudioDefaults
import audioexperience.AudioExperience
import bitfield.BitField
import bitfield.BitFieldProvider
import bitfield.RangeBitField
import bitfield.StandardBitField
import capability.DeviceFeature
import app.crusher2.CrusherComponent
import codec.CodecInfo
import codec.MediaCodecAdapter
import codec.MediaCodecAdapterFactory
import app.core.holder.TaggedHolder
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import codec.SynchronousCodecAdapter
import control.CommandController
import control.ControlAction
import app.crusher2.CrusherHolder
import crusherdefaults.CrusherDefaults
import crusherexperience.CrusherExperience
import decoder.DecoderInputBuffer
import encode.EncodeOptions
import encode.EncodeStrategy
import encode.ResourceEncoder
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import app.battery2.FlowMapper
import gif.GifDrawable
import gif.GifFrameLoader
import io.mimi.sdk.core.api.personalization.PersonalizationVisualizationDto
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.latency.LatencyController
import lifecycle.Resettable
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import logging.LogStore
import app.device.session.RentaNexEventBus
import media.MediaHelper
import app.shortcuts.inject.ShortcutsComponent as ShortcutsModule
import app.animation.NavAnimations
import app.device.services.ServiceContainer
import resource.Resource
import sample.SampleStream
import app.experience3.ExperienceRepository
import app.experience3.TakePhotoDefaults
import selfieexperience.RemoteSelfieExperience
import upgrade.UpgradeStateMachine
import app.display.ShortcutActionId
import shortcuts.CollectShortcutsJob
import shortcuts.ExperienceHolder
import shortcuts.NotifyShortcutPlugins
import app.appkit2.FeatureDescriptor
import kotlinx.coroutines.CoroutineScope
import app.flow8.ObserveAssignedShortcuts
import app.flow8.ShortcutDispatcherHolder
import app.flow8.ShortcutFlowProvider
import app.flow8.ShortcutSyncContinuation
import app.flow8.ShortcutsUseCase
import app.panel.control.ShortcutsFragment
import app.flows.ExperienceStore
import support.SupportCheck
import util.ByteBufferUtil
import java.io.FileNotFoundException
import java.io.IOException

/**
 * kind is read only by fetchExperienceState: 3 selects the crusher experience, 4 the remote selfie
 * experience, and any other value the audio experience.
 */
class FeatureHost(val kind: Int) :
    MediaInitializer, MediaCodecAdapterFactory, SampleStream, SupportCheck, ResourceEncoder,
    Resettable, BitFieldProvider, MediaHelper, AnalyticsEventLogger, LogStore {

    companion object {

        /**
         * Reads the codec name from configuration.codecInfo, so codecInfo must be a CodecInfo or
         * the cast throws. It creates the codec by that exact name inside a trace section labelled
         * with the name, so the creation time shows per codec in system traces.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: TaggedHolder): MediaCodec {
            val name = (configuration.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        /**
         * Returns the delay before retrying a failed load. A non-retryable cause anywhere in the
         * exception's cause chain yields the sentinel value instead of a delay.
         * errorInfo.exception must be an IOException, because it is cast before the walk.
         */
        @JvmStatic
        fun getRetryDelayMsForError(errorInfo: LoadErrorInfo): Long {
            var cause: Throwable? = errorInfo.exception as IOException
            // Walks from the top exception down through each nested cause, so a matching type
            // wrapped deep inside another exception still stops retries.
            while (cause != null) {
                // Errors of these kinds are not retried.
                if (cause is ParserException || cause is FileNotFoundException
                    || cause is HttpDataSource.CleartextNotPermittedException
                    || cause is Loader.UnexpectedLoaderException
                    || cause is DataSourceException && cause.reason == 2008)
                    return -9223372036854775807L
                cause = cause.cause
            }
            // The delay grows by one second per earlier failure and is capped at five seconds. For
            // errorCount 1 it is 0 ms, for 3 it is 2000 ms, and for 7 it is min(6000, 5000) = 5000
            // ms.
            return Math.min((errorInfo.errorCount - 1) * 1000, 5000).toLong()
        }

        @JvmStatic
        fun toVisualization(dto: PersonalizationVisualizationDto): PersonalizationVisualization {
            return PersonalizationVisualization(
                dto.levels
                    .map { t -> PersonalizationLevelsItem(t.nonPersonalized, t.personalized, t.optimal) })
        }

        /**
         * Offers a fallback only for an InvalidResponseCodeException with one of the listed HTTP
         * codes. Every other exception, and every other response code, returns null.
         */
        @JvmStatic
        fun getFallbackOptions(connector: NavAnimations, errorInfo: LoadErrorInfo): FallbackSelection? {
            val exception = errorInfo.exception as IOException
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                if (responseCode == 403 || responseCode == 404 || responseCode == 410
                    || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                    // Falls back only while more than one track is still not excluded. With 4
                    // tracks and 3 excluded, 4 - 3 = 1 gives null. With 2 excluded, the result is
                    // 2, so a FallbackSelection is returned.
                    return if (connector.trackCount - connector.excludedTrackCount > 1) FallbackSelection(2, 60000L) else null
                }
            }
            return null
        }
    }

    /**
     * Returns the process-wide ExperienceHolder, creating and storing one on first use. The check
     * and the creation run while locked on this host, so concurrent callers on the same host get
     * one instance.
     */
    fun getSharedState(): ExperienceHolder {
        return synchronized(this) {
            ExperienceHolder.instance ?: synchronized(this) {
                ExperienceHolder.instance ?: ExperienceHolder().also { ExperienceHolder.instance = it }
            }
        }
    }

    /**
     * Throws until the settings holder's cache has been assigned.
     */
    fun requireEngine(): LatencyController {
        return getSettingsHolder().cache ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    /**
     * Data type 7 gets six retries, and every other type gets three.
     */
    fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return if (dataType == 7) 6 else 3
    }

    /**
     * Waits on the client for the selected experience's feature id, then returns a new experience
     * object of the matching type. Each call builds a fresh object rather than reusing one.
     */
    @Throws(ExperienceNotPurchasedException::class)
    suspend fun fetchExperienceState(): Any {
        when (kind) {
            3 -> {
                val client = AppContainer.client
                client.awaitFeature(CrusherDefaults.descriptor.id)
                return CrusherExperience()
            }
            4 -> {
                val client = AppContainer.client
                client.awaitFeature(TakePhotoDefaults.takePhotoCommand.id)
                return RemoteSelfieExperience()
            }
            else -> {
                val client = AppContainer.client
                client.awaitFeature(AudioDefaults.LATENCY_MODE.id)
                return AudioExperience()
            }
        }
    }

    /**
     * Fails with ExperienceNotHardwareSupportedException if the current device has no
     * CommandController capability or the repository guard reports that taking photos is
     * unsupported. Both checks run before any state changes.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    suspend fun enableRemoteSelfie() {
        val holder = getSelfieHolder()
        val controller = AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController
            ?: throw ExperienceNotHardwareSupportedException("Remote Selfie is not supported!", TakePhotoDefaults.takePhotoCommand.id)
        if (!ExperienceRepository.guard.isTakePhotoSupported()) {
            throw ExperienceNotHardwareSupportedException("Remote selfie command is not supported!", TakePhotoDefaults.takePhotoCommand.id)
        }
        holder.store = controller
        // Keeps an existing session machine, so calling this again only replaces the stored
        // controller.
        if (holder.cache == null) {
            holder.cache = UpgradeStateMachine(3)
        }
        // Marked as purchased last, so the flag is set only after both support checks have passed.
        ExperienceRepository.purchasedFlow.value = true
    }

    /**
     * A device without a CommandController reports false. Otherwise, the result of the TAKE_PHOTO
     * action must be a Boolean, or the cast throws.
     */
    suspend fun isTakePhotoSupported(): Boolean {
        val controller = AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController
            ?: return false
        return controller.performAction(ControlAction.TAKE_PHOTO) as Boolean
    }

    /**
     * Adds the shortcuts fragment under a fixed tag and records the transaction on the back stack,
     * so Back removes it again. commit schedules the transaction rather than running it
     * immediately.
     */
    suspend fun showShortcuts(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(ShortcutsFragment(), "ShortcutsFragment")
        transaction.addToBackStack("ShortcutsFragment")
        transaction.commit()
    }

    /**
     * Runs the sync continuation on the dispatcher's io context and waits for it before launching
     * anything. It then starts collecting the shortcuts flow in the feature scope. The returned
     * Job belongs only to the assigned-shortcuts collection, so cancelling it leaves the
     * shortcuts-list collection running.
     */
    suspend fun startShortcutSync(): Job {
        val viewModel = requireViewModel()
        val syncUseCase = ExperienceHolder.repository.requireViewModel().systemClock.value as ShortcutDispatcherHolder
        withContext(syncUseCase.dispatcher.io) { ShortcutSyncContinuation(syncUseCase).invoke(this) }
        val scope = viewModel.featureComponent.value as CoroutineScope
        val notifyPlugins = NotifyShortcutPlugins()
        (viewModel.shortcutsListener.value as ShortcutsUseCase).getShortcutsFlow().launchIn(scope)
        val client = AppContainer.client
        client.currentDevice().capabilities[DeviceFeature::class.java]
        client.currentDevice().capabilities[DeviceFeature::class.java]
        // Invoked with two nulls. Each list it emits is cast to a list of FeatureDescriptor and
        // passed to the plugin notifier.
        val updateFlow = (ExperienceHolder.repository.requireViewModel().cachedHandler as Lazy<*>).value as ObserveAssignedShortcuts
        @Suppress("UNCHECKED_CAST")
        return (updateFlow(null, null) as Flow<*>).onEach { notifyPlugins.notify(it as List<FeatureDescriptor>) }.launchIn(scope)
    }

    /**
     * Wraps the observed shortcuts flow in a FlowMapper with the fixed argument 14.
     */
    suspend fun observeState(): FlowMapper {
        val flow = (requireViewModel().idGenerator.value as ShortcutFlowProvider).observeShortcuts()
        return FlowMapper(flow, 14)
    }

    /**
     * Launches the collection job in the feature scope and returns at once without waiting for it
     * to finish.
     */
    fun runShortcut(shortcutId: ShortcutActionId) {
        val viewModel = requireViewModel()
        (viewModel.featureComponent.value as CoroutineScope).launch { CollectShortcutsJob(viewModel, shortcutId).run(this) }
    }

    /**
     * As a sample stream, this host is always ready, skips nothing, raises no error, and reports
     * end of stream on every read.
     */
    @Override
    override fun isReady(): Boolean {
        return true
    }

    @Override
    override fun maybeThrowError() {
    }

    @Override
    override fun skipData(j: Long): Int {
        return 0
    }

    @Override
    override fun release() {
    }

    /**
     * Always keeps the resource in its source form.
     */
    @Override
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    @Override
    override fun readData(s: Any?, buffer: DecoderInputBuffer, flags: Int): Int {
        // Always reports end of stream.
        buffer.flags = 4
        return -4
    }

    /**
     * Writes the raw bytes held by the GIF's decoder to the file. The resource must wrap a
     * GifDrawable whose frame loader is a GifFrameLoader. An IOException is logged at warning
     * level when that tag is loggable and turns into false, while other exceptions propagate.
     */
    @Override
    override fun encode(resource: Any?, file: java.io.File, options: EncodeOptions): Boolean {
        val gifDrawable = (resource as Resource<*>).get() as GifDrawable
        return try {
            // A read-only view has its own position, so writing it out leaves the decoder's buffer
            // untouched.
            ByteBufferUtil.toFile((gifDrawable.state.frameLoader as GifFrameLoader).gifDecoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (android.util.Log.isLoggable("GifEncoder", android.util.Log.WARN)) {
                android.util.Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false

        }
    }

    /**
     * Returns a bit field limited to the given minimum and maximum SDK versions.
     */
    @Override
    override fun createBitField(minSdkVersion: Int, maxSdkVersion: Int): BitField {
        val bitField = RangeBitField(minSdkVersion, maxSdkVersion)
        LinkedHashSet<Any>()
        return bitField
    }

    /**
     * Creates, configures and starts the codec in order, each step inside its own trace section.
     * It then wraps the codec in a synchronous adapter together with the configuration's loudness
     * controller.
     */
    @Override
    @Throws(IOException::class)
    override fun createAdapter(configuration: TaggedHolder): MediaCodecAdapter {
        var mediaCodec: MediaCodec? = null
        try {
            mediaCodec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = configuration.surface as Surface?
            mediaCodec.configure(
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                // Detached-surface mode when no output surface is given (API 35+).
                if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0,
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            mediaCodec.start()
            Trace.endSection()
            return SynchronousCodecAdapter(mediaCodec, configuration.loudnessController as RentaNexEventBus?)
        } catch (e: IOException) {
            mediaCodec?.release()
            throw e
        } catch (e: RuntimeException) {
            mediaCodec?.release()
            throw e
        }
    }

    /**
     * Both maximum offsets delegate to StandardBitField, the same source that getBitFields
     * returns.
     */
    @Override
    override fun getMaximumBitOffset(): Int {
        return StandardBitField.getMaximumBitOffset()
    }

    @Override
    override fun getMaximumByteOffset(): Int {
        return StandardBitField.getMaximumByteOffset()
    }

    /**
     * No log text is kept, since writeToLog discards everything, so this always returns null.
     */
    @Override
    override fun getLogAsString(): String? {
        return null
    }

    /**
     * The second argument must be a java.nio.ByteBuffer. The retriever then reads its media
     * through a ByteBufferMediaDataSource that wraps that buffer.
     */
    @Override
    override fun initialize(mediaMetadataRetriever: android.media.MediaMetadataRetriever, ByteBuffer: Any?) {
        val byteBuffer = ByteBuffer as java.nio.ByteBuffer
        mediaMetadataRetriever.setDataSource(ByteBufferMediaDataSource(byteBuffer))
    }

    @Override
    override fun getBitFields(): Array<out BitField> {
        return StandardBitField.values()
    }

    /**
     * The bundle is never forwarded. At most, a debug line saying the event was skipped is written
     * when that tag is loggable.
     */
    @Override
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    @Override
    override fun writeToLog(style: Long, formatString: String) {
    }

    /**
     * Passes both lists to the assigned-shortcuts use case and suspends until the resulting flow
     * emits its first item. first throws NoSuchElementException if the flow completes without
     * emitting anything.
     */
    suspend fun getExperienceAfter(list: List<Any?>?, list1: List<Any?>?): Any? {
        val flow = ((requireViewModel().cachedHandler as Lazy<*>).value as ObserveAssignedShortcuts)(list, list1)
        return flow.first()
    }

    /**
     * Throws until the crusher holder's session has been set.
     */
    fun requireSettings(): CrusherComponent {
        return getPreferenceStore().session ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    fun requireRegistry(): ServiceContainer {
        return getSettingsHolder().settings ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    fun requireSession(): UpgradeStateMachine {
        return getSelfieHolder().cache ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    fun requireViewModel(): ShortcutsModule {
        return getSharedState().session ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    /** The crusher feature's holder (its capability): the same holder as [getPreferenceStore]. */
    fun getCrusherModule(): CrusherHolder = getPreferenceStore()

    /**
     * Uses the same lazy, host-locked creation as getSharedState, here for CrusherHolder.
     * getSelfieHolder and getSettingsHolder repeat the pattern for their own holders.
     */
    fun getPreferenceStore(): CrusherHolder {
        return synchronized(this) {
            CrusherHolder.instance ?: synchronized(this) {
                CrusherHolder.instance ?: CrusherHolder().also { CrusherHolder.instance = it }
            }
        }
    }

    fun getSelfieHolder(): ExperienceRepository {
        return synchronized(this) {
            ExperienceRepository.instance ?: synchronized(this) {
                ExperienceRepository.instance ?: ExperienceRepository().also { ExperienceRepository.instance = it }
            }
        }
    }

    fun getSettingsHolder(): ExperienceStore {
        return synchronized(this) {
            ExperienceStore.instance ?: synchronized(this) {
                ExperienceStore.instance ?: ExperienceStore().also { ExperienceStore.instance = it }
            }
        }
    }

}
