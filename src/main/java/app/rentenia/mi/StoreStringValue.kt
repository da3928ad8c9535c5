/*
 * Forwards `value` to `onExperiencePurchased`, throwing `IllegalStateException` if no integrator
 * exists.
 */
package app.rentenia.mi

import app.experiences.integrator.ExperiencesIntegratorStarter

internal suspend fun storeStringValue(value: String) {
    checkNotNull(ExperiencesIntegratorStarter.integrator) { "Not initialized! Call initialize(context) first" }.onExperiencePurchased(value)
}
