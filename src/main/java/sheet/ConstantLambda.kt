/*
 * Zero-argument lambda returning false for kind 0 and Unit for any other kind; FALSE and UNIT are
 * shared instances.
 */
package sheet

class ConstantLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> false
        else -> Unit
    }
    companion object {
        val FALSE = ConstantLambda(0)
        val UNIT = ConstantLambda(1)
    }
}
