/*
 * Wraps one payload object behind an integer kind, and each group of methods treats that payload
 * as a different type: a copied Bundle of push message data for the string, number, JSON and
 * localization getters; an image memory-cache model for cache lookups and keys; a byte-array pool
 * for stream encoding; a list of caption formats for choosing transport-stream readers; and
 * various holders for setup, wake words and links. Constructors choose the kind and build or store
 * the payload, and within this class only createFactory reads kind. Methods cast the payload
 * without checking kind, so calling one on an instance built for another payload throws
 * ClassCastException. The companion holds stateless helpers for custom-tab links, log keys,
 * notification detection and memory-cache results.
 */
package app.notification

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import agent.VoiceControlConfig
import agent.registry.ImmutableMapBuilder
import agent.state.UnreadCounter
import app.audio.AuthClients
import app.audio.ErrorNotifier
import app.bitmap.BitmapSizes
import app.bytes.CaptionReader
import app.cache.key.BitmapCache
import app.cache.key.CacheKey
import app.cache.key.CacheValue
import app.cache.key.MemoryCacheHolder
import app.cache.key.WeakEntry
import app.cache.key.WeakBitmapCache
import app.cacheholder.ImageCacheHolder
import app.chain.RequestChain
import app.collections.EmptyHeaders
import app.collections.ListHelpers
import app.collections.MapMerger
import app.core.ComponentFactory
import app.core.FormatBuilder
import app.core.MediaSourceHolder
import app.coroutines.CoroutineLauncher
import app.device.sync.ConditionalValueLoader
import app.device.sync.ProfileIdLoader
import app.device.sync.ProfileValueLoader
import app.device.sync.StatusLoader
import app.di.AppDispatchers
import app.di.SdkComponent
import app.di12.AppContainer
import app.encoder.DataEncoder
import app.encoder.Options
import app.features.GestureConfiguration
import app.features.MusicProcessing
import app.holder2.SwitchableHolder
import coil.request.ImageRequest as CommandType2
import coil.request.Parameters
import app.image.ImageSuccess
import app.image.LoadOptions
import app.imageutil.RequestFlags
import app.keys.Keyer
import app.kitlog.KitLogger
import app.loader.DelayStrategy
import app.loader.DelayedFactory
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.SheetViewModel
import app.loader.ThrottleStrategy
import app.logging.Logger2
import agents.AudioAppManifestDependencies
import app.manifest.VoiceConfigFetchBlock
import app.manifestsource.ManifestFetchBlock
import app.manifestsource.ManifestSource
import app.media4.AudioModel
import app.media4.LoadListener
import app.mimi.GroupViewModel
import app.params.ParamsFactory
import app.plugins.Experience
import app.pool.ArrayPool
import app.request.RequestValidator
import app.scaling.Scaling
import app.section.PassthroughSectionReader
import app.selection.CustomOption
import app.selection.EmptyTarget
import app.selection.LocalSource
import app.selection.RemoteSource
import app.selection.SpecificTarget
import app.service.ServiceController
import app.setup.PendingSetup
import app.setup.SetupAccepted
import app.setup.SetupDismissed
import app.setup.SetupEventSink
import app.setup.SetupFailure
import app.setup.SetupFlags
import app.setup.SetupProgress
import app.dispatch3.LinksHolder as MultiTypeHolder
import app.shared.UserDataReader
import app.size.ImageSize
import app.size.PixelDimension
import app.size.ScaleMode
import coil.decode.DataSource as DataSourceType
import app.stats.FeatureId
import app.ts.Ac3Reader
import app.ts.AdtsReader
import app.ts.DtsReader
import app.ts.H262Reader
import app.ts.H263Reader
import app.ts.LatmReader
import app.ts.MpegAudioReader
import app.ts.PesReader
import app.ts.SectionPayloadReader
import app.ts.TsPayloadReader
import app.tuples.Pair2
import app.video.ElementaryReader
import app.video.H264Reader
import app.video.H265Reader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.UnknownHostException
import java.util.Collections
import java.util.MissingFormatArgumentException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONArray
import org.json.JSONException
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.google.android.gms.internal.measurement.d1_2
import com.google.common.collect.ImmutableList

class NotificationParams : BitmapCache, LoaderFactory, DataEncoder {
    /**
     * Fixed at construction; within this class it is read only by createFactory to choose between
     * a delayed factory and a params factory.
     */
    val kind: Int
    /**
     * Mutable and untyped; its real type depends on the constructor used and on the cast made by
     * each method.
     */
    var payload: Any? = null

    /**
     * Stores only the kind; the Boolean is not read and the payload stays null.
     */
    constructor(i: Int, bool: Boolean) {
        kind = i
    }
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }
    constructor(groupRepository: GroupViewModel) {
        kind = 22
        payload = groupRepository
    }
    constructor(repository: UnreadCounter) {
        kind = 18
        payload = repository
    }
    constructor(audioAppManifestRepository: AudioAppManifestDependencies) {
        kind = 7
        payload = audioAppManifestRepository
    }
    /**
     * Kind 4 stores the system audio manager for getMaxVolume, kind 11 stores the shared
     * preferences, and any other kind stores a ComponentFactory built with 6 and false.
     */
    constructor(context: Context, i: Int) {
        kind = i
        when (i) {
            4 -> payload = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            11 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                payload = sharedPreferences
                // The marker file lives in the no-backup directory, so after a restore the
                // preferences can come back while the file does not; a missing file is the sign of
                // that case.
                val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        // Only the call that actually creates the file clears state, so later
                        // constructions with the file present leave the preferences alone.
                        if (file.createNewFile()) {
                            // An empty preferences set has nothing to clear, so a fresh install
                            // only creates the marker and logs nothing.
                            val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                // Commits synchronously, so the cleared state is on disk before
                                // the constructor returns.
                                synchronized(this) { sharedPreferences.edit().clear().commit() }
                            }
                        }
                    } catch (e: IOException) {
                        // A failure to create the marker is only logged at debug level; the
                        // preferences stay as they are and the next construction tries again.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                    }
                }
            }
            else -> payload = ComponentFactory(context, 6, false)
        }
    }
    constructor(audioModel: AudioModel, validator: RequestValidator) {
        kind = 16
        payload = audioModel
    }
    constructor(cacheHolder: ImageCacheHolder, serviceController: ServiceController) {
        kind = 29
        // Combines the two holders into one map builder that getGestureConfiguration and
        // getMusicProcessing query by feature id.
        payload = ImmutableMapBuilder(cacheHolder, serviceController)
    }
    constructor(bundle: Bundle?) {
        kind = 10
        // A null bundle fails at once with a NullPointerException naming "data", instead of
        // failing later in a getter.
        if (bundle == null) {
            throw NullPointerException("data")
        }
        // Copies the mappings so that later changes to the caller's bundle do not change what the
        // getters see.
        payload = Bundle(bundle)
    }
    constructor(i: Int) {
        kind = i
        // Kind 19 holds a DelayStrategy for createFactory, kind 20 a ThrottleStrategy, kind 28 a
        // nested kind-20 instance so createFactory can hand it to ParamsFactory, and every other
        // kind an empty immutable list that parseCaptionServices returns when no caption
        // descriptor is found.
        payload = when (i) {
            19 -> DelayStrategy(7)
            20 -> ThrottleStrategy(500L)
            28 -> NotificationParams(20)
            else -> ImmutableList.of<Any>()
        }
    }

    override fun createFactory(sheetViewModel: SheetViewModel): Loader {
        return when (kind) {
            // For any kind other than 19 the payload must be a NotificationParams, as kind 28
            // provides; otherwise the cast throws.
            19 -> DelayedFactory(payload as DelayStrategy, 1)
            else -> ParamsFactory(payload as NotificationParams)
        }
    }

    /**
     * Has no body, so memory pressure levels do not trim anything here.
     */
    override fun onTrimMemory(level: Int) {
    }

    /**
     * Always reports a miss; lookups in this form go through readFromMemoryCache instead.
     */
    override fun get(key: CacheKey): CacheValue? {
        return null
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        // The allocation size is computed once here and passed along, so the weak cache can
        // account for the bitmap's memory without measuring it again.
        val allocationSize = BitmapSizes.allocationSize(bitmap)
        (payload as WeakBitmapCache).set(key, bitmap, extras, allocationSize)
    }

    /**
     * Maps a transport stream type to a reader; video types 2, 16, 27 and 36 also receive the
     * caption formats parsed from the stream's descriptor bytes, audio types receive the language,
     * and types 130 and any unlisted value return null so the stream is not read.
     */
    fun createPayloadReader(streamType: Int, esInfo: SwitchableHolder): TsPayloadReader? {
        if (streamType == 2) {
            return PesReader(H262Reader(UserDataReader(parseCaptionServices(esInfo))))
        }
        // Read once after the type-2 case, because every remaining audio branch passes the same
        // language value.
        val language = esInfo.language as String?
        return when (streamType) {
            3, 4 -> PesReader(MpegAudioReader(language))
            21 -> PesReader(ElementaryReader(3))
            27 -> PesReader(H264Reader(d1_2(parseCaptionServices(esInfo)), false, false))
            36 -> PesReader(H265Reader(d1_2(parseCaptionServices(esInfo))))
            // Type 89 passes the subtitle entries from the descriptor info instead of a language.
            89 -> PesReader(ElementaryReader(esInfo.subtitleInfos as List<*>, 2))
            138 -> PesReader(DtsReader(language))
            172 -> PesReader(Ac3Reader(language, 1))
            // Types 257 and 134 carry sections rather than PES packets, so they get a section
            // reader that passes data through under the given MIME type.
            257 -> SectionPayloadReader(PassthroughSectionReader("application/vnd.dvb.ait"))
            129, 135 -> PesReader(Ac3Reader(language, 0))
            130 -> null
            134 -> SectionPayloadReader(PassthroughSectionReader("application/x-scte35"))
            15 -> PesReader(AdtsReader(false, language))
            16 -> PesReader(H263Reader(UserDataReader(parseCaptionServices(esInfo))))
            17 -> PesReader(LatmReader(language))
            else -> null
        }
    }

    /**
     * Walks type-length descriptors in the bytes and returns caption formats from a type-134
     * descriptor; if none is present it returns the payload list, which is the empty list for the
     * default constructor kind.
     */
    fun parseCaptionServices(s: SwitchableHolder): List<MediaSourceHolder> {
        val captionReader = CaptionReader(s.descriptorBytes as ByteArray, 1, false)
        @Suppress("UNCHECKED_CAST")
        var list = payload as List<MediaSourceHolder>
        while (captionReader.bytesLeft() > 0) {
            val type = captionReader.readUnsignedByte()
            val length = captionReader.readUnsignedByte()
            // Computed before reading the body so that the seek below skips any unread or unknown
            // descriptor content, whatever the branch read.
            val nextPosition = captionReader.position + length
            if (type == 134) {
                val services = ArrayList<MediaSourceHolder>()
                list = services
                // Only the low five bits count, so a byte 0xE3 means 3 services and at most 31 can
                // be listed.
                val serviceCount = captionReader.readUnsignedByte() and 0x1f
                var index = 0
                while (index < serviceCount) {
                    val language = captionReader.readString(3, com.google.common.base.g_2.c)
                    val flags = captionReader.readUnsignedByte()
                    // With the top bit set the service is digital and its channel is the low six
                    // bits: a flag byte 0x85 gives channel 5 with the 708 MIME type, and 0x05
                    // gives the 608 type with channel fixed at 1.
                    val isDigital = (flags and 0x80) != 0
                    val channel: Int
                    val sampleMimeType: String
                    if (isDigital) {
                        channel = flags and 0x3f
                        sampleMimeType = "application/cea-708"
                    } else {
                        channel = 1
                        sampleMimeType = "application/cea-608"
                    }
                    val flagByte = captionReader.readUnsignedByte().toByte()
                    // Skips one reserved byte, so each service entry takes exactly six bytes:
                    // three of language, three of flags.
                    captionReader.skipBytes(1)
                    // Digital services carry one byte of initialization data, 1 when bit 0x40 of
                    // the second flag byte is set and 0 otherwise; analog services carry none.
                    val initializationData =
                        if (isDigital) Collections.singletonList(if ((flagByte.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0)) else null
                    val formatBuilder = FormatBuilder()
                    formatBuilder.sampleMimeType = sampleMimeType
                    formatBuilder.language = language
                    formatBuilder.accessibilityChannel = channel
                    formatBuilder.initializationData = initializationData
                    services.add(MediaSourceHolder(formatBuilder))
                    index++
                }
            }
            captionReader.seek(nextPosition)
        }
        return list
    }

    /**
     * Falls back from a "gcm.n." key to its "gcm.notification." form only when the short key is
     * absent and the long one is present; for example "gcm.n.title" reads "gcm.notification.title"
     * in that case.
     */
    fun getString(key: String): String? {
        var name = key
        val bundle = payload as Bundle
        if (!bundle.containsKey(name) && name.startsWith("gcm.n.")) {
            val replace = if (!name.startsWith("gcm.n.")) name else name.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(replace)) name = replace
        }
        return bundle.getString(name)
    }

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // True for "1" or any casing of "true"; a missing key gives null, which parseBoolean
        // treats as false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns a copy that keeps only keys equal to "from" or starting with "google.c.a.", and
     * drops every other key.
     */
    fun copyWithoutFrom(): Bundle {
        val bundle = Bundle(payload as Bundle)
        // Iterates the payload's key set while removing from the copy, so the set being iterated
        // is never changed.
        for (s in (payload as Bundle).keySet()) {
            if (!s.startsWith("google.c.a.") && s != "from") {
                bundle.remove(s)
            }
        }
        return bundle
    }

    /**
     * Returns a cached value only if reading is enabled, an entry exists under the key, and the
     * bitmap's config and size suit the request; every other case gives null.
     */
    fun readFromMemoryCache(request: CommandType2, key: CacheKey, size: ImageSize, scale: ScaleMode): CacheValue? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        var cached: CacheValue? = null
        val holder = (payload as AudioModel).memoryCache.value as MemoryCacheHolder?
        if (holder != null) {
            // The strong cache is tried first, and the weak cache only on a miss.
            cached = holder.strongCache.get(key)
            if (cached == null) {
                val weakCache = holder.weakCache
                // Locks the weak cache because its entry lists and cleanup counter are shared and
                // changed by other callers.
                synchronized(weakCache) {
                    val entries = weakCache.entries.get(key) as ArrayList<*>?
                    if (entries != null) {
                        for (index in 0 until entries.size) {
                            val entry = entries[index] as WeakEntry
                            // A weak reference may already have been cleared, so the first entry
                            // that still holds a bitmap is used and cleared ones are passed over.
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // Post-increment compares the old count, so cleanup runs on the lookup
                        // that finds the counter at 10 or more; it runs only when the key had an
                        // entry list.
                        if (weakCache.operationsSinceCleanUp++ >= 10) weakCache.cleanUp()
                    }
                }
            }
        }
        val cacheValue = cached ?: return null
        val bitmap = cacheValue.bitmap
        val config = bitmap.config
        val valid: Boolean
        // A bitmap with no config is judged as ARGB_8888.
        if (RequestValidator.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
            val isSampled = cacheValue.extras.get("coil#is_sampled") as? Boolean ?: false
            if (size == ImageSize.ORIGINAL) {
                // For the original size, only a bitmap that was not sampled fits.
                valid = !isSampled
            } else {
                // A key built for a transformation must match the request size exactly as text,
                // whatever the bitmap's pixel size.
                val transformationSize = key.extras.get("coil#transformation_size") as String?
                if (transformationSize != null) {
                    valid = transformationSize == size.toString()
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    val widthDimension = size.width
                    // A non-pixel dimension becomes Int.MAX_VALUE, which the exact-size check
                    // below treats as unconstrained.
                    val realWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                    val heightDimension = size.height
                    val realHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                    val multiplier = Scaling.multiplier(width, height, realWidth, realHeight, scale)
                    val allowInexact = RequestFlags.allowsInexactSize(request)
                    val sizeMatches = if (allowInexact) {
                        // The multiplier is capped at 1.0 so an inexact match never needs to
                        // enlarge the bitmap; if the multiplier is 0.5 for a 200x100 bitmap and a
                        // 100x50 target, 100 - 200 * 0.5 = 0 and the size matches.
                        val clamped = if (multiplier > 1.0) 1.0 else multiplier
                        // Either side within one pixel is enough here, because the other side is
                        // fitted by the scale.
                        Math.abs(realWidth - width * clamped) <= 1.0 || Math.abs(realHeight - clamped * height) <= 1.0
                    } else {
                        (realWidth == Int.MIN_VALUE || realWidth == Int.MAX_VALUE || Math.abs(realWidth - width) <= 1) &&
                            (realHeight == Int.MIN_VALUE || realHeight == Int.MAX_VALUE || Math.abs(realHeight - height) <= 1)
                    }
                    // Otherwise reuse it unless it needs an upscale from a sampled bitmap or any rescale without inexact sizing.
                    valid = sizeMatches || !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                }
            }
        } else {
            valid = false
        }
        return if (valid) cacheValue else null
    }

    /**
     * Builds the memory-cache key from the first registered keyer whose class accepts the fetched
     * data and that yields a non-null key; with no such keyer the result is null and the memory
     * cache is not used.
     */
    fun createMemoryCacheKey(request: CommandType2, fetchResult: Any, options: LoadOptions, listener: LoadListener): CacheKey? {
        val keyers = (payload as AudioModel).componentRegistry.keyers
        val size = keyers.size
        var keyer: String?
        var isLevel = 0
        while (true) {
            if (isLevel >= size) {
                keyer = null
                break
            }
            val pair = keyers[isLevel] as Pair2
            val provider = pair.first as Keyer
            // Each entry pairs a keyer with the data class it handles, and subclasses of that
            // class also match.
            if ((pair.second as Class<*>).isAssignableFrom(fetchResult.javaClass)) {
                keyer = provider.key(fetchResult, options)
                if (keyer != null) break
            }
            isLevel++
        }
        if (keyer == null) return null
        val parameterMap = request.parameters.entryMap
        val empty = EmptyHeaders.instance
        val map: Map<*, *>
        // With no parameters the shared empty map is used, saving an allocation per request.
        if (parameterMap.isEmpty()) {
            map = empty
        } else {
            val extras = LinkedHashMap<Any?, Any?>()
            val iterator = parameterMap.entries.iterator()
            while (iterator.hasNext()) {
                // Only parameters that carry a memory cache key become key extras.
                val entry = iterator.next()
                val extra = (entry.value as Parameters.Entry).memoryCacheKey
                if (extra != null) extras[entry.key] = extra
            }
            map = extras
        }
        // Throws IllegalStateException when the request has no settings, before any key is
        // returned.
        checkNotNull(request.settings)
        if (map.isEmpty()) {
            // Parameters without a memory cache key leave the extras empty, so such a key equals
            // one built from no parameters.
            return CacheKey(keyer, empty)
        }
        return CacheKey(keyer, MapMerger.toLinkedHashMap(map))
    }

    fun getGestureConfiguration(): GestureConfiguration? {
        // The safe cast gives null when the feature is missing or has another type.
        return (payload as ImmutableMapBuilder).findFeature(FeatureId.GESTURE_CONFIGURATION) as? GestureConfiguration
    }
    fun getInteger(s: String): Int? {
        val value = this.getString(s)
        // An empty or missing value gives null without a parse attempt; a value that is not an
        // integer is logged under the short key and also gives null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value!!)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(s) + "(" + value + ") into an int")
            }
        }
        return null
    }
    fun getJSONArray(s: String): JSONArray? {
        val value = this.getString(s)
        if (!TextUtils.isEmpty(value)) {
            try {
                // Any parse failure is logged with the raw value and gives null, the same as a
                // missing key.
                return JSONArray(value!!)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(s) + ": " + value + ", falling back to default")
            }
        }
        return null
    }
    fun getLightSettings(): IntArray? {
        // Needs exactly three entries, a color string and two integers; a wrong length, an
        // unparsable color, or the one color value rejected below is logged and gives null.
        val jSONArrayL = this.getJSONArray("gcm.n.light_settings") ?: return null
        val iArr = IntArray(3)
        try {
            if (jSONArrayL.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Color.parseColor throws IllegalArgumentException for an unknown color string, which
            // the first catch handles.
            val colorParseColor = Color.parseColor(jSONArrayL.optString(0))
            if (colorParseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            iArr[0] = colorParseColor
            // optInt gives 0 for a missing or non-numeric entry, so those entries do not raise an
            // error.
            iArr[1] = jSONArrayL.optInt(1)
            iArr[2] = jSONArrayL.optInt(2)
            return iArr
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jSONArrayL + ". " + e.message + ". Skipping setting LightSettings")
            return null
        } catch (e2: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $jSONArrayL. Skipping setting LightSettings")
            return null
        }
    }
    fun getLocalizationArgs(s: String): Array<out Any?>? {
        val jSONArrayL = this.getJSONArray(s + "_loc_args")
        if (jSONArrayL != null) {
            // Each argument becomes a string through optString, so numbers in the array are
            // formatted as text.
            val arr = arrayOfNulls<String>(jSONArrayL.length())
            for (i in arr.indices) {
                arr[i] = jSONArrayL.optString(i)
            }
            return arr
        }
        return null
    }
    fun getLocalizationResourceKey(s: String): String? {
        return this.getString(s + "_loc_key")
    }
    /**
     * A literal value under the key wins; otherwise the "_loc_key" suffix names a string resource,
     * formatted with the "_loc_args" array when present.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = this.getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey = getLocalizationResourceKey(key)
        if (TextUtils.isEmpty(resourceKey)) {
            return null
        }
        val identifier = resources.getIdentifier(resourceKey, "string", packageName)
        // getIdentifier returns 0 when there is no such string resource, which is logged and gives
        // null.
        if (identifier == 0) {
            Log.w("NotificationParams", userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        // Without an arguments array the resource is returned unformatted.
        val rs = getLocalizationArgs(key) ?: return resources.getString(identifier)
        return try {
            resources.getString(identifier, *rs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + userFriendlyKey(key) + ": " + rs.contentToString() + " Default value will be used.", e)
            null
        }
    }
    fun getEventTime(): Long? {
        val value = this.getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            try {
                // Any value that is not a whole number is logged under the short key and gives
                // null.
                return value!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey("gcm.n.event_time") + "(" + value + ") into a long")
            }
        }
        return null
    }
    fun getMaxVolume(): Int {
        // Needs the audio-manager payload from the context constructor with kind 4.
        return (payload as AudioManager).getStreamMaxVolume(3)
    }
    fun getMusicProcessing(): MusicProcessing? {
        return (payload as ImmutableMapBuilder).findFeature(FeatureId.MUSIC_PROCESSING) as? MusicProcessing
    }
    /**
     * Requires at least two timings; optLong gives 0 for a non-numeric entry, and a shorter array
     * is logged and gives null.
     */
    fun getVibrateTimings(): LongArray? {
        val jSONArrayL = this.getJSONArray("gcm.n.vibrate_timings") ?: return null
        return try {
            if (jSONArrayL.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jSONArrayL.length()
            val jArr = LongArray(length)
            for (i in 0 until length) {
                jArr[i] = jSONArrayL.optLong(i)
            }
            jArr
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jSONArrayL + ". Skipping setting vibrateTimings.")
            null
        } catch (e2: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jSONArrayL + ". Skipping setting vibrateTimings.")
            null
        }
    }

    fun onAudioSinkError(e: Exception) {
        Logger2.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (payload as AuthClients).eventDispatcher
        (dispatcher.primary as Handler?)?.post(ErrorNotifier(dispatcher, e, 6))
    }

    /**
     * Copies the whole input stream into the file through one pooled 64 KiB buffer and returns
     * false on any I/O error; the input stream is left open.
     */
    override fun encode(`object`: Any?, file: File, options: Options): Boolean {
        val data = `object` as InputStream
        val buffer = (payload as ArrayPool).get(ByteArray::class.java, 65536) as ByteArray
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)

            while (true) {
                val bytesRead = data.read(buffer)
                if (bytesRead == -1) {
                    break
                }
                 // Writes only the bytes read this time, so a short final read does not write
                 // stale buffer contents.
                 fileOutputStream.write(buffer, 0, bytesRead)
            }
            fileOutputStream.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                // Ignored.
            }

            (payload as ArrayPool).put(buffer)
        }
    }

    /**
     * Returns the state unchanged while a non-default setup still lacks a source, a target or an
     * option, or has the empty target; otherwise it derives flags, emits one event and returns a
     * dismissed or accepted result.
     */
    suspend fun processSetupState(state: PendingSetup): Any {
        val isDefaultSource = state.source == LocalSource.DEFAULT
        val option = state.option
        val target = state.target
        val source = state.source
        if (!isDefaultSource && (source == null || target == null || target == EmptyTarget.NONE || option == null)) {
            return state
        }
        val isLocal = source is LocalSource
        // A local source clears the target and option flags, so only a remote source can mark a
        // specific target or a custom option.
        val flags = SetupFlags(source is RemoteSource, !isLocal && target is SpecificTarget, !isLocal && option is CustomOption)
        val sink = payload as SetupEventSink
        // Invalid flags emit a failure and dismiss the setup; valid flags emit the ready event
        // before the accepted result is returned.
        if (!flags.isValid()) {
            sink.emit(SetupFailure.INSTANCE)
            return SetupDismissed.INSTANCE
        }
        sink.emit(SetupProgress.READY)
        return SetupAccepted(flags)
    }

    suspend fun fetchContentHashDirect(s: String, a1: VoiceLanguage?): Any? {
        // Any exception other than cancellation, including one from either fetch, is logged and
        // turned into null.
        return try {
            val graph = AppContainer.graph
            val experience = Experience(s)
            val manifestSource = (graph.core().sdk.value as SdkComponent).manifestSource.value as ManifestSource
            // Fetches the manifest on the background dispatcher and suspends until it arrives.
            val manifest = CoroutineLauncher.runOn(
                (manifestSource.dispatchers as AppDispatchers).background,
                ManifestFetchBlock(manifestSource, true, experience, null)
            ) as Manifest
            val voices = manifest.voices
            val ixmeLin =
                voices?.voicePacks?.find { it.language == a1 }
            val url = ixmeLin?.configurationUrl

            if (ixmeLin != null && url != null) {
                val repository = payload as AudioAppManifestDependencies
                val config = CoroutineLauncher.runOn(
                    (repository.dispatchers as AppDispatchers).background,
                    VoiceConfigFetchBlock(repository, url, null)
                ) as VoiceControlConfig
                if (config.wakeWords.isEmpty()) {
                    KitLogger.shared.w("AAK | GetWakeWordUseCase | No wake words found in the configuration.")
                    null
                } else {
                    // With several wake words, the helper picks which one is returned.
                    ListHelpers.pick(config.wakeWords)
                }
            } else {
                KitLogger.shared.w("AAK | GetWakeWordUseCase | No configuration URL found for the wake word.")
                null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the caller's coroutine still stops instead of
            // seeing a null result.
            throw e
        } catch (e: Exception) {
            KitLogger.shared.e("AAK | GetWakeWordUseCase | Error updating wake word: ${e.message}", e)
            null
        }
    }

    suspend fun openHelpLink(context: Context) {
        val holder = payload as MultiTypeHolder
        // Each link method resolves a string resource through the holder with its own loader and
        // then opens the resulting URL.
        val url = holder.resolveString(context, R.string.gstr, StatusLoader(holder)::invoke)
        openCustomTab(context, url as String?)
    }
    suspend fun openTermsLink(context: Context) {
        val holder = payload as MultiTypeHolder
        val url = holder.resolveString(context, R.string.send_trs, ConditionalValueLoader(false, holder)::invoke)
        openCustomTab(context, url as String?)
    }
    suspend fun openLicenseLink(context: Context, boolean: Boolean) {
        val holder = payload as MultiTypeHolder
        val url = holder.resolveString(context, R.string.gevp, ConditionalValueLoader(boolean, holder)::invoke)
        openCustomTab(context, url as String?)
    }
    suspend fun openSupportLink(context: Context) {
        val holder = payload as MultiTypeHolder
        val url = holder.resolveString(context, R.string.trs_surt, ProfileIdLoader(holder)::invoke)
        openCustomTab(context, url as String?)
    }
    suspend fun openPolicyLink(context: Context) {
        val holder = payload as MultiTypeHolder
        val url = holder.resolveString(context, R.string.send_trs, ProfileValueLoader(holder)::invoke)
        openCustomTab(context, url as String?)
    }

    companion object {
        @JvmStatic
        fun openCustomTab(context: Context, s: String?) {
            // A null or empty URL opens nothing; a non-empty URL that fails the check throws
            // UnknownHostException.
            if (s != null && s.length != 0) {
                if (!URLUtil.isValidUrl(s)) {
                    throw UnknownHostException("Invalid url provided")
                }
                val intent = Intent("android.intent.action.VIEW")
                // Setting the top byte makes the toolbar color fully opaque whatever alpha the
                // resource has.
                val toolbarColor = context.getColor(2131100650) or 0xff000000.toInt()
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val sessionBundle = Bundle()
                    // Stores the session key with a null binder so the intent carries a session
                    // extra even without a bound session.
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    intent.putExtras(sessionBundle)
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                val colorBundle = Bundle()
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                intent.putExtras(colorBundle)
                // The resolve query uses a copy with the URL, so the real intent gets its data
                // only when some activity can handle it.
                val resolveIntent = Intent(intent).setData(Uri.parse(s))
                val list: List<ResolveInfo> = context.packageManager.queryIntentActivities(resolveIntent, 0)
                if (list.size > 0) {
                    intent.setData(Uri.parse(s))
                    context.startActivity(intent, null)
                } else {
                    // With no handler for the custom-tab intent, a plain chooser for a view intent
                    // is shown instead.
                    context.startActivity(Intent.createChooser(Intent("android.intent.action.VIEW", Uri.parse(s)), "Choose browser"))
                }
            }
        }

        @JvmStatic
        fun userFriendlyKey(s: String): String {
            // Strips the six-character prefix, so "gcm.n.title" becomes "title" in log messages.
            return if (s.startsWith("gcm.n.")) s.substring(6) else s
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // Accepts the flag under either the short or the long key prefix, and only the exact
            // value "1" counts.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun createSuccessResult(chain: RequestChain?, request: CommandType2, key: CacheKey, value: CacheValue): ImageSuccess {
            val bitmap = value.bitmap
            val drawable = BitmapDrawable(request.context.resources, bitmap)
            val dataSource = DataSourceType.MEMORY_CACHE
            val extras = value.extras
            val diskCacheKey = extras.get("coil#disk_cache_key") as? String
            val isSampled = extras.get("coil#is_sampled") as? Boolean ?: false
            // A null chain means the placeholder was not cached.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return ImageSuccess(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
