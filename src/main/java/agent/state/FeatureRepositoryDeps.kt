package agent.state

/**
 * The dependencies of the app kit core (feature) repository: the core dependencies and the
 * feature repository API. Their types (app.jalvivel.CoreDependencies,
 * app.welnoza.MiscDependencies.featureRepositoryApi) are not in the tree yet.
 */
class FeatureRepositoryDeps(
    val coreDependencies: Any,
    val featureRepositoryApi: Any,
)
