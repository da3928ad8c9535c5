package app.api

/** The kit status of one feature (RentaNexComponent kind 17): only its feature id is known. */
class WelnoZaStatus(val featureId: String)
