/*
 * Shared constant, version 0, subcode 1, whose code is read from Code34.INSTANCE when this class
 * initializes.
 */
package app.constants;

public final class DerivedCode1 extends BaseCode {
    public static final DerivedCode1 INSTANCE = new DerivedCode1(Code34.INSTANCE.value, 0, 1);

    public DerivedCode1(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
