/*
 * Picks the store base URL for the given environment and fixes version at 1.
 */
package app.config2

import app.appkit2.Environment2

class StoreConfig(environmentType: Environment2) {
    /**
     * PREPROD and DEV share one host.
     */
    val baseUrl: String = when (environmentType) {
        Environment2.PROD -> "https://store.example"
        Environment2.PREPROD -> "https://store-dev.example"
        Environment2.DEV -> "https://store-dev.example"
    }

    val version: Int = 1
}
