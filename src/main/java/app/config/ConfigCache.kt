package app.config

/** The configuration service's cache (ConfigurationService.configCache); nothing reads it yet. */
class ConfigCache
