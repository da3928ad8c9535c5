/*
 * Pairs an ActivityMode category with an integer order; equality needs both to match.
 */
package app.appkit2

class CategoryOrder(val category: ActivityMode, val order: Int) {
    /**
     * Folds the two hashes as 31 * category + order, so equal pairs hash alike.
     */
    override fun hashCode() = 31 * category.hashCode() + order.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryOrder) return false
        if (category != other.category) return false
        if (order != other.order) return false
        return true
    }
    override fun toString() = "Category(category=$category, order=$order)"
}
