/*
 * Display data for one bundle: purchase state, price text, its experiences and the ids of related
 * premium and free bundles, plus a helper that formats prices.
 */
package ui2

data class BundleUi(
	val id: String,
	val isPurchased: Boolean,
	val title: String,
	val description: String,
	val imageUri: String,
	val isFreeOfCharge: Boolean,
	val isFreemium: Boolean,
	val price: String?,
	val experiences: List<ExperienceUi>,
	val premiumBundleId: String?,
	val freeBundleId: String?,
	val isComingSoon: Boolean,
	val publisher: String?,
	val videoUri: String?,
	val videoThumbnailUri: String?,
	override val order: Int,
	override val focusId: String?
) : TransactionResultListener, AudioModel {
	companion object {
		/** [amount] as a price in the ISO 4217 currency [code] (default locale); a plain number without a code. */
		fun formatCurrency(code: String?, amount: Double): String {
			if (code == null) return java.text.NumberFormat.getInstance().format(amount)
			val format = java.text.NumberFormat.getCurrencyInstance()
			// An unrecognised code makes Currency.getInstance throw IllegalArgumentException, so
			// callers must pass valid ISO 4217 codes.
			format.currency = java.util.Currency.getInstance(code)
			return format.format(amount)
		}
	}
}
