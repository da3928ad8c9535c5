/*
 * Provides a shared BaseCode constant with code 0, version 0, subcode 0.
 */
package app.constants;

public final class Code0 extends BaseCode {
    public static final Code0 INSTANCE = new Code0(0, 0, 0);

    public Code0(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
