/*
 * Provides a shared BaseCode constant with code 34, version 0, subcode 2.
 */
package app.constants;

public final class Code34 extends BaseCode {
    public static final Code34 INSTANCE = new Code34(34, 0, 2);

    public Code34(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
