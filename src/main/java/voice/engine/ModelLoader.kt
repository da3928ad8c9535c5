package voice.engine

import app.dispatch3.Dispatcher

class ModelLoader(
    private val holder: Dispatcher,
    private val modelName: String,
    private val locale: String,
    private val variant: String
) {
    /**
     * Resolves holder.primary anew on every call; nothing here is cached.
     */
    suspend operator fun invoke() = holder.primary.get().fetchOffering(modelName, locale, variant)
}
