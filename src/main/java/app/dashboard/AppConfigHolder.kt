/*
 * Wraps the build's AppConfig so the dashboard can pass it around.
 */
package app.dashboard

import app.build.AppConfig

class AppConfigHolder(val appConfig: AppConfig)
