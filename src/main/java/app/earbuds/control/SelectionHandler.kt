/*
 * Transforms a value in one of three ways, chosen by kind. Kind 0 turns a UiState into a connected
 * state with the headphones section visible, setting its voice-control, factory-reset and
 * voice-language flags from the two Booleans and the brand. Kind 1 writes selection handle info
 * into a semantics receiver. Any other kind passes a Throwable to the device interactor's
 * connect-error fallback.
 */
package app.earbuds.control

import app.build.Brand
import app.build.BrandBuildType
import com.rentenia.sdk.android.devices.interactor.CustomDeviceInteractor
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleSource
import selection.SelectionKeys
import semantics.PropertyReceiver
import text.HandleType
import kotlin.jvm.functions.Function1

class SelectionHandler(
    private val kind: Int,
    private val target: Any,
    private val startSelection: Boolean,
    private val leftSide: Boolean,
) : Function1<Any, Any> {
    /**
     * This constructor fixes kind to 1, the handle-info case.
     */
    constructor(target: HandleSource, startSelection: Boolean, leftSide: Boolean) : this(
        1,
        target,
        startSelection,
        leftSide
    )

    override fun invoke(value: Any): Any {
        return when (this.kind) {
            0 -> {
                val uiState = value as UiState
                // Voice language is shown only when startSelection is true and the brand is not
                // EARMICRO. When startSelection is false, the result is false and target is never
                // cast.
                val isNotEarmicro = if (startSelection) {
                    (target as BrandBuildType).brandBuild != Brand.EARMICRO
                } else {
                    false
                }
                val h = uiState.headphonesSection.copy(
                    showVoiceControlToggle = startSelection,
                    showFactoryReset = this.leftSide,
                    showVoiceLanguage = isNotEarmicro
                )

                uiState.copy(
                    isDeviceConnected = true,
                    isHeadphonesSectionVisible = true,
                    headphonesSection = h
                )
            }
            1 -> {
                val receiver = value as PropertyReceiver
                val offset = (target as HandleSource).packedOffset()
                val key = SelectionKeys.handleInfo
                // startSelection picks the start or end handle, and leftSide picks the left or
                // right anchor.
                val handle = if (startSelection) HandleType.SelectionStart else HandleType.SelectionEnd
                val anchor = if (leftSide) HandleAnchor.Left else HandleAnchor.Right
                // the handle is shown only when its packed offset is specified
                receiver.set(key, HandleInfo(handle, offset, anchor, 9205357640488583168L != (offset and 0x7fffffff7fffffffL)))
                // Unit is returned because this branch only writes to the receiver.
                Unit
            }
            else -> CustomDeviceInteractor.connectErrorFallback(startSelection, target as CustomDeviceInteractor, leftSide, value as Throwable)
        }
    }
}
