package app.features

/**
 * The audio app's feature repository as its model holds it (featureRepository, sessionRepository):
 * the work manager and the file repository of the app's audio-file downloads (the model's clean-up
 * step cancels the one's work and clears the other's stuck downloads).
 */
class FeatureRepository(
    val workManager: Any?,
    val fileRepository: Any?,
)
