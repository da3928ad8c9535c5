/*
 * Takes a PersonalizationApiClient as a plain parameter and keeps no property or state.
 */
package app.auth3

import io.mimi.sdk.core.api.personalization.PersonalizationApiClient

internal class PersonalizationFactory(
    personalizationApiClient: PersonalizationApiClient,
)
