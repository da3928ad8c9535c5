/*
 * Provides a shared BaseCode constant with code 30, version 0, subcode 2.
 */
package app.constants;

public final class Code30 extends BaseCode {
    public static final Code30 INSTANCE = new Code30(30, 0, 2);

    public Code30(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
