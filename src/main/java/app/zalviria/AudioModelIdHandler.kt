package app.zalviria

import app.zalviria.QuariDexFeatureModel as QuariDexManager

/** Hands an updated active playlist id over to the model. */
internal class AudioModelIdHandler(
    private val model: QuariDexManager
) : suspend (String) -> Unit {

    /**
     * Each new active playlist id is passed on unchanged.
     */
    override suspend fun invoke(playlistId: String) {
        model.onActivePlaylistUpdated(playlistId)
    }
}
