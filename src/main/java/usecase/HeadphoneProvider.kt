package usecase

import controllers.HeadphonesController

/** Where the hearing-test view model gets the headphone a test runs with. */
interface HeadphoneProvider

/** The headphone known to the SDK's headphones [controller]. */
class CoreHeadphoneProvider(private val controller: HeadphonesController) : HeadphoneProvider
