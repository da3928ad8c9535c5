package voicecontrol

import androidx.lifecycle.ViewModel

/**
 * View model of the voice-control session screen. ServiceLocator builds it (ComponentProvider
 * case 2) only after the voice-control manager and its observed state exist; no caller reads
 * members of it yet.
 */
class VoiceSessionViewModel : ViewModel()
