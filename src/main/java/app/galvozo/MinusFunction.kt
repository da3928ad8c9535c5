/*
 * Subtracts b from a as an (Int, Int) -> Int function, with Int overflow wrapping.
 */
package app.galvozo

internal class MinusFunction : Function2<Int, Int, Int> {
    override fun invoke(a: Int, b: Int): Int {
        return a - b
    }
}
