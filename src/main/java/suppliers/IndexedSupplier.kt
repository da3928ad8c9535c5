package suppliers

/**
 * The suppliers of viewmodel.AppDependencies' spatial-audio wiring (its branch 1) that need no
 * other dependency, selected by [kind] (4 to 7). That wiring is built nowhere in the tree and no
 * reader of its lazies shows what they hold, so no kind is known: [invoke] throws for every kind.
 */
class IndexedSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        throw IllegalArgumentException("IndexedSupplier: no value of kind $kind")
}
