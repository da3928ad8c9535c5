/*
 * Pairs a CategoryId with a StatisticId as an immutable key, with equality and hashing defined
 * over both ids.
 */
package app.stats

import java.util.Objects

class StatisticKey constructor(category: CategoryId, statistic: StatisticId) {

    private val category: CategoryId = category
    private val statistic: StatisticId = statistic

    fun getCategory(): CategoryId {
        return category
    }

    fun getStatistic(): StatisticId {
        return statistic
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before comparing the two ids.
        if (other == null || javaClass != other.javaClass) return false
        val that: StatisticKey = other as StatisticKey
        return category == that.category && statistic == that.statistic
    }

    override fun hashCode(): Int {
        // Combines both ids, so keys with equal ids give equal hashes and work as map or set keys.
        return Objects.hash(category, statistic)
    }

}
