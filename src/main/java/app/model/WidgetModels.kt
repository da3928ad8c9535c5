package app.model

import androidx.compose.ui.graphics.Color
import app.image.ImageSource

/** A drawable resource [resId], tinted with [tint] when set. */
data class ResourceImage(val resId: Int, val tint: Color? = null) : ImageSource

/** An image loaded from [data] (a URL), tinted with [tint] when set. */
data class UrlImage(val data: String, val tint: Color? = null) : ImageSource

/** A text shown by the UI: a string resource or a plain string. */
sealed interface UiText

/** The string resource [resId]. */
data class ResourceText(val resId: Int) : UiText

/** The plain string [value]. */
data class PlainText(val value: String) : UiText

/** The state of a running task as the UI labels it. */
sealed interface Status

object IdleStatus : Status

class ActiveStatus : Status

object PausedStatus : Status

class FailedStatus : Status

object StoppedStatus : Status

/** The kind of a notification channel. */
enum class ChannelType { Call, General }
