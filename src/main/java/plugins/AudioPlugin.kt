package plugins

/**
 * The plug-in that AI audio apps need on the device side; an audio app counts as installed when one
 * is registered in the app kit's plug-in registry under this type.
 */
interface AudioPlugin
