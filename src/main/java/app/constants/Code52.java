/*
 * Provides a shared BaseCode constant with code 52, version 0, subcode 2.
 */
package app.constants;

public final class Code52 extends BaseCode {
    public static final Code52 INSTANCE = new Code52(52, 0, 2);

    public Code52(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
