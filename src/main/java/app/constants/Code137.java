/*
 * Provides a shared BaseCode constant with code 137, version 0, subcode 0.
 */
package app.constants;

public final class Code137 extends BaseCode {
    public static final Code137 INSTANCE = new Code137(137, 0, 0);

    public Code137(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
