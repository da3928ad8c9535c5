/*
 * Singleton value whose equality depends only on type: every Disclaimer equals every other, and
 * all share one fixed hash code and the name "Disclaimer".
 */
package app.paywall;

/**
 * Stateless {@link GainCoroutine} with a shared instance.
 */
public final class Disclaimer implements GainCoroutine {
    public static final Disclaimer INSTANCE = new Disclaimer();

    @Override
    public final boolean equals(Object other) {
        // Any Disclaimer instance counts as equal, not only INSTANCE, which keeps equals
        // consistent with the constant hashCode.
        return this == other || (other instanceof Disclaimer);
    }

    @Override
    public final int hashCode() {
        return 1491967231;
    }

    @Override
    public final String toString() {
        return "Disclaimer";
    }
}
