package app.common

/**
 * The default callback RentaNexComponent passes to its api: [kind] is the value it is built with
 * (26); the code gives it no other role.
 */
class DefaultCallback(val kind: Int)
