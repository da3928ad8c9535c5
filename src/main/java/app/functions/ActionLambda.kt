package app.functions

/** An action without arguments, run on a click (a close button, a sheet option). */
fun interface ActionLambda {
    fun invoke()
}
