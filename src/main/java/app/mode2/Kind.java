package app.mode2;

public final class Kind
{
    /**
     * Three separate instances, told apart only by reference identity.
     */
    public static final Kind firstKind = new Kind();

    public static final Kind secondKind = new Kind();
    public static final Kind thirdKind = new Kind();

    /** The auth-flow fields EventTracker.trackValidationFields reports, in declaration order. */
    public static final Kind EMAIL = firstKind, PASSWORD = secondKind, PASSWORD_VALIDATION = thirdKind;

}
