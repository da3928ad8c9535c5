package ui2

/**
 * Generated equality compares every field, including order and focusId, which it overrides from
 * its interfaces.
 */
data class BundleUi(
	val id: String,
	val isPurchased: Boolean,
	val title: String,
	val description: String,
	val imageUri: String,
	val isFreeOfCharge: Boolean,
	val isFreemium: Boolean,
	val price: String?,
	val experiences: List<String>,
	val premiumBundleId: String?,
	val freeBundleId: String?,
	val isComingSoon: Boolean,
	val publisher: String?,
	val videoUri: String?,
	val videoThumbnailUri: String?,
	override val order: Int,
	override val focusId: String?
) : TransactionResultListener, AudioModel
