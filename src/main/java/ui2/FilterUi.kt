/*
 * Display item for a filter: its title, its FilterType and its order.
 */
package ui2

data class FilterUi(
	val title: String,
	val type: FilterType,
	override val order: Int
) : TransactionResultListener
