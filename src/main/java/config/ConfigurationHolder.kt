package config

/** The hearing SDK's configuration as the results screens read it: the player's part of it. */
class ConfigurationHolder(val playerConfig: PlayerConfiguration)

/** [hasSamples]: the SDK ships sound samples for the results' comparison player. */
data class PlayerConfiguration(val hasSamples: Boolean)
