package app.injection;

/**
 * Resets the certificate pins and drops one cached service of the module (kind 0 the sign-in API,
 * 1 the manifest API, any other the deactivation API, as ServiceFactory numbers them).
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
                // reset() runs before the field is cleared, so if it throws, the service stays
                // cached.
                session.certificatePinnerProvider.reset();
                session.setCognitoAuthApi(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                session.certificatePinnerProvider.reset();
                session.setManifestApi(null);
                return kotlin.Unit.INSTANCE;
            default:
                session.certificatePinnerProvider.reset();
                session.setDeactivateApi(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
