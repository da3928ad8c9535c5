package defaults

/**
 * The value app.devices.di.ServiceFactory kind 20 builds. No caller creates that kind or reads a
 * member, so it holds nothing.
 */
class DefaultValues
