package app.prompt

import android.content.Context
import app.coroutines.md.Luna

/** The prompt player of one feature (RentaNexComponent), over the application [context] and its [luna]. */
class PromptPlayer(val context: Context, val luna: Luna)
