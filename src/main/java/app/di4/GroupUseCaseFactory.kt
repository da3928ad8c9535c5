/*
 * Makes one of three group helpers that take no arguments, picked by the type code: 0 gives
 * EmptyMarker, 1 gives EmptyHolder, and any other value gives EmptyHelper. Each call builds a new
 * object and logs its class and hashCode at level 3. Sharing one instance is left to the Lazy that
 * wraps the factory.
 */
package app.di4

import app.auth3.EmptyHelper
import app.auth3.EmptyHolder
import app.auth3.EmptyMarker
import app.media3.AppHelper
import app.store2.Logger2
import io.RepositoryModule2

internal class GroupUseCaseFactory(scope: Logger2, repositories: RepositoryModule2, type: Int) : () -> Any {

    private val type = type

    private val scope = scope

    private val repositories = repositories

    override fun invoke(): Any {
        when (this.type) {
            0 -> {
                // Each branch first calls groupViewModel() on the repositories; the helper itself
                // is built with no arguments.
                val group2 = this.repositories.groupViewModel()
                val emptyMarker2 = EmptyMarker()
                val string = "Instance created: ${EmptyMarker::class.java.simpleName} (tag=${emptyMarker2.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string, null as Throwable?)
                return emptyMarker2
            }
            1 -> {
                val group3 = this.repositories.groupViewModel()
                val emptyHolder = EmptyHolder()
                val string2 = "Instance created: ${EmptyHolder::class.java.simpleName} (tag=${emptyHolder.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string2, null as Throwable?)
                return emptyHolder
            }
            else -> {
                // Covers every code other than 0 and 1, so invoke always returns an object.
                val group4 = this.repositories.groupViewModel()
                val instance = EmptyHelper()
                val string3 = "Instance created: ${EmptyHelper::class.java.simpleName} (tag=${instance.hashCode()})"
                AppHelper.createLogEntry(this.scope.tag, 3, string3, null as Throwable?)
                return instance
            }
        }
    }
}
