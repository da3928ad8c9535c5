package app.paywall.dialog

/**
 * The paywall dialog's fragment factory, its companion's `fragmentFactory` (kind 18 of the merged
 * app.experience4.ExperienceController, whose other kinds are other roles). No caller reads a
 * member of it, so it holds only the kind it was built with.
 */
class PaywallFragmentFactory(val kind: Int)
