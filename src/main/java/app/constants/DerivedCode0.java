/*
 * Shared constant, version 0, subcode 1, whose code is read from ValueHolderI.INSTANCE when this
 * class initializes.
 */
package app.constants;

public final class DerivedCode0 extends BaseCode {
    public static final DerivedCode0 INSTANCE = new DerivedCode0(ValueHolderI.INSTANCE.value, 0, 1);

    public DerivedCode0(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
