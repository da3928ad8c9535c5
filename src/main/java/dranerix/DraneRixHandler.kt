package dranerix

import app.BrandThemeConfigurator

/** The theme set-up of the given variant (the audio app's model holds it). */
fun DraneRixHandler(variant: Int): BrandThemeConfigurator = BrandThemeConfigurator(variant)
