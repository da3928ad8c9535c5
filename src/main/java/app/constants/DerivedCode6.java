/*
 * Shared constant, version 0, subcode 1, whose code is read from ValueHolderQ.INSTANCE when this
 * class initializes.
 */
package app.constants;

public final class DerivedCode6 extends BaseCode {
    public static final DerivedCode6 INSTANCE = new DerivedCode6(ValueHolderQ.INSTANCE.value, 0, 1);

    public DerivedCode6(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
