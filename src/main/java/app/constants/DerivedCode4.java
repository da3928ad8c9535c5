/*
 * Shared constant, version 0, subcode 1, whose code is read from ValueHolderO.INSTANCE when this
 * class initializes.
 */
package app.constants;

public final class DerivedCode4 extends BaseCode {
    public static final DerivedCode4 INSTANCE = new DerivedCode4(ValueHolderO.INSTANCE.value, 0, 1);

    public DerivedCode4(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
