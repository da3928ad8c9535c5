/*
 * Adapts one target object to many callback and mapping interfaces at once. Each interface method
 * casts target to the type it needs, then forwards to it or to a static helper of the feature data
 * sources. callType matters only in apply, where it picks the branch and so the expected target
 * type; the other methods ignore it. A target of the wrong type for the method called fails with
 * ClassCastException.
 */
package feature.dispatch

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import app.action.ActionCallback
import apiversion.ApiVersionFetcher
import app.audio.AudioStateHolder
import app.binding.DispatchLambda
import app.binding.StreamingSink
import cache.DescriptorCache
import rentenia.MultiStepCallback
import app.constants.BluetoothEventReceiver
import app.core3.RetryWithBackoff
import app.core3.RetryWithDelay
import app.data.DataHandler2
import app.dispatch.CombineLambda
import app.eventdispatch.SheetFragment
import app.flow.FlowEmitter
import app.gesture.GestureCallback
import headphone.playback.PlayerTheme
import app.levels.LevelState
import app.listener.Callback
import app.listener.ObservableSource
import app.listener.SideEffectListener
import app.mapper.BiMapper
import app.mapper.Filter
import io.reactivex.rxjava3.functions.Function as Mapper2
import app.media.TimeUtils
import app.protocol.FrameMessage
import app.protocol.VendorHandler
import app.scan.ScanResultMapper
import app.scan.ScanStepFunction
import app.scanning.DeviceFilterFunction
import app.store3.ByteUtils
import app.theme.resolveAttrInt
import app.translation.TimeBase
import app.translation.TimeMapper
import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeMockDataSource
import org.reactivestreams.Publisher

internal class FeatureCallbackAdapter(
    private val target: Any,
    val callType: Int,
) : Mapper2, Callback, BiMapper, DataHandler2, TimeMapper, SideEffectListener, Filter {

    /**
     * Scales l by timeScale / 1,000,000 and clamps the result to [0, length - 1]. For example, l =
     * 2,000,000 with timeScale 48,000 gives 96,000, which becomes 49,999 when length is 50,000.
     * Multiplying before dividing keeps the fraction from being dropped early.
     */
    override fun convert(l: Long): Long =
        with(target as TimeBase) { TimeUtils.constrain(l * timeScale / 1000000L, 0L, length - 1L) }

    // Value of a theme attribute, resolved against the fragment's context
    override val value: ActionCallback
        get() = with(target as SheetFragment) { ActionCallback(resolveAttrInt(2130969887, requireContext())) }

    fun handleData(bs: ByteArray) {
        with(target as VendorHandler) {
            // Type 0 sends the whole frame to the fallback; any other type routes by the vendor id
            // read from offset 0 of the bytes.
            if (type == 0) {
                (fallback as ApiVersionFetcher).dispatch(FrameMessage(bs))
            } else {
                val vendorId = ByteUtils.readVendorId(0, bs)
                val vendor = (cache as DescriptorCache).vendors.get(vendorId)
                // Frames for an unregistered vendor are only logged and dropped. A known vendor
                // gets the full byte array, id bytes included.
                if (vendor == null) {
                    Log.w("VendorHandler", "[handleData] vendor(${ByteUtils.toVendorId(vendorId)}) is unknown, use addVendor(int, Vendor) to add a vendor.")
                } else {
                    vendor.handleData(bs)
                }
            }
        }
    }

    override fun subscribe(emitter: FlowEmitter) {
        with(target as AudioStateHolder) {
            // release runs before receiver is reassigned, so it still sees the previous receiver.
            release()

            BluetoothEventReceiver(emitter, this).also {
                (context as Context).registerReceiver(it, filter as IntentFilter)
                receiver = it
            }
        }
    }

    /**
     * Codes not listed here (3, 8, 13, 15 to 18, 21, 29 and up, and negatives) fall to the
     * RetryWithDelay branch. Several codes share a target type and differ only in the cast applied
     * to the result.
     */
    override fun apply(o: Any): Any = when (callType) {
        0 -> BaseFeatureDataSource.processSpeedDial(target as FeatureDataLambda, o)
        1 -> BaseFeatureDataSource.parseAwarenessBootData(target as DispatchLambda, o)
        2 -> BaseFeatureDataSource.resolveModeConfig(target as ExtendedFeatureTypeLambda, o)
        4 -> BaseFeatureDataSource.applyDeviceFilter(target as DeviceFilterFunction, o)
        5 -> BaseFeatureDataSource.fetchFeatureList(target as MultiStepCallback, o)
        6 -> BaseFeatureDataSource.fetchSpeedDialFeatures(target as MultiStepCallback, o)
        7 -> BaseFeatureDataSource.fetchAudioModes(target as FeatureDataLambda, o)
        9 -> FeatureRuntimeMockDataSource.validateGswitchRequirements(target as ExtendedFeatureTypeLambda, o)
        10 -> FeatureRuntimeMockDataSource.configureSpeedDial(target as ExtendedFeatureTypeLambda, o)
        11 -> FeatureRuntimeMockDataSource.emitSpeedDialConfig(target as ExtendedFeatureTypeLambda, o)
        12 -> FeatureRuntimeMockDataSource.mapSpeedDialResult(target as MultiStepCallback, o)
        14 -> (target as StreamingSink).invoke(o) as PlayerTheme
        19 -> (target as MultiStepCallback).invoke(o) as Iterable<*>
        20 -> (target as ScanStepFunction).invoke(o) as ObservableSource
        22 -> (target as ScanResultMapper).invoke(o) as LevelState
        23 -> (target as ScanResultMapper).invoke(o) as LevelState
        24 -> (target as ScanResultMapper).invoke(o) as LevelState
        25 -> (target as MultiStepCallback).invoke(o) as List<*>
        26 -> (target as ScanStepFunction).invoke(o) as ObservableSource
        27 -> (target as RetryWithBackoff).invoke(o) as Publisher<*>
        28 -> (target as RetryWithBackoff).invoke(o) as Publisher<*>
        else -> (target as RetryWithDelay).invoke(o) as Publisher<*>
    }

    /**
     * Both values go to the helper together with the target cast to CombineLambda.
     */
    override fun map(o: Any, o1: Any): Any =
        BaseFeatureDataSource.resolveFeatureType(target as CombineLambda, o, o1)

    /**
     * The callback's result must be a Boolean, or the cast throws ClassCastException.
     */
    override fun test(p0: Any): Boolean {
        return (target as MultiStepCallback).invoke(p0) as Boolean
    }

    override fun onGesture(gesture: GestureCallback) =
        BaseFeatureDataSource.fetchFeatures(target as BaseFeatureDataSource, gesture)
}
