package app.viewmodel

internal class MutableCreationExtras(
    initialExtras: CreationExtras = DefaultCreationExtras,
) : CreationExtras() {

    init {
        // Entries are copied into this map, so later puts leave initialExtras unchanged.
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: ExtrasKey<*>): Any? = super.extras[key]
}
