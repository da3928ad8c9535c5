package app.connect

/**
 * The values of an intent's "type" extra that redirect the app (see redirectFromIntent).
 */
enum class AuthClients(val key: String) {
    HOME("home"),
    HOME_FEATURE("home_feature"),
    UPGRADE("upgrade"),
    UPGRADE_FEATURE("upgrade_feature"),
    UPGRADE_CAMPAIGN("upgrade_campaign"),
}
