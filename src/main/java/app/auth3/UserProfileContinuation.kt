/*
 * Casts bus.client to UsersApiClient, which throws ClassCastException otherwise, then fetches the
 * profile.
 */
package app.auth3

import app.dispatch3.AuthBundle as RentaNexEventBus
import io.mimi.sdk.core.api.users.UsersApiClient

suspend fun userProfile(bus: RentaNexEventBus) = (bus.client as UsersApiClient).getUserProfile()
