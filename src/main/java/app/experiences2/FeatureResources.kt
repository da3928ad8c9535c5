package app.experiences2

import app.appkit2.UpgradeCategory

/**
 * The category view of the experience configuration that the home screen shows its experiences
 * under: whether the configuration turns the category view on, and its categories in order.
 */
class FeatureResources(
    val isEnabled: Boolean,
    val items: List<UpgradeCategory>,
)
