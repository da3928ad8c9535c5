package mapping

import agents.AudioAppManifestFetcher

/**
 * The manifest source as the audio session's manifest mapper: the fetcher already maps the network
 * response to the app's manifest, so it is handed on as it is (the kind is the setup's tag).
 */
fun SourceMapper(source: AudioAppManifestFetcher, kind: Int): AudioAppManifestFetcher = source
