package app.feature.context

/** The store module's context service: ShortcutsModule.dataSource, which DeferredProvider kind 0 builds as the purchase AppComponent. */
typealias ContextService = app.di6.AppComponent
