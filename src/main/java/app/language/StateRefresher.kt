package app.language

/**
 * Reloads the language list.
 */
private suspend fun refreshState(viewModel: LanguageViewModel) {
  // Delegates entirely to the view model and changes no state here.
  viewModel.loadLanguages()
}
