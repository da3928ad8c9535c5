package app.links

import app.experiences2.LinksResponse

/**
 * The kit's links source (DependencyFactory id 14 hands it to app.experiences2.LinksLoader).
 */
interface LinksRepository {
    /**
     * The links for the licence key [clientId], in the app's [language] and for the headset's
     * [platform] language; null when there are none.
     */
    suspend fun getLinks(clientId: String, language: String, platform: String): LinksResponse?
}
