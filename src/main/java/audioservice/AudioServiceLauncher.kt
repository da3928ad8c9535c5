package audioservice

import agents.AudioAppManifestDependencies
import app.audio3.AudioManifestLoader

/** The loader of the audio app's manifest (and its analytics), over the manifest's network source. */
fun AudioServiceLauncher(manifestDependencies: AudioAppManifestDependencies): AudioManifestLoader =
    AudioManifestLoader(manifestDependencies)
