/*
 * Provides a shared BaseCode constant with code 11, version 0, subcode 0.
 */
package app.constants;

public final class Code11 extends BaseCode {
    public static final Code11 INSTANCE = new Code11(11, 0, 0);

    public Code11(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
