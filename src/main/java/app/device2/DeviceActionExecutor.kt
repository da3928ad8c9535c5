package app.device2

/**
 * The device action executor of the battery screens' graph (app.di.DependencyFactory kind 3, built
 * after the feature's initializer has run). No caller reads a member of it.
 */
class DeviceActionExecutor
