/*
 * Provides a shared BaseCode constant with code 21, version 0, subcode 2.
 */
package app.constants;

public final class Code21 extends BaseCode {
    public static final Code21 INSTANCE = new Code21(21, 0, 2);

    public Code21(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
