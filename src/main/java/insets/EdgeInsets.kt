package insets

/** Four edge sizes of a view in pixels (its padding or its margins), captured at one moment. */
data class EdgeInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int): EdgeInsets = EdgeInsets(left, top, right, bottom)
    }
}
