package app.language

/**
 * The voice-control sheet's second view model is the language list's: ComposeDialogFragment keeps
 * it beside its main view model (the compiled screen reads the language list, its loading and
 * offline flags and the language click from it).
 */
typealias SheetStateViewModel = LanguageViewModel
