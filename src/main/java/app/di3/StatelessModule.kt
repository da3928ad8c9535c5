package app.di3

/**
 * A stateless module instance that the application component is built with (the role that
 * app.auth3.BatteryPredictor and app.media3.FeatureHost played there: R8 merged the modules' classes
 * into unrelated code). The component reads nothing from it.
 */
class StatelessModule
