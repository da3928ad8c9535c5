/*
 * Holds every argument for a ListItem call so the call can be made as a (Composer, Int) function.
 * invoke forwards the stored values together with the Composer it receives.
 */
package ui.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.compose.components.ListItem
import y0.z_2
import r0.p_2

class ListItemLambda(
    val modifier: p_2,
    val selected: Boolean,
    val label: String,
    val textSize: Long,
    val lineSpacing: Float,
    val supportingText: String,
    val leadingIcon: z_2?,
    val trailingIcon: z_2?,
    val actionIcon: z_2?,
    val colors: ListColors?,
    val onAction: (() -> Unit)?,
    val flagsA: Int,
    val flagsB: Int,
    val flagsC: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored. flagsA gets its lowest bit set, flagsB goes through updateChangedFlags
     * unchanged, and flagsC is passed on as it is.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ListItem(
            modifier,
            selected,
            label,
            textSize,
            lineSpacing,
            supportingText,
            leadingIcon,
            trailingIcon,
            actionIcon,
            colors,
            onAction,
            p1 ,
            updateChangedFlags(flagsA or 0b1),
            updateChangedFlags(flagsB),
            flagsC
        )
    }
}
