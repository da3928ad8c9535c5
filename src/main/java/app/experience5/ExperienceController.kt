/*
 * Holds the application context source and builds its presenter from this owner during
 * construction.
 */
package app.experience5

import app.context.ApplicationContextDataSource
import app.auth.ConfigHolder as ExperienceConfigDataSource
import app.lambdas.DataSourceLambda

class ExperienceController(
    applicationContextDataSource: ApplicationContextDataSource,
    experienceConfigDataSource: ExperienceConfigDataSource
) : DataSourceLambda.Owner {
    override val applicationContextSource: ApplicationContextDataSource = applicationContextDataSource
    /**
     * Declared after applicationContextSource, so that field is already set when this is passed to
     * the presenter.
     */
    val presenter: DataSourceLambda = DataSourceLambda(this, 2)
}
