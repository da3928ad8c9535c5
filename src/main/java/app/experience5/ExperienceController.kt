package app.experience5

import app.datasources.ApplicationContextDataSource
import app.datasources.ExperienceConfigDataSource
import app.lambdas.DataSourceLambda

class ExperienceController(
    applicationContextDataSource: ApplicationContextDataSource,
    experienceConfigDataSource: ExperienceConfigDataSource
) {
    val applicationContextSource: ApplicationContextDataSource = applicationContextDataSource
    /**
     * Declared after applicationContextSource, so that field is already set when this instance is
     * passed in.
     */
    val presenter: DataSourceLambda = DataSourceLambda(this, 2)
}
