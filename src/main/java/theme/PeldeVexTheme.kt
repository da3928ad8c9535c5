package theme

/**
 * The personal-sound (PeldeVex) experience's look: its tile icon and the two colours of its
 * background gradient (ARGB ints, top to bottom). No PeldeVex drawable exists in the resources, so
 * the icon is the framework's speaker icon.
 */
object PeldeVexTheme {
    val images = Images()
    val colors = Colors()

    class Images {
        val icon: Int = android.R.drawable.ic_lock_silent_mode_off
    }

    class Colors {
        val gradientStart: Int = 0xFF3A2E6E.toInt()
        val gradientEnd: Int = 0xFF14122B.toInt()
    }
}
