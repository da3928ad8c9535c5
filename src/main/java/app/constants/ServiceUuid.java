package app.constants;

/**
 * The prefix and the rest of the UUID are passed separately to the base.
 */
public final class ServiceUuid extends UuidBase {
    /**
     * The two strings are kept apart, with the dash opening the second part.
     */
    public static final ServiceUuid INSTANCE = new ServiceUuid("00001102", "-d102-11e1-9b23-00025b00a5a5");

    /** The same instance under the name LowEnergyDevice reads it by, as its characteristics' specs. */
    public static final ServiceUuid spec = INSTANCE;

    public ServiceUuid(String prefix, String uuid) {
        super(prefix, uuid);
    }
}
