package app.insets

/** The introduction's name for the profile screens' system-bar insets listener. */
typealias BehindSystemBarsInsetsListener = insets.InsetsListener
