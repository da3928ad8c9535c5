package app.assistant

/** Who sent an assistant dialogue message (LUNA or USER), as the message cache names it. */
typealias LunaSender = app.assistant3.MessageSource
