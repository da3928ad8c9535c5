/*
 * Pairs an ActivityMode category with an integer order as a value object compared and hashed on
 * both; for example, one category with orders 1 and 2 gives two unequal objects.
 */
package app.appkit2

class UpgradeCategory(
    val category: ActivityMode,
    val order: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeCategory) return false

        if (category != other.category) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String =
        "UpgradeCategory(category=$category, order=$order)"
}
