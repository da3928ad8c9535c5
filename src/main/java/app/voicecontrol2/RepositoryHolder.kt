/*
 * Holds a VoiceControlRepository in repository and adds no other members.
 */
package app.voicecontrol2

import app.voicecontrol.repository.VoiceControlRepository

internal class RepositoryHolder(val repository: VoiceControlRepository)
