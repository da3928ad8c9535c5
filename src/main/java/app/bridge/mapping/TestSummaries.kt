package app.bridge.mapping

/** StreamMapper kind 0's summary of the user's test results. */
sealed class DeviceConnector

/** No results object at all. */
object none : DeviceConnector()

/** A results object without an MT or PTT result. */
object empty : DeviceConnector()

/** The MT and PTT result ids joined by "|" (a missing side prints "null"). */
data class TestIdentity(val key: String) : DeviceConnector()

/** StreamMapper kind 2's summary of the user's year of birth. */
sealed class AuthClients

/** No user. */
object noUser : AuthClients()

/** A user without a year of birth. */
object unknown : AuthClients()

/** The year of birth the user gave. */
data class ServiceController(val yearOfBirth: Int) : AuthClients()
