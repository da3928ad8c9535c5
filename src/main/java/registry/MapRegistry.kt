package registry

/**
 * A registry over one map of entries (app.devices.di.ServiceFactory kind 21 builds it over a new,
 * empty LinkedHashMap). No caller reads it beyond that.
 */
class MapRegistry(@JvmField val entries: MutableMap<Any?, Any?>)
