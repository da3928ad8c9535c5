package text

/**
 * The type of the static values that app.devices.di.ServiceFactory kind 22 and
 * app.provider3.DefaultFactory kinds 19 and 20 read only to load their holders. No caller reads a
 * member.
 */
class AnnotatedStringBuilder
