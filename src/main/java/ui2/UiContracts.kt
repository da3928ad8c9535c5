package ui2

/** Events of the store screen, tracked as store_screen analytics events. */
interface StoreEvent

/** Navigation events of the store screen. */
interface NavEvent

/** Events about one feature of the store. */
interface FeatureEvent

/** An event the store screen sends about a feature (open it, close it, it was added). */
interface SheetViewModel : StoreEvent, NavEvent, FeatureEvent

/** Something with a place in an ordered list. */
interface Orderable {
    val order: Int
}

/** An item of the store list; lists are sorted by [order]. */
interface TransactionResultListener : Orderable

/** An item the store can scroll to and highlight, found by [focusId]. */
interface AudioModel {
    val focusId: String?
}

/** A kind of store filter (all, free, paid, ... or one experience type). */
interface FilterType

/** Shows every offering. */
object AllFilter : FilterType

/** Shows the free offerings. */
object FreeFilter : FilterType

/** Shows the paid offerings. */
object PaidFilter : FilterType

/** Shows the story offerings. */
object StoryFilter : FilterType

/** Shows the offerings the user upgraded. */
object UpgradedFilter : FilterType

/** The store content finished (or failed) loading. */
data class LoadingState(val isContentLoaded: Boolean) : StoreEvent

/** The store shows its placeholder (nothing to offer). */
object StorePlaceholder : StoreEvent

/** The paywall of an offering opened. */
object PaywallOpen : StoreEvent

/** The store closed. */
object StoreClose : StoreEvent

/** The store shows (visible) or hides its loading layer. */
data class ShowLoading(val visible: Boolean) : NavEvent

/** No navigation pending. */
object NavIdle : NavEvent

/** Navigate to the dashboard. */
object OpenDashboard : NavEvent

/** The user started editing the store content. */
object EditingStarted : NavEvent

/** Resets the feature navigation of the store. */
object ResetFeature : FeatureEvent

/** What a redirection into the store points at. */
enum class EntityKind { EXPERIENCE, CAMPAIGN }

/** Which store item to scroll to and highlight. */
sealed interface FocusTarget {
    /** Nothing to highlight. */
    object None : FocusTarget

    /** The item with [focusId]. */
    data class Item(val focusId: String) : FocusTarget
}
