/*
 * Provides a shared BaseCode constant with code 129, version 0, subcode 0.
 */
package app.constants;

public final class Code129 extends BaseCode {
    public static final Code129 INSTANCE = new Code129(129, 0, 0);

    public Code129(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
