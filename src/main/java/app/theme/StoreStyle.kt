package app.theme

/**
 * The store experience's look (app.rentenia.mi.StoreFeature): its tile icon and the two colours of
 * its background gradient (ARGB ints, top to bottom). No store tile drawable exists in the
 * resources, so the icon is one of the framework's.
 */
object StoreStyle {
    val icon = Icon()
    val colors = Colors()

    class Icon {
        val drawableRes: Int = android.R.drawable.ic_menu_agenda
    }

    class Colors {
        val gradientStart: Int = 0xFF2E5E8C.toInt()
        val gradientEnd: Int = 0xFF12263A.toInt()
    }
}
