package buttonstyles

/** Size of a design-system button; see [buttonstyle.ButtonSize]. */
typealias ButtonSize = buttonstyle.ButtonSize

/** What a design-system button shows; see [buttonstyle.ButtonType]. */
typealias ButtonContentType = buttonstyle.ButtonType
