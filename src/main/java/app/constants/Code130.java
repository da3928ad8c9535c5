/*
 * Provides a shared BaseCode constant with code 130, version 0, subcode 0.
 */
package app.constants;

public final class Code130 extends BaseCode {
    public static final Code130 INSTANCE = new Code130(130, 0, 0);

    public Code130(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
