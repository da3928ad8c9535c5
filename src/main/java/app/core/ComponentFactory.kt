/*
 * Builds the app's components from one stored Context: a dependency module graph, the media
 * renderer set and codec adapters, font loading, permission-group checks, caller and package
 * queries, and several dialogs. Each instance keeps an integer kind, fixed at construction, and a
 * nullable context that almost every method reads. Most methods dereference that context with !!,
 * so instances made with the no-argument constructor need a context assigned before use.
 * createFactory is the only method that reads kind after construction, and formatSupport is
 * static, needing neither kind nor context.
 */
package app.core

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.media3.common.MimeTypes as MimeUtils
import androidx.media3.common.Format as VideoFormat
import androidx.media3.exoplayer.audio.AudioCapabilities
import app.audio.AudioProfile
import app.audio.AudioRenderer
import app.audio.AudioSinkFactory
import app.audio.EncodingsProvider
import app.callbacks.CallbackFactory
import app.callbacks.CallbackFactoryWithDeps
import app.checks.Guards
import app.codec.Adapter
import app.codec.AdapterFactory
import app.codec.CodecConfig
import app.components.Component
import app.components.ComponentImpl
import app.components.ComponentProvider
import app.components.ComponentRequest
import app.core.holder.TaggedHolder
import app.device.DeviceAudioRenderer
import app.di3.RenteniaDialogRequest
import app.dialogs.DialogUtils
import app.emoji.Validator
import app.experience.ui.ConnectingState
import app.experience.ui.DisconnectState
import app.experience.ui.ExperienceState
import app.experience.ui.FactoryResetState
import app.experience.ui.HifiWarningState
import app.experience.ui.RenameFailedState
import app.experience.ui.SingleEarbudState
import app.experience.ui.VoiceControlState
import app.fontload.FontCallback
import app.fontres.FontProvider
import app.fonts.FontRequestItem
import androidx.media3.exoplayer.RendererCapabilities as FormatSupport
import app.holder2.SwitchableHolder
import app.image.ImageRenderer
import app.inject.Providers
import app.media3.FeatureHost
import app.metadata.MetadataRenderer
import app.navigation.DialogNavigator
import app.permission.PermissionCheck
import app.platform.EnumEntriesFactory
import app.runtime.Empty
import app.runtime.ModuleBuilder
import app.runtime.ProviderCollection
import app.runtime.SingleFactory
import app.scheduling.ProviderGroup
import sheet.EdgeToEdgeDialog
import app.status.BatteryLevel
import app.text.TextRenderer
import app.ui7.setOnClickDefault
import androidx.media3.common.util.Util
import app.work.ModuleGroup
import app.work.ProviderGroup2
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.google.android.gms.internal.play_billing.C_2
import com.google.common.util.concurrent.n_2
import device.comm.dispatch.AspectRatios
import device.comm.dispatch.Logger
import device.comm.dispatch.NamedThreadFactory
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine

class ComponentFactory : ComponentProvider, AdapterFactory, Validator {

    // Selects the variant used by the constructors and createFactory.
    @JvmField
    val kind: Int

    /**
     * Null until assigned when built with the no-argument constructor or given null; methods using
     * context!! then throw NullPointerException, while createAdapter reads null as "feature
     * absent".
     */
    @JvmField
    var context: Context? = null

    /**
     * Leaves context null, so it must be assigned before any method that dereferences it.
     */
    constructor() {
        this.kind = 19
    }

    /**
     * Stores context and kind exactly as given; the boolean is not read.
     */
    constructor(context: Context?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * Keeps the service's application context rather than the service itself, so the stored
     * context is not tied to the service instance.
     */
    constructor(service: Service) {
        this.kind = 10
        Guards.notNull(service)
        val applicationContext = service.applicationContext
        Guards.notNull(applicationContext)
        this.context = applicationContext
    }

    /**
     * Kinds 15 and 16 store the application context; every other kind, listed or not, stores the
     * given context unchanged.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> this.context = context.applicationContext
            15 -> this.context = context.applicationContext
            13 -> this.context = context
            11 -> this.context = context
            3 -> this.context = context
            2 -> this.context = context
            17 -> this.context = context
            else -> this.context = context
        }
    }

    override fun initializeEmoji(batteryLevel: BatteryLevel) {
        // Builds a pool of zero core threads and at most one thread, so queued work runs one task
        // at a time.
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 1)
        val threadPoolExecutor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        // Lets the single worker exit after 15 idle seconds; the unbounded deque means extra tasks
        // queue instead of being rejected.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // The executor is handed to the task together with this factory and the battery level.
        threadPoolExecutor.execute(LoadPresetsContinuation(this, batteryLevel, threadPoolExecutor, 23))
    }

    /**
     * Suspends until FontCallback resumes the continuation with a Typeface or an error; a null or
     * non-FontRequestItem argument throws IllegalArgumentException before anything is loaded.
     */
    suspend fun loadFontSuspend(fontRequestItem: FontRequestItem?): Typeface? {
        if (fontRequestItem !is FontRequestItem) {
            throw IllegalArgumentException("Unknown font type: $fontRequestItem")
        }
        val context = this.context
        val result = suspendCancellableCoroutine<Typeface> { continuation ->
            val id = fontRequestItem.id
            val fontCallback = FontCallback(continuation, fontRequestItem)
            // A restricted context never asks FontProvider for the font; it goes straight to the
            // callback's error path with code -4.
            if (context!!.isRestricted) {
                fontCallback.handleFontError(-4)
            } else {
                FontProvider.loadFont(context, id, TypedValue(), 0, fontCallback, false, false)
            }
        }
        // The loaded typeface, the request's width and the context are passed on together to
        // produce the returned value.
        return n_2.p0(result, fontRequestItem.width, context)
    }

    /**
     * Throws IllegalStateException naming Context when no context is stored; otherwise wires one
     * ModuleBuilder whose providers all derive from a single CallbackFactory over that context.
     */
    fun build(): ModuleBuilder {
        val context = this.context ?: throw IllegalStateException(Context::class.java.canonicalName.toString() + " must be set")
        val moduleBuilder = ModuleBuilder()
        moduleBuilder.sharedProvider = Providers.memoize(Empty.instance)
        val contextFactory = CallbackFactory(context, 3)
        moduleBuilder.contextFactory = contextFactory
        // The wrapped factory sits over contextFactory, so contextFactory must be set first.
        val wrappedFactory = CallbackFactory(contextFactory, 2)
        moduleBuilder.contextProvider = Providers.memoize(CallbackFactoryWithDeps(contextFactory, wrappedFactory, 1))
        // Reads contextFactory back from the builder, so secondaryFactory and storeProvider depend
        // on the assignment two steps above.
        val baseFactory = moduleBuilder.contextFactory
        moduleBuilder.secondaryFactory = CallbackFactory(baseFactory, 1)
        val memoizedFactory = Providers.memoize(CallbackFactory(baseFactory, 0))
        // This one storeProvider instance is passed to the collection and to every group below,
        // more than once in some, so they all share the same store provider.
        val storeProvider = Providers.memoize(CallbackFactoryWithDeps(moduleBuilder.secondaryFactory, memoizedFactory, 0))
        moduleBuilder.storeProvider = storeProvider
        val singleFactory = SingleFactory(1)
        val rootFactory = moduleBuilder.contextFactory
        val providerCollection = ProviderCollection(rootFactory, storeProvider, singleFactory, 1)
        val sharedProvider = moduleBuilder.sharedProvider
        val contextProvider = moduleBuilder.contextProvider
        val providerGroup = ProviderGroup(sharedProvider, contextProvider, providerCollection, storeProvider, storeProvider)
        val moduleGroup = ModuleGroup(rootFactory, contextProvider, storeProvider, providerCollection, sharedProvider, storeProvider, storeProvider)
        val providerGroup2 = ProviderGroup2(sharedProvider, storeProvider, providerCollection, storeProvider)
        // rootProvider combines the three groups built from the same shared, context and store
        // providers.
        moduleBuilder.rootProvider = Providers.memoize(ProviderCollection(providerGroup, moduleGroup, providerGroup2, 0))
        return moduleBuilder
    }

    /**
     * Returns five renderers in a fixed order: device audio, audio, text, metadata, image, each of
     * the first four fed its own CommandType in argument order.
     */
    fun createAudioRenderers(
        handler: Handler,
        commandType0: CommandType,
        commandType1: CommandType,
        commandType2: CommandType,
        commandType3: CommandType
    ): Array<DataHandler2> {
        val arrayList = ArrayList<DataHandler2>()
        val context = this.context

        arrayList.add(DeviceAudioRenderer(context, handler, commandType0))

        val audioCapabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
        // Registering a null receiver returns the last sticky HDMI audio plug intent, or null if
        // none was sent, without subscribing to future broadcasts.
        val receiver: Intent? = context!!.registerReceiver(null as BroadcastReceiver?, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val androidVersion = Util.SDK_INT
        // Some Amazon and Xiaomi devices expose surround support only through a global setting.
        val defaultAudioCaps = if (androidVersion >= 17 && ("Amazon" == Util.DEVICE || "Xiaomi" == Util.DEVICE)
            && Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1
        ) {
            AudioCapabilities.SURROUND
        } else if (androidVersion < 29 || !Util.isTv(context)) {
            if (receiver == null || receiver.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
                audioCapabilities
            } else {
                // A plugged HDMI sink supplies its own encodings, and its channel count,
                // defaulting to 8 when the extra is missing.
                AudioCapabilities(receiver.getIntArrayExtra("android.media.extra.ENCODINGS"), receiver.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8))
            }
        } else {
            // TVs on API 29 or higher skip the HDMI intent and use EncodingsProvider's encodings
            // with 8 channels.
            AudioCapabilities(EncodingsProvider.supportedEncodings(), 8)
        }

        // The sink factory starts with an empty array of audio profiles.
        val switchableHolder = SwitchableHolder(arrayOfNulls<AudioProfile>(0))
        val factory2 = AudioSinkFactory(defaultAudioCaps, switchableHolder)
        arrayList.add(AudioRenderer(context, handler, commandType1, factory2))

        // Text and metadata renderers both run on the handler's looper, the same thread as the
        // handler passed to the audio renderers.
        val looper = handler.looper
        arrayList.add(TextRenderer(commandType2, looper))

        val looper2 = handler.looper
        arrayList.add(MetadataRenderer(commandType3, looper2))

        arrayList.add(ImageRenderer())

        return arrayList.toTypedArray<DataHandler2>()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(i: Int, s: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(s, i)
    }

    fun isCallerInstantApp(): Boolean {
        val context = this.context
        // The calling UID equals our own outside an incoming binder call, so this app itself is
        // checked.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return EnumEntriesFactory.isInstantApp(context)
        }
        val packageManager = context!!.packageManager
        // getNameForUid returns null for an unknown UID, which is reported as not instant.
        val packageName = packageManager.getNameForUid(Binder.getCallingUid())
        return if (packageName != null) {
            packageManager.isInstantApp(packageName)
        } else {
            false
        }
    }

    /**
     * A group that does not apply on this API level counts as fully granted without checking;
     * otherwise the first permission not granted returns false.
     */
    fun hasAllPermissions(permissionsGroup: PermissionsGroup): Boolean {
        if (!isPermissionGroupSupported(permissionsGroup)) {
            return true
        }

        for (s in permissionsGroup.permissions) {
            if (PermissionCheck.check(context, s) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /** Whether a permission of the group that applies on this API level is not granted. */
    fun isPermissionMissing(permissionsGroup: PermissionsGroup): Boolean = !hasAllPermissions(permissionsGroup)

    /**
     * Example: on API 30, BLUETOOTH is false and LOCATION true, so hasAllPermissions skips
     * Bluetooth checks but checks location; STORAGE is never checked on any level.
     */
    fun isPermissionGroupSupported(permissionsGroup: PermissionsGroup): Boolean {
        return when (permissionsGroup) {
            PermissionsGroup.BLUETOOTH -> if (Build.VERSION.SDK_INT >= 31) {
                true
            } else {
                false
            }

            PermissionsGroup.LOCATION -> if (Build.VERSION.SDK_INT > 30) {
                false
            } else {
                true
            }

            PermissionsGroup.STORAGE -> false
            PermissionsGroup.NOTIFICATIONS -> Build.VERSION.SDK_INT >= 33
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(holder: TaggedHolder): Adapter {
        // Below API 31 only Amazon TV screens get the asynchronous adapter.
        val device: Boolean
        if (Build.VERSION.SDK_INT < 31) {
            val context = this.context
            device = context == null || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
        } else {
            device = false
        }

        // Below API 31, a null context also chooses the FeatureHost path.
        return if (device) {
            FeatureHost(5).createDecoder(holder)
        } else {
            val format = (holder.third as VideoFormat)
            // Assumes holder.third is a Format; any other type throws ClassCastException at the
            // cast.
            val trackType = MimeUtils.getTrackType(format.sampleMimeType)
            val trackTypeString = AspectRatios.describe(trackType)
            Logger.debug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type $trackTypeString")

            // Two CodecConfigs for the same track type, differing only in their second argument, 0
            // and 1.
            val multiTypeHolder = MultiTypeHolder(
                CodecConfig(trackType, 0),
                CodecConfig(trackType, 1)
            )
            // The flag is set before createCodec, so the codec is created with it on.
            multiTypeHolder.flag = true

            multiTypeHolder.createCodec(holder)
        }
    }

    /**
     * A null or non-FontRequestItem argument returns null without touching FontProvider.
     */
    fun loadTypeface(font: FontRequestItem?): Typeface? {
        val obj: Typeface? = if (font is FontRequestItem) {
            val loadingType = font.loadingType

            // Branches are tried in order against 0, 1 and 2; in the first, a null font throws
            // NullPointerException, while the second turns any failure into null.
            val typefaceResult: Typeface? = if (C_2.x(loadingType, 0)) {
                FontProvider.getFont(font.id, context)!!
            } else if (C_2.x(loadingType, 1)) {
                runCatching { FontProvider.getFont(font.id, context)!! }.getOrNull()
            } else if (C_2.x(loadingType, 2)) {
                // The asynchronous path is rejected here; loadFontSuspend handles asynchronous
                // loading.
                throw UnsupportedOperationException("Unsupported Async font load path")
            } else {
                throw IllegalArgumentException("Unknown loading type " + C_2.P(font.loadingType))
            }

            // Even a null result from the tolerant branch is passed on with the width and context.
            n_2.p0(typefaceResult, font.width, context)
        } else {
            null
        }

        return obj
    }

    fun showDialog(title: String, message: String) {
        // The dialog needs a non-null context for its theme and inflater; edge-to-edge is enabled
        // before the content view is set.
        val dialog = EdgeToEdgeDialog(this.context, 2132083120)
        dialog.edgeToEdge = true
        // Inflated with no parent, so the layout's root parameters are not applied until
        // setContentView.
        val inflate = dialog.layoutInflater.inflate(2131559149, null)
        (inflate.findViewById<View>(2131363420) as TextView).setText(title)
        (inflate.findViewById<View>(2131361965) as TextView).setText(message)
        // The button only dismisses the dialog; no result is reported to a caller.
        inflate.findViewById<TextView>(2131361893).setOnClickDefault(dialog::dismiss)
        dialog.setContentView(inflate)
        dialog.show()
    }

    /**
     * Maps each known state type to fixed dialog arguments and a type key; the first matching
     * check wins, and a null or unlisted state shows nothing.
     */
    fun showStateDialog(dialogNavigator: DialogNavigator?, state: ExperienceState?) {
        val context = this.context
        val args: RenteniaDefaultDialogArgs?
        if (state is ConnectingState) {
            args = RenteniaDefaultDialogArgs(
                showLoader = true,
                title = context!!.getString(2132018960),
                content = context.getString(2132018959),
                positiveButton = context.getString(2132018958),
                type = "dialog_fragment_type_connecting"
            )
        } else if (state is VoiceControlState) {
            args = RenteniaDefaultDialogArgs(
                title = context!!.getString(2132019558),
                content = context.getString(2132019556),
                positiveButton = context.getString(2132019555),
                negativeButton = context.getString(2132019557),
                type = "dialog_fragment_enable_voice_control"
            )
        } else if (state is DisconnectState) {
            args = RenteniaDefaultDialogArgs(
                title = context!!.getString(2132017880),
                content = context.getString(2132017879),
                positiveButton = context.getString(2132017878),
                negativeButton = context.getString(2132017876),
                type = "dialog_fragment_disconnect_headphones"
            )
        } else if (state is FactoryResetState) {
            args = RenteniaDefaultDialogArgs(
                title = context!!.getString(2132019117),
                content = context.getString(2132019116),
                positiveButton = context.getString(2132019115),
                negativeButton = context.getString(2132017876),
                type = "dialog_fragment_factory_reset"
            )
        } else if (state is SingleEarbudState) {
            args = RenteniaDefaultDialogArgs(
                icon = 2131232209,
                title = context!!.getString(2132018966),
                content = context.getString(2132018965),
                positiveButton = context.getString(2132018964),
                type = "dialog_fragment_single_earbud_mode"
            )
        } else if (state is RenameFailedState) {
            args = RenteniaDefaultDialogArgs(
                title = context!!.getString(2132019145),
                content = context.getString(2132019144),
                positiveButton = context.getString(2132017882),
                type = "dialog_fragment_rename_failed"
            )
        } else {
            // HifiWarningState is the last type checked; anything after it leaves args null.
            args = if (state is HifiWarningState) {
                RenteniaDefaultDialogArgs(
                    title = context!!.getString(2132019126),
                    content = context.getString(2132019125),
                    positiveButton = context.getString(2132017877),
                    negativeButton = context.getString(2132017876),
                    type = "dialog_fragment_hifi_mode_warning"
                )
            } else {
                null
            }
        }
        // Navigation happens only when a state matched, so unhandled states fail silently.
        if (args != null) {
            DialogUtils.show(dialogNavigator, RenteniaDialogRequest(args))
        }
    }

    /**
     * The request is not read; only kind decides: 7 gives variant 0, 8 gives variant 1, any other
     * kind variant 2.
     */
    override fun createFactory(p: ComponentRequest): Component {
        return when (this.kind) {
            7 -> ComponentImpl(this.context, 0)
            8 -> ComponentImpl(this.context, 1)
            else -> ComponentImpl(this.context, 2)
        }
    }


    companion object {
        @JvmStatic
        fun formatSupport(
            videoFormat: VideoFormat
        ): Int {
            // Non-image and MIME-less formats skip to the final return, the lowest value, 0.
            if (videoFormat.sampleMimeType != null && MimeUtils.isImage(videoFormat.sampleMimeType)) {
                // Listed image types return 4; AVIF returns 4 only from API 34 and 1 below; other
                // image types return 1.
                return when (videoFormat.sampleMimeType) {
                    "image/jpeg", "image/png", "image/webp", "image/bmp", "image/heic", "image/heif" ->
                        FormatSupport.create(4, 0, 0, 0)
                    "image/avif" ->
                        if (Build.VERSION.SDK_INT >= 34) {
                            FormatSupport.create(4, 0, 0, 0)
                        } else {
                            FormatSupport.create(1, 0, 0, 0)
                        }
                    else ->
                        FormatSupport.create(1, 0, 0, 0)
                }
            }
            return FormatSupport.create(0, 0, 0, 0)
        }
    }
}
