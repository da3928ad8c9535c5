/*
 * Fetches the featureId's manifest through the repository's API, mapped to domain.
 */
package quaridex.data

internal class FetchManifestLambda(private val repository: QuaridexRepository) {
    suspend operator fun invoke() = repository.api
        .fetchManifest(repository.featureId)
        .toDomain()
}
