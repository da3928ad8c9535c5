/*
 * Provides a shared BaseCode constant with code 131, version 0, subcode 0.
 */
package app.constants;

public final class Code131 extends BaseCode {
    public static final Code131 INSTANCE = new Code131(131, 0, 0);

    public Code131(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
