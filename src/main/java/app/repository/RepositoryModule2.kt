package app.repository

/**
 * The repository module the dashboard view model and its auth bundle are built with; the view
 * model keeps it and calls nothing on it.
 */
class RepositoryModule2
