/*
 * Shared constant, version 0, subcode 1, whose code is read from ValueHolderE.INSTANCE when this
 * class initializes.
 */
package app.constants;

public final class DerivedCode2 extends BaseCode {
    public static final DerivedCode2 INSTANCE = new DerivedCode2(ValueHolderE.INSTANCE.value, 0, 1);

    public DerivedCode2(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
