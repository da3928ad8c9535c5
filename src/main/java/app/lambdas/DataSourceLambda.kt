package app.lambdas

import app.config.ExperienceConfigContext
import app.context.ApplicationContextDataSource

/**
 * The provider lambdas of an experience controller (app/experience5/ExperienceController, which
 * passes itself as [owner]); [kind] picks the one. Kind 2 is the controller's presenter: the
 * experience configuration's context over the controller's application context, made anew on
 * each call.
 */
class DataSourceLambda(private val owner: Owner, private val kind: Int) : () -> Any {

    /** What the lambdas read from the controller that creates them. */
    interface Owner {
        val applicationContextSource: ApplicationContextDataSource
    }

    override fun invoke(): Any = when (kind) {
        2 -> ExperienceConfigContext(owner.applicationContextSource.context)
        else -> throw IllegalArgumentException("DataSourceLambda: unknown kind $kind")
    }
}
