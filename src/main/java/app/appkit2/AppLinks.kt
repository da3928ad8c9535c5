/*
 * Groups three link strings, for terms and conditions, customer support and the privacy policy,
 * into a value object that compares and hashes on all three.
 */
package app.appkit2

class AppLinks(
    val termsConditions: String,
    val customerSupport: String,
    val privacyPolicy: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLinks) return false

        if (termsConditions != other.termsConditions) return false
        if (customerSupport != other.customerSupport) return false
        if (privacyPolicy != other.privacyPolicy) return false

        return true
    }

    /**
     * With string hashes a, b and c the result is 31*(31*a+b)+c, computed in Int arithmetic that
     * wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = termsConditions.hashCode()
        result = 31 * result + customerSupport.hashCode()
        result = 31 * result + privacyPolicy.hashCode()
        return result
    }

    override fun toString(): String =
        "AppLinks(termsConditions=$termsConditions, customerSupport=$customerSupport, privacyPolicy=$privacyPolicy)"
}
