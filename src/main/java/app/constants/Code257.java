/*
 * Provides a shared BaseCode constant with code 257, version 0, subcode 1.
 */
package app.constants;

public final class Code257 extends BaseCode {
    public static final Code257 INSTANCE = new Code257(257, 0, 1);

    public Code257(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
