/*
 * Provides a shared BaseCode constant with code 39, version 0, subcode 2.
 */
package app.constants;

public final class Code39 extends BaseCode {
    public static final Code39 INSTANCE = new Code39(39, 0, 2);

    public Code39(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
