/*
 * Provides a shared BaseCode constant with code 6, version 0, subcode 2.
 */
package app.constants;

public final class Code6 extends BaseCode {
    public static final Code6 INSTANCE = new Code6(6, 0, 2);

    public Code6(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
