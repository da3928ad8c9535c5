package models

/** Asks the host to hide its navigation (bottom bar) while a store screen shows. */
object HideNavigation

/** Asks the host to show its navigation; [animate] says whether it slides in. */
data class ShowNavigation(val animate: Boolean)

/** A promotion of the store list (the store's model under the name the store screen imports). */
typealias PromotionUi = ui2.PromotionUi

/** The store filter that shows the bundles with a video (the stories). */
typealias VideoFilterType = ui2.StoryFilter
