package app.rentenia.mi

/**
 * Forwards the value to the repository as a purchased experience.
 */
internal suspend fun storeStringValue(value: String) {
    GainCoroutine.controller.module().repository().onExperiencePurchased(value)
}
