/*
 * Holds the arguments for a CardContent call so the call can be made as a (Composer, Int)
 * function.
 */
package ui.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.experience.ui.CardContent
import y0.z_2
import r0.p_2

class CardContentLambda(
    val modifier: p_2,
    val title: String,
    val textColor: Long,
    val fontSize: Float,
    val lineHeight: Long,
    val textStyle: z_2?,
    val icon: Float,
    val enabled: Boolean,
    val subtitle: String,
    val onClick: (() -> Unit)?,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored, and the single flags word gets its lowest bit set before
        // updateChangedFlags.
        CardContent(modifier, title, textColor, fontSize, lineHeight, textStyle,icon, enabled, subtitle, onClick, p1 , updateChangedFlags(flags or 0b1))
    }
}
