/*
 * Calls action whenever the given Int lies in the inclusive range from lowerBound to upperBound.
 * With bounds 2 and 5, 5 runs the action but 6 does not. An inverted range never runs it. All
 * three mode branches act identically.
 */
package app.scanning

import kotlin.jvm.internal.Ref

class RangeCheckCallback(
    val lowerBound: Ref.IntRef,
    val upperBound: Ref.IntRef,
    val action: () -> Unit,
    val mode: Int
                                ) : (Any?) -> Unit
{
    override fun invoke(distance: Any?)
    {
        // Runs the action only when the value lies within the inclusive bounds
        val rangeChecker = { intValue: Int ->
            if (intValue in lowerBound.element..upperBound.element)
            {
                action()
            }
        }

        when (mode)
        {
            0 ->
            {
                rangeChecker.invoke(distance as Int)
            }

            1 ->
            {
                rangeChecker.invoke(distance as Int)
            }

            else ->
            {
                rangeChecker.invoke(distance as Int)
            }
        }
    }
}
