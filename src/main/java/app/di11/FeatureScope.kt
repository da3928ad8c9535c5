/*
 * Holds four lazily built entries for one feature id. ModuleProvider builds each entry by index, 0
 * to 3.
 */
package app.di11

class FeatureScope(val featureId: String) {
    val analyticsRepository = lazy(ModuleProvider(this, 0))
    val analyticsRecorder = lazy(ModuleProvider(this, 1))
    val repositoryHolder = lazy(ModuleProvider(this, 2))
    val serviceHolder = lazy(ModuleProvider(this, 3))


}
