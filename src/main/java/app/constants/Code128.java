/*
 * Provides a shared BaseCode constant with code 128, version 0, subcode 0.
 */
package app.constants;

public final class Code128 extends BaseCode {
    public static final Code128 INSTANCE = new Code128(128, 0, 0);

    public Code128(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
