// Stand-in for the hearing-test SDK's server environment (io.mimi.sdk.core.Environment), not in the
// tree and not served by a registry: the base URL of the API-resolution service that the core DI
// (app.di4.CoreComponent, app.resolution.ResolutionProvider) builds its Retrofit client on.
package io.mimi.sdk.core

class Environment(val apiResolutionUrl: String)
