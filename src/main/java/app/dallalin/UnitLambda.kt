/*
 * A no-op callback: invoking either shared instance returns Unit, whatever its kind.
 */
package app.dallalin

public class UnitLambda private constructor(val kind: Int) : Function0<Unit> {
    override operator fun invoke() = when (kind) {
        0 -> Unit
        else -> Unit
    }

    public companion object {
        public val ZERO: app.dallalin.UnitLambda = UnitLambda(0)
        public val ONE: app.dallalin.UnitLambda = UnitLambda(1)
    }
}
