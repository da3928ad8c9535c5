/*
 * Maps the headset's PEQ manager callbacks onto Rx types. Reads go through queryPresetList, which
 * asks for every preset slot, and writes go through writeSetting, which sends one slot with a save
 * flag. The preset list, the active preset and the on/off state are all derived from that one slot
 * list, so each of these calls issues its own fresh read. toPreset and toSetting convert between
 * slots and domain presets, with slot indexes mapped by presetIndexMapper. observeActivePreset
 * keeps a global listener registered for as long as its subscription lives.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel

import app.scheduling2.SchedulerProvider
import com.lorvevel.sdk.api.control.PEQControl
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelIxroVo
import com.lorvevel.sdk.api.utils.LorvevelMessageID
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Equalizer over the Lorvevel PEQ control (RACE devices). Every preset slot is a [LorvevelIxroVo]
 * named by its category id; the running one is marked active, and category
 * [PEQControl.EQ_OFF_CATEGORY] means the equalizer is off. Reads fail after
 * [LorvevelManager.READ_TIMEOUT], writes after [LorvevelManager.WRITE_TIMEOUT].
 */
internal class LorvevelEqDataProvider(
    private val lorvevelManager: LorvevelManager,
    private val presetIndexMapper: Mapper<LorvevelIxroVo, PresetIndex>,
    private val schedulerProvider: SchedulerProvider
) : GeneralEqDataProvider {

    /**
     * The off slot is a marker rather than a preset, so it is dropped; every other slot is
     * returned, active or not, in the order the device listed them.
     */
    override fun getPresets(): Single<List<Preset>> =
        queryPresetList().map { settings ->
            settings.filter { it.categoryId != PEQControl.EQ_OFF_CATEGORY }.map { toPreset(it) }
        }

    /**
     * An exception thrown inside map becomes an error of the returned Single. It fires both when
     * no slot is marked active and when the active slot is the off category.
     */
    override fun getActivePreset(): Single<Preset> =
        queryPresetList().map { settings ->
            val active = activeSetting(settings)
            if (active == null || active.categoryId == PEQControl.EQ_OFF_CATEGORY) {
                throw ApiException("Equalizer is disabled")
            }
            toPreset(active)
        }

    override fun getEQState(): Single<State> =
        queryPresetList().map { settings ->
            val active = activeSetting(settings)
            // The state is ON only when some slot is active and it is not the off category. A list
            // with no active slot reads as OFF instead of failing, unlike getActivePreset.
            toState(active != null && active.categoryId != PEQControl.EQ_OFF_CATEGORY)
        }

    /**
     * Writes the preset's bands to its slot and makes it the running one, without keeping the
     * bands over a restart.
     */
    override fun setPreset(preset: Preset): Completable = writeSetting(toSetting(preset), false)

    /**
     * Factory slots keep their bands: saving one only selects it.
     */
    override fun savePreset(preset: Preset): Completable {
        // The bare setting carries only the slot index, so a name or bands edited on a factory
        // preset are not sent; for other slots the whole preset is written.
        val setting = if (preset.currentPresetIndex.isFactoryIndex) {
            LorvevelIxroVo(preset.currentPresetIndex.index)
        } else {
            toSetting(preset)
        }
        // For non-factory slots this sends the same setting as setPreset and differs only in
        // passing save = true.
        return writeSetting(setting, true)
    }

    /**
     * Sends a setting that holds only the index, with no name or bands, and does not ask the
     * device to save it.
     */
    override fun selectPreset(presetIndex: PresetIndex): Completable =
        writeSetting(LorvevelIxroVo(presetIndex.index), false)

    /**
     * The equalizer is turned off by selecting the off category slot, the same marker the reads
     * treat as disabled.
     */
    override fun disableEQ(): Completable =
        writeSetting(LorvevelIxroVo(PEQControl.EQ_OFF_CATEGORY), false)

    /**
     * Emits the running preset each time the headset reports a change of the EQ settings, or Off
     * when the equalizer was turned off. The listener is removed on dispose.
     */
    override fun observeActivePreset(): Observable<EqPresetState> =
        Observable.create<EqPresetState> { emitter ->
            val peq = lorvevelManager.peqManager
            // One listener is created per subscription. Change notifications and read results both
            // go to onMessage, so either kind of message can produce an emission.
            val listener = object : CustomLorvevelDeviceListener() {
                override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    // The super calls keep whatever the base listener does before the message is
                    // handled here.
                    super.onChanged(code, msg)
                    onMessage(code, msg)
                }

                override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onRead(code, msg)
                    onMessage(code, msg)
                }

                private fun onMessage(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    // Failed status codes and messages other than EQ settings are skipped silently
                    // instead of ending the stream.
                    if (code != LorvevelStatusCode.STATUS_SUCCESS || msg?.messageId != LorvevelMessageID.EQ_SETTINGS) return
                    val active = activeSetting(settingsOf(msg))
                    // A list with no active slot, or with an active off slot, is reported as Off;
                    // otherwise the active slot is converted by the same toPreset the reads use.
                    emitter.onNext(
                        if (active == null || active.categoryId == PEQControl.EQ_OFF_CATEGORY) EqPresetState.Off
                        else EqPresetState.Active(toPreset(active))
                    )
                }
            }
            // Registration happens inside the subscribe block, so nothing listens until someone
            // subscribes.
            peq.registerGlobalListener(listener)
            emitter.setCancellable { peq.unregisterGlobalListener(listener) }
        }.subscribeOn(schedulerProvider.ioScheduler)

    /**
     * Reads every preset slot of the device.
     */
    private fun queryPresetList(): Single<List<LorvevelIxroVo>> =
        Single.create<List<LorvevelIxroVo>> { emitter ->
            val listener = object : CustomLorvevelDeviceListener() {
                // Only onRead settles the read; change notifications that reach this listener are
                // left to the base class.
                override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onRead(code, msg)
                    if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                        emitter.onSuccess(settingsOf(msg))
                    } else {
                        // Any status other than success fails the read, and the code is put in the
                        // message.
                        emitter.onError(ApiException("Cannot get EQ settings. LorvevelStatusCode:$code"))
                    }
                }
            }
            // The request is sent only after its listener exists, inside the subscribe block, so
            // each subscription sends its own read. If no callback comes within READ_TIMEOUT
            // milliseconds, the Single fails with a timeout on the io scheduler.
            lorvevelManager.peqManager.getAllEqSettings(listener)
        }.timeout(LorvevelManager.READ_TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)

    /**
     * Completes on the device's change callback rather than on a read, and fails after
     * WRITE_TIMEOUT milliseconds if none arrives. save is passed to the device unchanged.
     */
    private fun writeSetting(setting: LorvevelIxroVo, save: Boolean): Completable =
        Completable.create { emitter ->
            val listener = object : CustomLorvevelDeviceListener() {
                override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onChanged(code, msg)
                    if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                        emitter.onComplete()
                    } else {
                        // The category id in the message identifies the slot the failed write
                        // targeted.
                        emitter.onError(ApiException("Cannot set EQ setting ${setting.categoryId}. LorvevelStatusCode:$code"))
                    }
                }
            }
            SdkLog.d("LorvevelEqDataProvider, setEqSetting $setting, save = $save")
            lorvevelManager.peqManager.setEqSetting(setting, save, listener)
        }.timeout(LorvevelManager.WRITE_TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)

    /**
     * Keeps only the LorvevelIxroVo entries of a list payload and drops any others silently. For
     * example, a list of two slots and one other object yields the two slots. An empty list yields
     * an empty result, while a null message or content that is not a list throws ApiException.
     */
    private fun settingsOf(msg: LorvevelBaseMsg?): List<LorvevelIxroVo> =
        (msg?.msgContent as? List<*>)?.filterIsInstance<LorvevelIxroVo>()
            ?: throw ApiException("EQ settings missing in $msg")

    /**
     * If several slots are flagged active, the first in list order wins. When none is flagged the
     * result is null, which every caller here handles the same way as the off slot.
     */
    private fun activeSetting(settings: List<LorvevelIxroVo>): LorvevelIxroVo? =
        settings.firstOrNull { it.isActive }

    /**
     * A missing name becomes an empty string, and missing bands leave currentPreset null. Each
     * band keeps frequency, q and gain, with no band type.
     */
    private fun toPreset(setting: LorvevelIxroVo): Preset =
        Preset(presetIndexMapper.map(setting)).apply {
            name = setting.name ?: ""
            currentPreset = setting.bands?.map { BandInfo(it.frequency, it.q, it.gain) }
        }

    /**
     * Builds a slot for the preset's index with its name and bands; null bands stay null instead
     * of becoming an empty list.
     */
    private fun toSetting(preset: Preset): LorvevelIxroVo =
        LorvevelIxroVo(preset.currentPresetIndex.index).apply {
            name = preset.name
            bands = preset.currentPreset?.map { LorvevelIxroVo.Band(it.frequency, it.gain, it.qValue) }
        }

    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `getAvailablePresetList$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `getAvailablePresetList$lambda$2`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `labelForPresetItem$lambda$3`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `queryPresetList$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `getEqEnabledState$lambda$2`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `getEqEnabledState$lambda$3`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `disableEq$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `observeCurrentActivePreset$lambda$5`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `selectPreset$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `selectPreset$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** RpcDeviceDataMapper's Rx filter: the wrapped test. */
        @JvmStatic
        fun `observePresetList$lambda$7`(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        /** The running setting of a preset list, as activeSetting picks it. */
        @JvmStatic
        fun invokeActivePresetFromList(settings: List<LorvevelIxroVo>): LorvevelIxroVo? = settings.firstOrNull { isActiveSettings(it) }

        /**
         * Reads only the slot's own active flag and does not check its category, so an active off
         * slot counts as active here.
         */
        @JvmStatic
        fun isActiveSettings(setting: LorvevelIxroVo): Boolean = setting.isActive

        @JvmStatic
        fun passThroughMsg(msg: LorvevelBaseMsg): LorvevelBaseMsg = msg

        /**
         * Used by getEQState: true maps to ON and false to OFF.
         */
        @JvmStatic
        fun toState(enabled: Boolean): State = if (enabled) State.ON else State.OFF
    }
}
