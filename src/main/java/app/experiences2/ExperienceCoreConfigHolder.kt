/*
 * Keeps a ConfigHolder and a CoreConfigRepository privately, with no members.
 */
package app.experiences2

class ExperienceCoreConfigHolder(
    private val experienceCoreConfigDataSource: app.auth.ConfigHolder,
    private val repository: app.config.CoreConfigRepository
)
