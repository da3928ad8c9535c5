/*
 * Builds objects that need no dependencies, by type code: 0 gives a TimeProvider, 1 a
 * TestsRepository, 2 a PersonalizationRepository, and any other value a
 * VerifyMemberInGroupUseCase.
 */
package app.di4

import api.baseurl.TimeProvider
import app.auth3.VerifyMemberInGroupUseCase
import app.media3.AppHelper
import app.personalization.PersonalizationRepository
import app.store2.Logger2
import app.tests.TestsRepository

/**
 * Used with lazy(), as CoreComponent.timeProvider does for type 0. Every invoke makes a new
 * object, so only the wrapping Lazy keeps one instance per field.
 */
internal class SimpleInstanceFactory(scope: Logger2, type: Int) : () -> Any {

    private val type = type

    private val scope = scope

    /**
     * Each branch logs the class name and the new object's hashCode at level 3 through AppHelper
     * before returning it.
     */
    override fun invoke(): Any {
        when (this.type) {
            0 -> {
                val instance = TimeProvider()
                val string = "Instance created: ${TimeProvider::class.java.simpleName} (tag=${instance.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string, null as Throwable?)
                return instance
            }
            1 -> {
                val instance2 = TestsRepository()
                val string2 = "Instance created: ${TestsRepository::class.java.simpleName} (tag=${instance2.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string2, null as Throwable?)
                return instance2
            }
            2 -> {
                val instance3 = PersonalizationRepository()
                val string3 = "Instance created: ${PersonalizationRepository::class.java.simpleName} (tag=${instance3.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string3, null as Throwable?)
                return instance3
            }
            else -> {
                val instance4 = VerifyMemberInGroupUseCase()
                val string4 = "Instance created: ${VerifyMemberInGroupUseCase::class.java.simpleName} (tag=${instance4.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string4, null as Throwable?)
                return instance4
            }
        }
    }
}
