package app.typography

/** The design system's label weights, under the package the multipoint sheet imports them from. */
typealias TextWeight = app.ui.text.style.TextWeight
