package app.injection;

/**
 * kind 0 clears experienceConfigCache, 1 clears configCacheSink, and any other value clears
 * configCacheStore.
 */
public final class SessionClearer implements kotlin.jvm.functions.Function0<Object> {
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
                return kotlin.Unit.INSTANCE;
            case 1:
                session.certificatePinnerProvider.b();
                session.configCacheSink = null;
                return kotlin.Unit.INSTANCE;
            default:
                session.certificatePinnerProvider.b();
                session.configCacheStore = null;
                return kotlin.Unit.INSTANCE;
        }
    }
}
