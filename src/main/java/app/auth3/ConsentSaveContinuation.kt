/*
 * Collects the user flow of the backup source's AuthSession through a TaggedDelegate built from
 * the source, its tertiary String and false.
 */
package app.auth3

import app.auth4.AuthSession
import app.dispatch3.TaggedDelegate

class ConsentSaveContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val worker = owner.backupSource
        val eventBuffer = worker.primary as AuthSession
        val changeStream = eventBuffer.getUserFlow()
        changeStream.collectState(TaggedDelegate(23, worker.tertiary as String, worker, false))
    }
}
