/*
 * Holds a kind code plus two untyped slots, `first` and `second`, and serves one of many unrelated
 * roles depending on which constructor filled them. The roles include a cue timeline, a playlist
 * parser wrapper, a serializer cache, tracking navigation, a text edit applier, a work-token
 * registry, device naming and a cached settings lookup. Each method casts the slots to the types
 * its matching constructor stored, so only the methods that fit the current `kind` can run. Any
 * other method fails with a cast or null error. Methods that share the slots keep their state
 * there, such as the last field value or the token map guarded by the lock object in `first`.
 */
package app.device4

import G4.g_2
import analytics.ProfileAnalytics
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.net.Uri
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.widget.EditText
import app.build.AppConfig
import auth.AuthNavigator
import brands.BrandChecks
import com.google.android.gms.internal.measurement.Y0_2
import com.google.android.gms.internal.measurement.Z0_2
import com.google.android.gms.internal.measurement.d1_2
import devices.DeviceModel
import rentenia.device.DeviceModelResolver
import emoji.EmojiFactory
import emoji.EmojiWatcher
import eventprops.EventProperties
import events.ProfileEvent
import eventsink.EventSink
import flows.CombinedFlow
import flows.FlowOperators
import flows.TransformingFlow
import app.flow2.FlowUtils
import io.MarkerStore
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl
import loading.LoadStream
import manifests.ManifestParser
import messaging.CompatMessenger
import playerutil.Checks
import playlists.Playlist
import presetnames.PresetNames
import presets.PresetType
import processing.ProcessingController
import processingstate.ProcessingSession
import processingstate.UpdateApplied
import processingstate.UpdateResult
import profileflows.StoreFlow
import profilesources.ProfileSources
import profilesources.SourceCombiner
import profilesources.SourceFlow
import profilesources.SourceMapping
import richtext.RichText
import richtext.TextSelection
import richtext.selectionOf
import savers.SaveScope
import savers.ValueSaver
import serialcache.CacheEntry
import serialcache.ClassCache
import serialcache.SerializerCache
import serialcache.SoftHolder
import serialcache.TypeKey
import serializers.TypeSerializer
import settingsdata.SettingsStore
import androidx.constraintlayout.core.PriorityGoalRow as GoalRow
import solver.GoalVariable
import subtitles.CueTimeline
import textbuffer.TextEditBuffer
import textinput.FieldValue
import textinput.GapText
import textinput.TextEdit
import tracking.EventTracker
import userdata.UserStore
import worktokens.WorkToken
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Holds two values whose meaning depends on [kind].
 */
public class DeviceHolder : ManifestParser, SerializerCache, CueTimeline, AuthNavigator, ValueSaver {

    /**
     * Records which constructor built the holder: 16 for a binder, 14 for config plus resolver, 11
     * for controller plus analytics, 7 for the profile store, 8 or 15 by code, 12 for a row, 4 for
     * a serializer factory, 6 for a text field, or any value passed to the general constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable in some roles: applyEditCommands replaces it with the newest field value after every
     * successful batch.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Stores both slots as given, with no checks; this is the only constructor that fills the
     * lists used by indexOf, getEntries, getItemId and eventCount.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 16
        val descriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == descriptor) {
            this.first = Messenger(binder)
            this.second = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != descriptor) {
                val valueOf = descriptor.toString()
                Log.w(
                    "MessengerIpcClient",
                    if (valueOf.length != 0) "Invalid interface descriptor: " + valueOf else "Invalid interface descriptor: "
                )
                throw RemoteException()
            }
            this.second = CompatMessenger(binder)
            this.first = null
        }
    }

    /**
     * Supplies the config that getDeviceDisplayName reads from `first`.
     */
    constructor(appConfig: AppConfig, deviceModelResolver: DeviceModelResolver) {
        kind = 14
        first = appConfig
        second = deviceModelResolver
    }

    /**
     * Supplies the controller and analytics that updatePreset reads; analytics may be null here,
     * but updatePreset casts it as non-null once an update is applied.
     */
    constructor(processingController: ProcessingController, analytics: ProfileAnalytics?) {
        kind = 11
        first = processingController
        second = analytics
    }

    /**
     * Builds a pipeline that observes the user profile and the settings, combines the two mapped
     * sources, and drops repeated combined values. It passes each change through an update step
     * and a store step bound to this holder, and keeps the resulting flow in `second`.
     */
    constructor(store: ProfilePreferencesStoreImpl) {
        kind = 7
        val sources = ProfileSources()
        first = store
        val userFlow = FlowUtils.observe((sources.user.service as UserStore).profile)
        val userSource = SourceFlow(userFlow, 2)
        val userMapping = SourceMapping(userSource, 3)
        val settingsFlow = FlowUtils.observe((sources.settings.store as SettingsStore).settings)
        val settingsSource = SourceFlow(settingsFlow, 1)
        val settingsMapping = SourceMapping(settingsSource, 2)
        val combiner = SourceCombiner(sources, null, 0)
        val combined = FlowOperators.distinct(CombinedFlow(userMapping, settingsMapping, combiner, 0))
        val onUpdate = io.mimi.sdk.profile.repository.a_2(this, null)
        val updates = TransformingFlow(combined, onUpdate, 4)
        val storeFlow = StoreFlow(updates, this, 2)
        val onStore = io.mimi.sdk.profile.repository.b_2(this, null)
        second = TransformingFlow(storeFlow, onStore)
    }

    /**
     * Kind 8 fills two trackers, the first used by the navigate methods and the second by
     * trackScreen. Kind 15 fills a lock object and an insertion-ordered token map. Any other kind
     * leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                val actionTracker = EventTracker(16)
                val screenTracker = EventTracker(18)
                first = actionTracker
                second = screenTracker
            }
            15 -> {
                first = Any()
                second = LinkedHashMap<g_2, WorkToken>()
            }
            else -> {
            }
        }
    }

    /**
     * Only `second` is set; `first` stays null.
     */
    constructor(row: GoalRow) {
        kind = 12
        second = row
    }

    /**
     * The factory in `first` builds serializers on cache misses in lookup, and the per-class cache
     * in `second` holds their results.
     */
    constructor(factory: (KClass<Any>, List<KType>) -> TypeSerializer?) {
        kind = 4
        first = factory
        second = ClassCache()
    }

    /**
     * Attaches an emoji watcher to the field and installs one shared editable factory for all
     * fields. The factory is created once under EmojiFactory.lock with a second null check, so
     * concurrent constructors cannot create two.
     */
    constructor(editText: EditText) {
        kind = 6
        first = editText
        val watcher = EmojiWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        if (EmojiFactory.instance == null) {
            synchronized(EmojiFactory.lock) {
                if (EmojiFactory.instance == null) {
                    val factory = EmojiFactory()
                    try {
                        // Looks the class up without initializing it; if the lookup throws, the
                        // factory is still published, just without the watcher class.
                        EmojiFactory.changeWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional.
                    }
                    EmojiFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiFactory.instance)
    }

    /**
     * Returns the index of the first time strictly after `time`, or -1 if none. For example, with
     * times [10, 20, 30] and time 20, the search finds index 1 and the loop steps past equal times
     * to 2. A time of 35 gives insertion point 3, which equals the size, so the result is -1.
     */
    override fun indexOf(time: Long): Int {
        val children = second as ArrayList<Long>
        var index = Collections.binarySearch(children, time)
        if (index < 0) {
            index = index.inv()
        } else {
            val end = children.size
            // The list must be sorted ascending for the binary search and this forward scan over
            // equal times to be valid.
            while (++index < end && children[index] == time) {
                // Skips events at the same time.
            }
        }

        return if (index < children.size) index else -1
    }

    override fun getEntries(startTime: Long): List<*> {
        val children = second as ArrayList<Long>
        // Find the first event at or before the given time.
        var index = Collections.binarySearch(children, startTime)
        // On a hit, steps back so that duplicates resolve to their earliest index.
        if (index >= 0) {
            while (index - 1 >= 0 && children[index - 1] == startTime) { index-- }
        }
        else { index = -(index + 2) }

        // `first` must be a list of entry lists parallel to the times in `second`.
        return if (index == -1) Collections.emptyList<Any>() else (first as ArrayList<*>)[index] as List<*>
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: LoadStream): Playlist {
        // Delegates parsing to the parser in `first`, then narrows the result with copyWith only
        // when `second` holds a non-empty key list; a null or empty list returns the playlist
        // unchanged.
        val playlist = (first as ManifestParser).parse(uri, stream)
        val keys = second as List<*>?
        return if (keys != null && !keys.isEmpty()) playlist.copyWith(keys) as Playlist else playlist
    }

    override fun getItemId(position: Int): Long {
        // Both checks together require 0 <= position < size before indexing.
        Checks.checkArgument(position >= 0)
        val children = second as ArrayList<Long>
        Checks.checkArgument(position < children.size)
        return children[position]
    }

    override fun eventCount(): Int {
        return (second as ArrayList<*>).size
    }

    override fun trackScreen(screenName: String) {
        (second as EventTracker).logScreen(screenName)
    }

    override fun save(scope: SaveScope, value: Any?): Any? {
        // Passes the call straight to the function stored in `first`.
        return (first as (SaveScope, Any?) -> Any?).invoke(scope, value)
    }

    override fun navigateToDeviceAuthorization() {
        (first as EventTracker).logAction("YourHearingIdCardFragment", "deviceAuthorization")
    }

    override fun navigateToLogin(screenName: String) {
        (first as EventTracker).logAction(screenName, "login")
    }

    override fun navigateToSignUp(screenName: String) {
        (first as EventTracker).logAction(screenName, "signUp")
    }

    /**
     * Applies the commands in order to the buffer in `second`, then builds a new field value from
     * the buffer and stores it in `first`. `first` must already hold a FieldValue, because its
     * selection direction is read afterwards.
     */
    fun applyEditCommands(commands: List<TextEdit>): FieldValue {
        var failedCommand: TextEdit? = null
        try {
            val size = commands.size
            failedCommand = null
            for (i in 0 until size) {
                val command = commands[i]
                failedCommand = command
                command.applyTo(second as TextEditBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = ((second as TextEditBuffer).content as GapText).length()
            val composition = (second as TextEditBuffer).composition().toString()
            val buffer = second as TextEditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + selectionOf(buffer.selectionStart, buffer.selectionEnd) + "):"
            )
            builder.append('\n')
            val failed = failedCommand
            commands.joinTo(builder, "\n") { command ->
                if (command === failed) "> $command" else command.toString()
            }
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = second as TextEditBuffer
        val text = RichText((buffer.content as GapText).toString())
        val current = second as TextEditBuffer
        val newSelection = selectionOf(current.selectionStart, current.selectionEnd)
        var kept: TextSelection? = null
        // A reversed selection keeps its direction.
        if (!(first as FieldValue).selection.isReversed) {
            kept = newSelection
        }
        // If the previous value was reversed, the new range is swapped, so a buffer selection of
        // 2..5 becomes 5..2.
        val selection = kept ?: selectionOf(newSelection.max, newSelection.min)
        val value = FieldValue(text, selection, (second as TextEditBuffer).composition())
        first = value
        return value
    }

    /**
     * Every access to the token map locks on the object in `first`, so these methods fail with a
     * null error unless the kind 15 constructor was used.
     */
    fun hasEntry(key: g_2): Boolean {
        synchronized((this.first)!!) {
            val entries = (this.second as LinkedHashMap<g_2, WorkToken>)
            return entries.containsKey(key)
        }
    }

    /**
     * `first` holds the marker file name and `second` the store that gives the directory. An
     * existing file is left as is, because the result of createNewFile is ignored. An IOException
     * is logged and not rethrown.
     */
    fun createMarker() {
        val markerName = first as String
        try {
            val store = second as MarkerStore
            File(store.directory as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    /**
     * Returns quietly when there is no active session or it has no intensity parameter. The
     * percent becomes a fraction, so 75 gives 0.75. An event with that value and the preset key is
     * sent only when the parameter reports UpdateApplied.
     */
    suspend fun updatePreset(percent: Int, presetType: PresetType) {
        val session = (first as ProcessingController).session.state.value as ProcessingSession? ?: return
        val parameter = session.intensity ?: return
        val value = percent * 0.01
        val result = parameter.apply(value) as UpdateResult
        if (result == UpdateApplied) {
            val analytics = second as ProfileAnalytics
            val properties = EventProperties.namespaced(
                "io.mimi.sdk.profile",
                mapOf("value" to value, "preset_type" to PresetNames.keyOf(presetType))
            )
            (analytics.sink as EventSink).send(ProfileEvent(properties), null)
        }
    }

    /**
     * Caches factory results per class and per list of argument types. A class's entry sits behind
     * a soft reference and is recreated if the collector cleared it. The check under the holder's
     * lock stops two threads from installing different entries.
     */
    override fun lookup(kClass: KClass<Any>, types: ArrayList<KType>): Result<TypeSerializer?> {
        val holder = (second as ClassCache).get(kClass.java) as SoftHolder
        var entry: Any? = holder.reference.get()
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    val created = CacheEntry()
                    entry = created
                    holder.reference = SoftReference(created)
                }
            }
        }
        val cacheEntry = entry as CacheEntry
        val keys = types.map { TypeKey(it) }
        val results = cacheEntry.results
        var cached = results.get(keys)
        if (cached == null) {
            // runCatching stores a failing factory call as a failed Result, so later lookups with
            // the same key get the same failure without calling the factory again.
            val result = runCatching {
                (first as (KClass<Any>, List<KType>) -> Any?).invoke(kClass, types) as TypeSerializer?
            }
            // If another thread stored a result first, that result is returned and this one is
            // dropped, so the factory can run more than once but callers all see one stored
            // result.
            cached = results.putIfAbsent(keys, result)
            if (cached == null) {
                cached = result
            }
        }
        return cached as Result<TypeSerializer?>
    }

    /**
     * Chooses the naming table by brand build type: one brand uses the ordinal table, another
     * knows only three models, and partners use the full table. Any other brand, or any model a
     * table lacks, falls back to the Bluetooth device name, which may itself be null.
     */
    fun getDeviceDisplayName(deviceModel: DeviceModel, bluetoothDevice: BluetoothDevice): String? {
        val variant = (first as AppConfig).brandBuildType
        val name: String? = if (BrandChecks.isPrimaryBrand(variant)) {
            getModelNameByOrdinal(deviceModel)
        } else if (BrandChecks.isSecondaryBrand(variant)) {
            when (deviceModel) {
                DeviceModel.HYDRABUDS -> "Hydrabuds"
                DeviceModel.HYDRABUDS_SPORT -> "Hydrabuds Sport"
                DeviceModel.HYDRABUDS_ANC -> "Hydrabuds ANC"
                else -> null
            }
        } else if (BrandChecks.isPartnerBrand(variant)) {
            getDeviceModelName(deviceModel)
        } else {
            bluetoothDevice.name
        }
        return name ?: bluetoothDevice.name
    }

    /**
     * Collects the matches first and removes them afterwards, because removing from the map while
     * iterating its entry set would throw ConcurrentModificationException. The returned tokens
     * keep the map's insertion order; if none match, the list is empty.
     */
    public fun removeAllForWorkSpec(workSpecId: String): List<WorkToken> {
        synchronized((this.first)!!) {
            val entries = (this.second as LinkedHashMap<g_2, WorkToken>)
            val matching = LinkedHashMap<g_2, WorkToken>()

            val iterator = entries.entries.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                if (key.a == workSpecId) { matching[key] = value }
            }

            for (key in matching.keys) {
                (this.second as LinkedHashMap<g_2, WorkToken>).remove(key)
            }

            return matching.values.toList()
        }
    }

    fun removeEntry(key: g_2): WorkToken? {
        synchronized((this.first)!!) { return (this.second as LinkedHashMap<g_2, WorkToken>).remove(key) }
    }

    /**
     * For kind 12 the text lists the first nine strength values of `first` in brackets and then
     * `first` itself; every other kind uses the default text.
     */
    override fun toString(): String = when (kind) {
        12 -> {
            val variable = first as GoalVariable?
            var text = "[ "
            if (variable != null) {
                for (i in 0 until 9) {
                    text = text + (first as GoalVariable).strengthVector[i] + " "
                }
            }
            text + "] " + (first as GoalVariable?)
        }

        else -> super.toString()
    }

    /**
     * Returns the existing token for the key, or creates and registers one, all under the same
     * lock, so two callers with equal keys get the same token.
     */
    fun getOrCreateEntry(key: g_2): WorkToken {
        synchronized((this.first)!!) {
            val entries = (this.second as LinkedHashMap<g_2, WorkToken>)
            var entry = entries[key]
            if (entry == null) {
                entry = WorkToken(key)
                entries[key] = entry
            }
            return entry
        }
    }

    /**
     * Returns the value for the key in `second`, using a cache shared across the process. The
     * first call creates the map in Z0_2.e and registers an observer. While Z0_2.d reads true, it
     * is reset and every map is cleared. Each creation or clear also installs a new version object
     * in Z0_2.j.
     */
    fun querySettingValue(): String? {
        val source = first as d1_2
        val key = second as String
        val contentResolver = (source.b as Context).contentResolver
        var value: String? = null
        val version: Any?
        synchronized(Z0_2::class.java) {
            if (Z0_2.e == null) {
                Z0_2.d.set(false)
                Z0_2.e = HashMap()
                Z0_2.j = Any()
                contentResolver.registerContentObserver(Z0_2.a, true, Y0_2(null, 0))
            } else if (Z0_2.d.getAndSet(false)) {
                Z0_2.e.clear()
                Z0_2.f.clear()
                Z0_2.g.clear()
                Z0_2.h.clear()
                Z0_2.i.clear()
                Z0_2.j = Any()
            }
            version = Z0_2.j
            // A key that is present returns straight from the cache, including a stored null that
            // records a missing value.
            if (Z0_2.e.containsKey(key)) {
                val cached = Z0_2.e[key] as String?
                if (cached != null) {
                    value = cached
                }
                return value
            }
        }
        // The query runs outside the lock, so the version taken above decides whether its result
        // may still be cached.
        val cursor = contentResolver.query(Z0_2.a, null, null, arrayOf(key), null)

        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    // Remembers that the key has no value, unless the cache was reset meanwhile.
                    synchronized(Z0_2::class.java) {
                        if (version === Z0_2.j) {
                            Z0_2.e.put(key, null)
                        }
                    }
                } else {
                    // Reads column 1 of the first row; a null string is cached the same way as a
                    // missing row.
                    var string = cursor.getString(1)
                    if (string != null && string.equals(null)) {
                        string = null
                    }
                    synchronized(Z0_2::class.java) {
                        // If a reset replaced the version during the query, the result is still
                        // returned but not cached.
                        if (version === Z0_2.j) {
                            Z0_2.e.put(key, string)
                        }
                    }
                    if (string != null) {
                        value = string
                    }
                }
            } finally {
                cursor.close()
            }
        }

        return value
    }

    companion object {

        /**
         * Maps by enum constant, so reordering DeviceModel does not change the names; unlisted
         * models give null.
         */
        @JvmStatic
        fun getDeviceModelName(deviceModel: DeviceModel): String? = when (deviceModel) {
            DeviceModel.GRIND -> "Grind"
            DeviceModel.GRIND_FUEL -> "Grind Fuel"
            DeviceModel.PUSH_ACTIVE -> "Push Active"
            DeviceModel.CHP200 -> "Crusher ANC 2"
            DeviceModel.T70 -> "Rail"
            DeviceModel.T80_PLUS -> "Rail ANC"
            DeviceModel.DEMO_QCC5181Rdp -> "Qualcomm InEar"
            DeviceModel.HYDRABUDS -> "Hydrabuds"
            DeviceModel.HYDRABUDS_SPORT -> "Hydrabuds Sport"
            DeviceModel.HYDRABUDS_ANC -> "Hydrabuds ANC"
            DeviceModel.T10 -> "EAR Micro/Norvale"
            else -> null
        }

        /**
         * Maps by ordinal, so reordering or inserting constants in DeviceModel changes which name
         * each model gets; ordinals not listed give null.
         */
        @JvmStatic
        fun getModelNameByOrdinal(deviceModel: DeviceModel): String? = when (deviceModel.ordinal) {
            6 -> "Method 360 ANC"
            0 -> "Grind"
            1 -> "Grind Fuel"
            2 -> "Push Active"
            3 -> "Crusher ANC 2"
            5 -> "Rail"
            4 -> "Rail ANC"
            else -> null
        }
    }

}
