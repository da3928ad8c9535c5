package manifests

import agents.AudioAppManifestDependencies
import agents.AudioAppManifestFetcher

/** The fetcher of the audio app's manifest. */
fun ManifestSource(manifestDependencies: AudioAppManifestDependencies): AudioAppManifestFetcher =
    AudioAppManifestFetcher(manifestDependencies)
