/*
 * Holds a single RefreshStrategy in a read-only property and adds no other behavior.
 */
package refresh

class RefreshStrategyHolder(
    val refreshStrategy: RefreshStrategy
) {

}
