package app.injection;

/**
 * kind 0 clears experienceConfigCache, 1 clears configCacheSink, and any other value clears
 * configCacheStore.
 */
public final class SessionClearer implements ov.a_2 {
    public final UasNetworkModule session;
    public final int kind;

    public SessionClearer(final UasNetworkModule session, final int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // b() runs before the field is cleared, so if it throws, the cache field stays
                // set.
                session.certificatePinnerProvider.b();
                session.experienceConfigCache = null;
                return Zu.A_2.a;
            case 1:
                session.certificatePinnerProvider.b();
                session.configCacheSink = null;
                return Zu.A_2.a;
            default:
                session.certificatePinnerProvider.b();
                session.configCacheStore = null;
                return Zu.A_2.a;
        }
    }
}
