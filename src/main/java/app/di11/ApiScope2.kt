/*
 * Lazily builds the manifest API, and the two repositories stacked on it, through
 * ManifestProvider. It uses the feature id, Retrofit and dispatchers held here.
 */
package app.di11

import coroutines.CoroutineDispatchers
import retrofit2.Retrofit

class ApiScope2(
    val featureId: String,
    val retrofit: Retrofit,
    val coroutineDispatchers: CoroutineDispatchers,
) {


    val manifestApi = lazy(ManifestProvider(this, 0))
    val quaridexRepository = lazy(ManifestProvider(this, 1))
    val manifestRepository = lazy(ManifestProvider(this, 2))


}
