package texts

/** The design-system text composable, under the name some screens import. */
typealias AppText = text.AppText
