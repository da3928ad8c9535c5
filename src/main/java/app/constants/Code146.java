/*
 * Provides a shared BaseCode constant with code 146, version 0, subcode 0.
 */
package app.constants;

public final class Code146 extends BaseCode {
    public static final Code146 INSTANCE = new Code146(146, 0, 0);

    public Code146(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
