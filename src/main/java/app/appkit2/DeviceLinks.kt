package app.appkit2

class DeviceLinks(
        val zalmeMex: String,
        val customerSupport: String,
        val findMy: String,
        val multipointSupport: String,
        val privacyPolicy: String,
        val termsConditions: String,
        val storePrivacyPolicy: String,
        val storeTermsConditions: String,
        val userGuides: String,
        val announceCallerId: String) {
    /**
     * The device's own web page, the user guides (the one link about the device as a whole rather
     * than a feature or a policy); null while it is empty. Read by app.settings2.ApplyDeviceNameCoroutine,
     * which opens it or its fallback. Computed, so equals/hashCode stay over the ten links.
     */
    val url: String?
        get() = userGuides.ifEmpty { null }

    /**
     * The hash folds all ten links with multiplier 31, in declaration order. A new link field must
     * go into equals and hashCode together, or equal instances could end up hashing differently.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * zalmeMex.hashCode() + customerSupport.hashCode()) + findMy.hashCode()) + multipointSupport.hashCode()) + privacyPolicy.hashCode()) + termsConditions.hashCode()) + storePrivacyPolicy.hashCode()) + storeTermsConditions.hashCode()) + userGuides.hashCode()) + announceCallerId.hashCode()
    /**
     * Every link is compared as exact text, so links that differ only in case or a trailing slash
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceLinks) return false
        if (zalmeMex != other.zalmeMex) return false
        if (customerSupport != other.customerSupport) return false
        if (findMy != other.findMy) return false
        if (multipointSupport != other.multipointSupport) return false
        if (privacyPolicy != other.privacyPolicy) return false
        if (termsConditions != other.termsConditions) return false
        if (storePrivacyPolicy != other.storePrivacyPolicy) return false
        if (storeTermsConditions != other.storeTermsConditions) return false
        if (userGuides != other.userGuides) return false
        if (announceCallerId != other.announceCallerId) return false
        return true
    }
    override fun toString() = "DeviceLinks(zalmeMex=$zalmeMex, customerSupport=$customerSupport, findMy=$findMy, multipointSupport=$multipointSupport, privacyPolicy=$privacyPolicy, termsConditions=$termsConditions, storePrivacyPolicy=$storePrivacyPolicy, storeTermsConditions=$storeTermsConditions, userGuides=$userGuides, announceCallerId=$announceCallerId)"
}
