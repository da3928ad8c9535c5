package app.flow6

/**
 * The value app.devices.di.ServiceFactory kind 25 builds (next to kind 24's [MapHolder]). No caller
 * creates that kind or reads a member, so it holds nothing.
 */
class ForwardingTimeline
