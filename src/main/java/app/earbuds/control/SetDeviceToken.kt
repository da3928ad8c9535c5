/*
 * Passes the given token straight to debugInfoRepository.firebaseMessagingToken, without checks.
 */
package app.earbuds.control

fun SettingsViewModel.setDeviceToken(token: String) {
    debugInfoRepository.firebaseMessagingToken = token
}
