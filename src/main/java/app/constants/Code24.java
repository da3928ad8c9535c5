/*
 * Provides a shared BaseCode constant with code 24, version 0, subcode 2.
 */
package app.constants;

public final class Code24 extends BaseCode {
    public static final Code24 INSTANCE = new Code24(24, 0, 2);

    public Code24(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
