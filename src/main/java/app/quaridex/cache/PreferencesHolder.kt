/*
 * Exposes a session token store as its single property.
 */
package app.quaridex.cache

import quaridex.data.SessionTokenStore

class PreferencesHolder(val sessionTokenStore: SessionTokenStore)
