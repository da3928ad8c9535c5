/*
 * Provides a shared BaseCode constant with code 136, version 0, subcode 0.
 */
package app.constants;

public final class Code136 extends BaseCode {
    public static final Code136 INSTANCE = new Code136(136, 0, 0);

    public Code136(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
