package controls

/** The design-system button size, under the name some screens import. */
typealias ButtonSize = buttonstyle.ButtonSize
