package app.appkit2

/** The [Identifier] of a plain name (a [Value2]), as callers write `Identifier("…")`. */
fun Identifier(value: String): Identifier = Value2(value)
