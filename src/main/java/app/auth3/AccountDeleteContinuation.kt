/*
 * Collects the settings repository's test-repository state store with a d1_2 built from that
 * repository and its log tag.
 */
package app.auth3

import app.LogTags
import app.auth3.TestResultsCollector as d1_2

class AccountDeleteContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val engineer = owner.settingsRepository
        val technician = engineer.testRepository.stateStore
        val assistant = LogTags.of(engineer)
        technician.collectState(d1_2(24, assistant, engineer))
    }
}
