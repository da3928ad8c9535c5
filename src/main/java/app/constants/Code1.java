/*
 * Provides a shared BaseCode constant with code 1, version 0, subcode 1.
 */
package app.constants;

public final class Code1 extends BaseCode {
    public static final Code1 INSTANCE = new Code1(1, 0, 1);

    public Code1(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
