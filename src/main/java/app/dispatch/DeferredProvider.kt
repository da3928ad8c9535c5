/*
 * Packs many unrelated zero-argument callbacks and factories into one callable class: each
 * instance holds a receiver and an integer kind, and invoke() casts the receiver to the type that
 * kind expects and runs that one branch. Branches either perform a side effect and return Unit,
 * build and return a new object (an HTTP cache, Retrofit instances, repositories, the SDK device
 * client, home UI state, a decoded image drawable), or return the receiver or a value read from
 * it. The class keeps no state beyond its two constructor values. A receiver of the wrong type for
 * its kind fails with ClassCastException at the cast.
 */
package app.dispatch

import analytics.AnalyticsGate
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import androidx.compose.ui.node.currentValueOf
import cache.ManifestCacheProvider
import capabilities.Capabilities
import com.rentenia.earbuds.R
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDao_Impl
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDatabase_Impl
import com.rentenia.earbuds.presentation.store.StoreFragment
import com.squareup.moshi.Moshi
import commands.CommandDescriptor
import connectivity.ConnectionChecks
import control.ApiModule
import control.AppDispatchers
import control.DeviceController
import control.PlaybackController
import device.DeviceClient
import dialogs.DialogHolder
import envchecks.EnvironmentChecks
import environment.Stage
import app.plugins.EqualizerPreset
import home.HomeUiState
import home.HomeViewModel
import home.MenuFlags
import home.SettingsFlags
import kotlinx.coroutines.flow.MutableStateFlow
import log.AppLogger
import models.ModelApi
import models.ModelRepository
import modes.ListeningMode
import modules.BatteryModule
import modules.ConnectionModule
import modules.DeviceIdentity
import modules.FirmwareModule
import modules.GestureModule
import modules.LanguageModule
import modules.ListeningModule
import modules.PresetModule
import modules.SettingsModule
import modules.StatusModule
import modules.TouchModule
import modules.VolumeModule
import network.ModelApiModule
import network.RetrofitModule
import network.IxmeLinModule
import okhttp3.Cache
import okhttp3.OkHttpClient
import platform.AndroidPlugin
import presets.PresetOption
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import scope.ScopedComponent
import sdk.SdkModule
import sdkcore.SdkPlugin
import sdkfactory.SdkFactory
import settings.DefaultSettings
import task.PendingTask
import app.experience5.AppDialog
import ixmelin.IxmeLinApi
import ixmelin.IxmeLinRepository
import N4.ExifOrientationPolicy
import X4.Scale
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class DeferredProvider(
    private val receiver: Any?,
    private val kind: Int
) : () -> Any? {

    // Each kind selects the factory or callback this instance stands for.
    override fun invoke(): Any? {
        val unit = Unit
        val target = receiver
        // Any kind not matched below, including negatives and values above 28, takes the final
        // else branch.
        when (kind) {
            0 -> {
                // Calls the long-click handler only when one is set, yet returns true either way,
                // so callers see the event as handled even with no handler.
                with((target as ClickableNode).onLongClick) { this?.invoke() }
                return true
            }
            1 -> {
                val position = target as ScrollerPosition
                // Yields null when maximum is at or below minimum, or when the layout mode is 1
                // and not reversed; otherwise the float of offset() plus maximum, so offset() 20
                // and maximum 300 give 320f.
                return if (position.maximum.intValue <= position.minimum.intValue || ((position.layoutState.value as ScrollLayout).mode == 1 && !((position.isReversed.value as Boolean)))) null else {
                val maximum = position.maximum.intValue
                (position.offset() + maximum).toFloat()
                }
            }
            2 -> {
                val localSpec = OverscrollLocals.localSpec
                val node = target as OverscrollNode
                // Reads the spec from the composition local at call time, so running this again
                // after the local changes picks up the new value.
                val spec = node.currentValueOf(localSpec) as OverscrollSpec?
                node.spec = spec
                // The effect is rebuilt from the fresh spec on each run; a missing spec sets both
                // the spec and the effect to null.
                val effect: GlowEffect? = if (spec != null) GlowEffect(spec.context, spec.density, spec.glowColor, spec.drawPadding) else null
                node.effect = effect
                return unit
            }
            3 -> {
                val cacheDir: File = ((target as ManifestCacheProvider).applicationContext).cacheDir
                // A fixed subdirectory under the app cache, so every call points OkHttp at the
                // same on-disk cache.
                val file = File(cacheDir, "play_kit_manifest_cache")
                // The second argument is OkHttp's maximum cache size in bytes, 10485760, which is
                // 10 MiB.
                return Cache(file, 10485760L)
            }
            // Builds one context by adding, in this order, the IO dispatcher from the registry,
            // the element from Mw.C_2.e() and the component's handler, then passes it to Mw.C_2.c.
            4 -> return Mw.C_2.c((ScopedComponent.registry.instance().dispatchers() as AppDispatchers).io.plus(Mw.C_2.e()).plus((target as ScopedComponent).handler))
            5 -> {
                // The receiver may be null; then nothing is cancelled and Unit is still returned.
                var task = target as PendingTask?
                if (task != null) {
                    task.cancel()
                }
                return unit
            }
            6 -> return Ow.p_2.b((target as Ow.i_2).n()) as C.g0_2
            7 -> return (target as C.U0_2).n
            8 -> {
                val module = target as SdkModule
                val sdkContext = module.appContext
                // UUID.nameUUIDFromBytes gives a name-based UUID, so the same Android ID yields
                // the same UUID on every run.
                val androidIdUuid = try {
                    val androidId = Settings.Secure.getString(sdkContext.getContentResolver(), "android_id")
                    AppLogger.shared.debug("AndroidID | $androidId")
                    // A null Android ID makes requireNotNull throw IllegalArgumentException, which
                    // the catch turns into a random UUID that differs on each call.
                    UUID.nameUUIDFromBytes(requireNotNull(androidId).toByteArray(Charsets.UTF_8))
                } catch (e: IllegalArgumentException) {
                    UUID.randomUUID()
                }
                val plugins = arrayOf<SdkPlugin>(AndroidPlugin(sdkContext, SourceConfig(1)))
                val identity = DeviceIdentity(androidIdUuid)
                val connectionModule = ConnectionModule()
                val presetModule = PresetModule()
                val noExtras = emptyList<Nothing>()
                val music = PresetOption(EqualizerPreset.MUSIC.presetName, R.string.music, null, false, false, noExtras)
                val podcast = PresetOption(EqualizerPreset.PODCAST.presetName, R.string.podcast, null, false, false, noExtras)
                val bass = PresetOption(EqualizerPreset.BASS.presetName, R.string.bass, null, false, false, noExtras)
                // The preset order is fixed as music, podcast, bass, then custom; each option has
                // no extras and both boolean flags false.
                presetModule.presets = listOf(
                    music,
                    podcast,
                    bass,
                    PresetOption(EqualizerPreset.CUSTOM.presetName, R.string.custom, null, false, false, noExtras)
                )
                val firmwareModule = FirmwareModule()
                val listeningModule = ListeningModule()
                // Each built client gets its own flow, starting at OFF.
                listeningModule.mode = MutableStateFlow(ListeningMode.OFF)
                val settingsModule = SettingsModule()
                settingsModule.defaults = DefaultSettings.DEFAULT
                // Modules go to SdkFactory.create in this order, with fresh default instances from
                // battery through status and the plugin array spread last; the result is wrapped
                // in DeviceClient.
                return DeviceClient(
                    SdkFactory.create(
                        identity,
                        connectionModule,
                        presetModule,
                        firmwareModule,
                        listeningModule,
                        settingsModule,
                        BatteryModule(),
                        GestureModule(),
                        TouchModule(),
                        VolumeModule(),
                        LanguageModule(),
                        StatusModule(),
                        *plugins
                    )
                )
            }
            9 -> {
                val value = (target as ModelApiModule).fileStorage.value as ModelApi
                return ModelRepository(value)
            }
            10 -> {
                val builder = Retrofit.Builder()
                val module = target as RetrofitModule
                // Each call builds a new Retrofit object from the module's OkHttp client and its
                // Moshi instance as the JSON converter.
                return builder
                    .client(module.okHttpClient.value as OkHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(module.coreContext.value as Moshi))
                    .baseUrl("https://api.rds.example").build()
            }
            11 -> {
                val value: IxmeLinApi = (target as IxmeLinModule).ixmeLinApi
                return IxmeLinRepository(value)
            }
            12 -> {
                val controller = target as DeviceController
                // Closes the session first, then sets activeJob to null; kind 13 does the same on
                // a PlaybackController.
                controller.session.close()
                controller.activeJob = null
                return unit
            }
            13 -> {
                val controller = target as PlaybackController
                controller.session.close()
                controller.activeJob = null
                return unit
            }
            14 -> {
                val builder = Retrofit.Builder()
                val module = target as ApiModule
                // Same construction and base URL as kind 10, but the client and Moshi come from an
                // ApiModule, the Moshi read from logLevelHolder.
                return builder
                    .client(module.okHttpClient.value as OkHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(module.logLevelHolder.value as Moshi))
                    .baseUrl("https://api.rds.example")
                    .build()
            }
            15 -> {
                val holder = target as DialogHolder
                holder.current = null
                return unit
            }
            16 -> {
                // The command name is lowercased with Locale.ROOT so the device locale cannot
                // change the text; the first key in PREFIXES' iteration order for which Jw.k.z0
                // holds selects the value, and no match gives null.
                return CommandDescriptor.PREFIXES.keys.firstOrNull { key ->
                    Jw.k.z0((target as CommandDescriptor).command.name.lowercase(Locale.ROOT), key, false)
                }?.let(CommandDescriptor.PREFIXES::get)
            }
            17 -> return target
            18 -> {
                val database = target as AdvancedAnalyticsDatabase_Impl
                return AdvancedAnalyticsDao_Impl(database)
            }
            19 -> {
                val viewModel = target as HomeViewModel
                val config = viewModel.environmentHolder.config
                val isStaging = config.stage == Stage.STAGING || EnvironmentChecks.isDebug(config)
                val homeEnvironment = viewModel.environmentHolder.config
                val capabilities = viewModel.capabilities as Capabilities
                val supported = capabilities.isSupported()
                val analyticsAllowed = AnalyticsGate.isAllowed()
                val analyticsSettings = viewModel.analyticsHolder.settings
                // When the gate refuses analytics the stored preference is ignored and the flag is
                // false; otherwise IS_ANALYTICS_ENABLED is read with default true, so a never-set
                // preference counts as enabled.
                val analyticsEnabled = if (!AnalyticsGate.isAllowed()) false else analyticsSettings.store.preferences.getBoolean("IS_ANALYTICS_ENABLED", true)
                val features = viewModel.featureSource.current()
                val offline = ConnectionChecks.isOffline(viewModel.connection.current())
                // Setup and voice entries also need a connection; store and help entries skip the
                // offline check.
                val setupVisible = features.isSetupVisible() && !offline
                val storeVisible = features.isStoreVisible()
                val voiceVisible = features.isVoiceVisible() && !offline
                val helpVisible = features.isHelpVisible()
                val menuFlags: MenuFlags = MenuFlags(setupVisible, storeVisible, voiceVisible, helpVisible)
                val nonReleaseBuild = !EnvironmentChecks.isProduction(homeEnvironment) && !EnvironmentChecks.isBeta(homeEnvironment)
                // The three internal flags come from the same check, so they are always equal.
                val internalMenu = EnvironmentChecks.isInternal(homeEnvironment)
                val internalLogs = EnvironmentChecks.isInternal(homeEnvironment)
                val internalSwitch = EnvironmentChecks.isInternal(homeEnvironment)
                val settingsFlags = SettingsFlags(nonReleaseBuild, internalSwitch, internalMenu, internalLogs, capabilities.isEnabled(), 10)
                val startScreenComposition = HomeViewModel.startScreenFor(viewModel.state.startSelection)
                return HomeUiState(isStaging, supported, menuFlags, startScreenComposition, analyticsAllowed, analyticsEnabled, settingsFlags, 5897)
            }
            20 -> {
                val layoutNode = (target as androidx.compose.foundation.lazy.layout.b_2).j
                if (layoutNode != null) {
                    P0.f_2.l(layoutNode)
                }
                return unit
            }
            21 -> return (target as StoreFragment).getDefaultViewModelProviderFactory()
            22 -> {
                (target as AppDialog).dismiss()
                return unit
            }
            23 -> return (target as x0.c_2)
            24 -> return (target as M4.k).w.value as W4.i_2
            25 -> {
                // Decodes in up to three passes over one buffered source: bounds from a peeked
                // copy, EXIF from another peeked copy when the policy reads it, then pixels from
                // the source itself.
                val options = BitmapFactory.Options()
                val decoder = (target as N4.e_2)
                val imageSource = decoder.a
                val source = imageSource.source()
                val exceptionSource = N4.b_2(source, 0)
                val bufferedSource = yx.b_2.c(exceptionSource)
                // Read only the bounds from a peeked copy so the source stays readable.
                options.inJustDecodeBounds = true
                val peeked = bufferedSource.peek()
                // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                // outMimeType and outConfig without allocating pixels.
                BitmapFactory.decodeStream(yx.h_2(peeked, 1), null, options)
                // An exception stored in exceptionSource after a pass is thrown before later steps
                // use that pass's results.
                val boundsError = exceptionSource.b as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // IGNORE never reads EXIF, RESPECT_ALL always does, and RESPECT_PERFORMANCE reads
                // it only when the MIME type from the bounds pass is in N4.n_2.a.
                val exifData = with (decoder.d) {
                when (this) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE -> {
                        if (outMimeType != null && outMimeType in N4.n_2.a) {
                            val exif = j2.g_2(N4.j_2(yx.h_2(bufferedSource.peek(), 1), 0))
                            val orientation = exif.c()
                            var flipped = false
                            // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so only they
                            // set flipped.
                            if ((orientation == 2) || (orientation == 7) || (orientation == 4) || (orientation == 5)) {
                                flipped = true
                            }
                            N4.i_2(flipped, exif.l())
                        } else {
                            N4.i_2.c
                        }
                    }
                    ExifOrientationPolicy.IGNORE -> N4.i_2.c
                    ExifOrientationPolicy.RESPECT_ALL -> {
                        val exif = j2.g_2(N4.j_2(yx.h_2(bufferedSource.peek(), 1), 0))
                        val orientation = exif.c()
                        var flipped = false
                        if ((orientation == 2) || (orientation == 7) || (orientation == 4) || (orientation == 5)) {
                            flipped = true
                        }
                        N4.i_2(flipped, exif.l())
                    }
                }
                }
                val exifError = exceptionSource.b as Exception?
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val request = decoder.b
                val colorSpace = request.c
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = request.h
                val rotation = exifData.b
                var config: Bitmap.Config? = request.b
                val isFlipped = exifData.a
                // The flip or rotation step below redraws through a Canvas into a new bitmap, so
                // an unset or HARDWARE config becomes ARGB_8888 whenever that step will run.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha channel, so with request.g set an ARGB_8888 request drops
                // to RGB_565, which uses half the memory per pixel.
                if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source the bounds pass reported as RGBA_F16 keeps that format unless HARDWARE
                // was asked for.
                options.inPreferredConfig = if ((options.outConfig == Bitmap.Config.RGBA_F16) && (config != Bitmap.Config.HARDWARE)) Bitmap.Config.RGBA_F16 else config
                val metadata = imageSource.a()
                val context = request.a
                val size = request.d
                // For N4.q_2 metadata with size X4.h_2.c, nothing is sampled and BitmapFactory
                // scales from metadata.b to the display density.
                if ((metadata is N4.q_2) && (size == X4.h_2.c)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.b
                    options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // Width and height swap for 90 and 270 degree rotations so targets compare
                    // against the image as shown; a 3000x4000 file rotated 90 counts as 4000x3000.
                    val srcWidth = if ((rotation == 90) || (rotation == 270)) options.outHeight else options.outWidth
                    val srcHeight = if ((rotation == 90) || (rotation == 270)) options.outWidth else options.outHeight
                    val scale = request.e
                    val dstWidth = if (size == X4.h_2.c) srcWidth else a5.f_2.e(size.a, scale)
                    val dstHeight = if (size == X4.h_2.c) srcHeight else a5.f_2.e(size.b, scale)
                    // highestOneBit rounds each ratio down to a power of two; 4000 to a 1000
                    // target gives 4, and 3000 to 1000 gives highestOneBit(3) = 2.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    // FILL keeps the smaller ratio so both sides still cover the target, FIT the
                    // larger so both fit inside; with ratios 4 and 2, FILL samples by 2 and FIT by
                    // 4.
                    var sampleSize = when (scale) {
                        Scale.FILL -> min(widthRatio, heightRatio)
                        Scale.FIT -> max(widthRatio, heightRatio)
                    }
                    // A source smaller than the target gives ratio 0, raised here to 1, meaning no
                    // sampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // The remaining factor per side is target over sampled size; in the FILL
                    // example 1000/(4000/2) = 0.5 and 1000/(3000/2) ≈ 0.667, and FILL takes 0.667,
                    // giving about 1333x1000.
                    val widthPercent = dstWidth / (srcWidth / sampled)
                    val heightPercent = dstHeight / (srcHeight / sampled)
                    var multiplier = when (scale) {
                        Scale.FILL -> max(widthPercent, heightPercent)
                        Scale.FIT -> min(widthPercent, heightPercent)
                    }
                    // With request.f set, the image is never enlarged beyond its sampled size.
                    if (request.f && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val isOriginalScale = multiplier == 1.0
                    options.inScaled = !isOriginalScale
                    if (!isOriginalScale) {
                        // BitmapFactory scales by inTargetDensity over inDensity; keeping
                        // Int.MAX_VALUE on one side makes the rounded ratio precise without
                        // overflow, so 2.0 sets inDensity to about Int.MAX_VALUE / 2, and 0.5 does
                        // the reverse.
                        if (multiplier > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // With zero or negative bounds the image is decoded at full size without
                    // scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // This pass reads the real source, and use closes it even if decoding throws.
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(yx.h_2(it, 1), null, options) }
                val decodeError = exceptionSource.b as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                var bitmap: Bitmap = checkNotNull(decoded) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                // Matching the bitmap density to the display's makes the drawable's intrinsic size
                // equal its pixel size.
                bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    // Rotating about the center can move the image off the origin; a 400x200
                    // bitmap turned 90 degrees maps to left 100, top -100, so translating by
                    // (-100, 100) lands it inside the new 200x400 bitmap.
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // Only 90 and 270 degree rotations swap the output width and height; a null
                    // source config falls back to ARGB_8888.
                    val createBitmap = if ((rotation != 90) && (rotation != 270)) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val bitmapConfig = bitmap.config
                        Bitmap.createBitmap(width, height, bitmapConfig ?: Bitmap.Config.ARGB_8888)
                    } else {
                        val height = bitmap.height
                        val width = bitmap.width
                        val bitmapConfig = bitmap.config
                        Bitmap.createBitmap(height, width, bitmapConfig ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(createBitmap).drawBitmap(bitmap, matrix, N4.l.a)
                    // The source pixels are released once copied, since only the transformed
                    // bitmap is returned.
                    bitmap.recycle()
                    bitmap = createBitmap
                }
                val drawable = BitmapDrawable(context.getResources(), bitmap)
                // The second constructor argument is true when inSampleSize is above 1 or scaling
                // was on.
                val outModeClear = options.inSampleSize <= 1 && !options.inScaled
                return N4.g_2(drawable, !outModeClear)
            }
            26 -> return (target as a1.h_2)
            27 -> return O.I0_2(target as C.t0_2, 0.0f)
            28 -> return (target as O.f0_2).d()
            else -> {
                val packed = (target as n1.k).a()
                return n1.j_2(packed)
            }
        }
    }
}
