package adapters

import agents.AgentsRepository
import app.audio8.NarrationAudioPlayer
import app.packages.AudioAppPlaybackManager
import auth.FeatureAuthenticator
import okhttp3.OkHttpClient

/** The agents of the signed-in user. */
fun RepositoryAdapter(user: FeatureAuthenticator, agentsRepository: AgentsRepository): AgentsRepository = agentsRepository

/** The AI audio app's playback over its player (the HTTP client fetches nothing for it). */
fun RepositoryAdapter(player: NarrationAudioPlayer, httpClient: OkHttpClient): AudioAppPlaybackManager =
    AudioAppPlaybackManager(player)
