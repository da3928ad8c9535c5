package app.media3

/** The Play-services task type the media helpers continue with. */
internal typealias AsyncResult = com.google.android.gms.tasks.Task<*>

/** A Play-services task continuation of untyped results. */
internal typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>
