package app.profile

/** Posted on the app's event manager once the hearing profile was removed (mibevo's MibeVoCollector closes the removal screen). */
object MibeVoResult
