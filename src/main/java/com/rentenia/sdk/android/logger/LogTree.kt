package com.rentenia.sdk.android.logger

import android.util.Log
import androidx.annotation.VisibleForTesting
import timber.log.Timber
import java.util.Locale

/**
 * Base Timber [Tree] which handles simple filtering handling and provides a formatting methods.
 */
abstract class LogTree(
    /**
     * A bitmask denoting which log level is enabled (at different granularity denoting which Timber
     * logger method is responsible for the log invocation)
     */
    val options: Int,
) : Timber.Tree() {
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open val acceptedThirdPartyTags: Set<String> = setOf()

    /**
     * Lazy, so the first access happens after subclass initialisation and sees its override of
     * `acceptedThirdPartyTags`.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open val ignoredThirdPartyTags: Set<String> by lazy {
        thirdPartyTimberTags + acceptedThirdPartyTags
    }

    open fun destroy() {
        // Nothing to do here
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun logActual(priority: Int, tag: String?, message: String)


    public override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        logActual(
            priority = priority,
            tag = decorateTag(priority = priority, tag = tag),
            message = message
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun decorateTag(
        priority: Int,
        tag: String?
    ): String {
        // The incoming tag and priority are not used. The tag is always replaced by the caller
        // frame, e.g. "mSDK[Foo:bar]".
        return "mSDK[${createStackElementTag()}]"
    }

    private fun createStackElementTag(): String {
        // Captures the current call stack. `first` throws NoSuchElementException if every frame
        // matches an `fqcnIgnore` prefix.
        val stackTrace = Throwable().stackTrace
        return stackTrace
            // Skip frames whose class name starts with one of the ignored prefixes.
            .first { element ->
                fqcnIgnore.none { element.className.startsWith(it) }
            }
            .let { element ->
                String.format(
                    Locale.getDefault(),
                    "%s:%s",
                    element.className.substringAfterLast('.'),
                    element.methodName
                )
            }
    }

    public override fun formatMessage(message: String, args: Array<out Any?>): String {
        return when {
            // There is a single arg which is an array, so it is highly likely that this was meant
            // to be a vararg call to Timber and thus we have to deal with that situation
            args.size == 1 && args[0] is Array<*> -> {
                // For example, message "x" with a single argument arrayOf(1, null) gives "x 1,
                // null". In every other case the args fill the message's format placeholders.
                val argsAsString =
                    (args[0] as Array<*>).joinToString(prefix = "$message ", separator = ", ") {
                        it.toString()
                    }
                argsAsString
            }
            else -> super.formatMessage(message, args)
        }
    }

    public override fun isLoggable(tag: String?, priority: Int): Boolean {
        // The tag filter runs first, so a rejected tag stays silent even when 0x100 is set.
        if (!isTagAccepted(tag)) return false

        // 0x100 enables every priority, each of the other bits enables a single priority
        if ((options and 0x100) != 0 ||
            priority == Log.INFO && (options and 0x10) != 0 ||
            priority == Log.WARN && (options and 0x20) != 0 ||
            priority == Log.DEBUG && (options and 0x40) != 0 ||
            priority == Log.ERROR && (options and 0x80) != 0
        ) {
            return true
        }
        return false
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isTagAccepted(tag: String?): Boolean {
        // An empty accepted set lets every tag through. The ignored set is still checked
        // afterwards.
        val accepted =
            if (acceptedThirdPartyTags.isEmpty()) {
                true
            } else {
                checkTagInCollection(
                    collection = acceptedThirdPartyTags,
                    tag = tag
                )
            }

        return accepted && !checkTagInCollection(collection = ignoredThirdPartyTags, tag = tag)
    }

    /** formatMessage's joinToString transform, as a static call (see StaticDispatchFunction). */
    companion object {
        @JvmStatic
        fun toMessageText(arg: Any?): CharSequence = arg.toString()
    }
}
