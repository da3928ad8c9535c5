package migration

/**
 * The move of a user from the PTT test to the MT test, which the hearing-test view model is
 * built with.
 */
class PttToMtMigration
