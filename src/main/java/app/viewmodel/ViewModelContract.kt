package app.viewmodel

/**
 * Marks the app-wide helper objects that view models may be handed.
 */
interface ViewModelContract
