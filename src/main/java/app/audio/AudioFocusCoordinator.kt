package app.audio

import android.content.Context

/** The audio focus of one feature (RentaNexComponent kind 8), over the application [context]. */
class AudioFocusCoordinator(val context: Context)
