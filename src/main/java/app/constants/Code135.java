/*
 * Provides a shared BaseCode constant with code 135, version 0, subcode 0.
 */
package app.constants;

public final class Code135 extends BaseCode {
    public static final Code135 INSTANCE = new Code135(135, 0, 0);

    public Code135(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
