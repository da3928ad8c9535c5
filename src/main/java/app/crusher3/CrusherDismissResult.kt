package app.crusher3

/** Asks the bass (crusher) sheet to close. */
object CrusherDismissResult
