package app.section

/** The flow-step section view under the name the sign-up result step imports it by. */
typealias ContentSectionView = sections.ContentSectionView
