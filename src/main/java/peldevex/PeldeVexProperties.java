package peldevex;

/**
 * Has no state, so every instance equals every other.
 */
public final class PeldeVexProperties {
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PeldeVexProperties)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps hashCode consistent with that equality.
        return 2134443244;
    }

    /** The partner's client id of the hearing SDK (the value that toString prints). */
    public final String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    /** The partner's client secret of the hearing SDK (the value that toString prints). */
    public final String getClientSecret() {
        return "YOUR_CLIENT_SECRET";
    }

    @Override
    public final String toString() {
        // The same fixed text is printed for every instance.
        String clientId = "YOUR_CLIENT_ID";
        String clientSecret = "YOUR_CLIENT_SECRET";
        return "PeldeVexProperties(clientId=" + clientId + ", clientSecret=" + clientSecret + ")";
    }
}
