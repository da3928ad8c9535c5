package app.audio7

/**
 * The test-audio input value that AudioFocusHelper builds lazily (LazyValueSupplier index 1).
 * Nothing in the tree reads a member of it, so it carries none.
 */
internal class InputBuilder
