/*
 * Display data for one promotion, with an optional link and images, a SizeClass type kept beside
 * the raw originalType string, and order and focusId.
 */
package ui2

import product.SizeClass

data class PromotionUi(
	val id: String,
	val title: String,
	val link: String?,
	val backgroundImage: String?,
	val iconImage: String?,
	val type: SizeClass,
	val originalType: String,
	override val order: Int,
	override val focusId: String?
) : TransactionResultListener, AudioModel
