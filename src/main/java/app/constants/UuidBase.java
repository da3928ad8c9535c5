package app.constants;

/**
 * Abstract; passes both strings to UuidParts in the same order.
 */
public abstract class UuidBase extends UuidParts {
    public UuidBase(String str, String str2) {
        super(str, str2);
    }
}
