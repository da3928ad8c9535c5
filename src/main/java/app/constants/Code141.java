/*
 * Provides a shared BaseCode constant with code 141, version 0, subcode 0.
 */
package app.constants;

public final class Code141 extends BaseCode {
    public static final Code141 INSTANCE = new Code141(141, 0, 0);

    public Code141(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
