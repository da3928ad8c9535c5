package base

/**
 * The app's base activity: content from createContentView, a coroutine scope whose failures go
 * to CoroutineErrorHandler. app.ui4.BaseComposeActivity is that class.
 */
typealias BaseActivity = app.ui4.BaseComposeActivity
