/*
 * Holds every argument for a ButtonContent call so the call can be made as a (Composer, Int)
 * function. invoke passes the stored values and the Composer it receives straight through.
 */
package ui.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.compose.components.ButtonContent
import y0.z_2
import r0.p_2

class ButtonContentLambda(
    val modifier: p_2,
    val enabled: Boolean,
    val label: String,
    val textSize: Long,
    val lineSpacing: Float,
    val supportingText: String,
    val leadingIcon: z_2?,
    val trailingIcon: z_2?,
    val actionIcon: z_2?,
    val colors: ListColors?,
    val shape: n1.f_2?,
    val onClick: (() -> Unit)?,
    val flagsA: Int,
    val flagsB: Int,
    val flagsC: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored. flagsA gets its lowest bit set before updateChangedFlags, flagsB goes through
     * updateChangedFlags as it is, and flagsC is passed on unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ButtonContent(
            modifier,
            enabled,
            label,
            textSize,
            lineSpacing,
            supportingText,
            leadingIcon,
            trailingIcon,
            actionIcon,
            colors,
            shape,
            onClick,
            p1 ,
            updateChangedFlags(flagsA or 0b1),
            updateChangedFlags(flagsB),
            flagsC
        )
    }
}
