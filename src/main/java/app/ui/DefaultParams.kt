package app.ui

/** Parameters of the editable (reorderable) list. */
object DefaultParams {
    /** One entry of the editable list, known by its [id]. */
    data class EditableItem(val id: String)
}
