/*
 * Provides a shared BaseCode constant with code 143, version 0, subcode 0.
 */
package app.constants;

public final class Code143 extends BaseCode {
    public static final Code143 INSTANCE = new Code143(143, 0, 0);

    public Code143(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
