/*
 * Acts as one-argument function object whose `kind` picks what is done with the argument. invoke
 * casts the inherited `a` to the receiver type that kind expects. Kind 0 updates a StateHolder
 * right away. Kinds 1 to 3 launch a coroutine on a view model and return before it runs. Every
 * other kind selects a market filter. Each branch returns UnitValue.INSTANCE.
 */
package app.handlers

import app.common.UnitValue
import app.coroutines.CoroutineLauncher
import app.crusher4.CrusherEnabledUpdater
import app.crusher4.CrusherSliderLambda
import app.crusher4.CrusherViewModel
import app.marketplace.MarketViewModel
import app.paywall.PeldeVexViewModel
import app.paywall.ToggleEnabledJob
import app.state.StateHolder
import kotlin.jvm.internal.a_2
import ui2.FilterUi

/**
 * The super constructor takes the same values in a different order: arity, flags, owner, receiver,
 * name, signature.
 */
class FunctionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val update = p1 as StateUpdate
                (a as StateHolder).update(update)
                return UnitValue.INSTANCE
            }
            1 -> {
                val enabled = p1 as Boolean
                val viewModel = (a as CrusherViewModel)
                // Launch is fire-and-forget with final argument 3, so the update has not happened
                // when invoke returns.
                CoroutineLauncher.launch(
                    viewModel,
                    null,
                    null,
                    CrusherEnabledUpdater(viewModel, enabled, null),
                    3
                )
                return UnitValue.INSTANCE
            }
            2 -> {
                // Any Number is accepted and narrowed to Float, so an Int 5 becomes 5.0f.
                val value = (p1 as Number).toFloat()
                val viewModel = (a as CrusherViewModel)
                CoroutineLauncher.launch(
                    viewModel,
                    null,
                    null,
                    CrusherSliderLambda(viewModel, value, null),
                    3
                )
                return UnitValue.INSTANCE
            }
            3 -> {
                val enabled = p1 as Boolean
                val viewModel = (a as PeldeVexViewModel)
                CoroutineLauncher.launch(
                    viewModel,
                    null,
                    null,
                    ToggleEnabledJob(enabled, viewModel, null),
                    3
                )
                return UnitValue.INSTANCE
            }
            else -> {
                // Kinds above 3 and negative kinds all land here, and any argument other than a
                // FilterUi throws on the cast.
                val filter = p1 as FilterUi
                (a as MarketViewModel).selectFilter(filter, true, false)
                return UnitValue.INSTANCE
            }
        }
    }
}
