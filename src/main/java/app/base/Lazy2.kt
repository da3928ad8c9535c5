package app.base

/**
 * A value built by [initializer] on its first read and kept for every later read (Kotlin's
 * thread-safe [lazy]); the Java factories of the DI graph (app.di.DependencyFactory) read their
 * module's values through it.
 */
class Lazy2<out T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
