/*
 * Provides a shared BaseCode constant with code 69, version 0, subcode 2.
 */
package app.constants;

public final class Code69 extends BaseCode {
    public static final Code69 INSTANCE = new Code69(69, 0, 2);

    public Code69(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
