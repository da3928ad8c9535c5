package app.di9

/**
 * app.di.providers.FactoryProvider's index 28 as [ServiceLocator]'s init uses it: the locator wraps
 * it in a lazy that it drops unread, so it is never invoked. The merged FactoryProvider (a grab-bag
 * of 29 unrelated values) builds a "PlaybackMetadata(0)" there, a shape no class of the tree has;
 * this role builds nothing, and says so if it is ever invoked.
 */
internal class UnreadProvider(val index: Int) : () -> Any? {
    override fun invoke(): Any? =
        throw IllegalStateException("FactoryProvider($index) has no value in the Bravonix locator")
}
