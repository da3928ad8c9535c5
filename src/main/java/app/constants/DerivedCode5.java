/*
 * Shared constant, version 0, subcode 1, whose code is read from Code19.INSTANCE when this class
 * initializes.
 */
package app.constants;

public final class DerivedCode5 extends BaseCode {
    public static final DerivedCode5 INSTANCE = new DerivedCode5(Code19.INSTANCE.value, 0, 1);

    public DerivedCode5(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
