package app.constants;

/**
 * Abstract; passes both strings to PlayerBase in the same order.
 */
public abstract class UuidBase extends PlayerBase {
    public UuidBase(String str, String str2) {
        super(str, str2);
    }
}
