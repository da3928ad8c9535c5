package consent

/**
 * The sign-up terms step's consent check, chosen by an int kind (14 for the terms section). No
 * caller reads or invokes it yet, so the code shows no role to run.
 */
class GDPRConsentChecker(val kind: Int)
