package app.experiences.integrator

import app.logging.Logger2
import app.experiences.model.ExperienceEntry as PluginObject

class ConfigChangeHandler(
    private val integrator: ExperiencesIntegrator
) {
    /**
     * An entry point for [integrator]'s config changes.
     * Updates purchased ids, retrieves updated experiences list and initializes integrator.
     */
    suspend fun onConfigsChanged(purchasedProducts: List<PluginObject>) {
        // Only products passed by filterAccessible count, and duplicate ids collapse into the set.
        integrator.purchasedIds = ExperiencesIntegrator.filterAccessible(purchasedProducts)
            .map { product -> product.getId() }
            .toSet()
        integrator.experiences = integrator.experiencesRepository.getExperiences()

        Logger2.instance.debug("Integrator | config has changed.")
        // Runs last so initialization sees the new ids and experiences.
        integrator.initialize()
    }
}
