/*
 * Applies a drag state's offset as layer translation: kind 0 uses the live drag offset, any other
 * kind uses the settle animation's current value as it springs back to zero. Each axis reads the
 * value separately.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import graphics.LayerScope

class GraphicsLayerLambda(@JvmField val state: DragState, @JvmField val kind: Int) : Function1<LayerScope, Unit> {

    override fun invoke(scope: LayerScope) {
        when (this.kind) {
            0 -> {
                scope.setTranslationX(Offset.xOf(this.state.dragOffset()))
                scope.setTranslationY(Offset.yOf(this.state.dragOffset()))
            }
            else -> {
                val offset = this.state.settleAnimatable.currentValue() as Offset
                scope.setTranslationX(Offset.xOf(offset.packedValue))
                val offset2 = this.state.settleAnimatable.currentValue() as Offset
                scope.setTranslationY(Offset.yOf(offset2.packedValue))
            }
        }
    }
}
