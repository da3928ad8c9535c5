package defaults

import app.BrandThemeConfigurator

/** The theme set-up of the given variant, under the name the audio app's setup builds it. */
fun DefaultFactory(variant: Int): BrandThemeConfigurator = BrandThemeConfigurator(variant)
