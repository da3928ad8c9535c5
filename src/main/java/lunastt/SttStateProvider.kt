package lunastt

import app.holders.PlayerHolder
import stt.session.SttRepositoryHolder

/** The on-client speech-to-text repository for one position of the Luna module. */
fun SttStateProvider(onClientStt: PlayerHolder, kind: Int): SttRepositoryHolder =
    SttRepositoryHolder(onClientStt)
