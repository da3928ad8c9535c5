/*
 * Shared constant, version 0, subcode 1, whose code is read from Code21.INSTANCE when this class
 * initializes.
 */
package app.constants;

public final class DerivedCode3 extends BaseCode {
    public static final DerivedCode3 INSTANCE = new DerivedCode3(Code21.INSTANCE.value, 0, 1);

    public DerivedCode3(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
