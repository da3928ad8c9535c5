/*
 * Provides a shared BaseCode constant with code 140, version 0, subcode 0.
 */
package app.constants;

public final class Code140 extends BaseCode {
    public static final Code140 INSTANCE = new Code140(140, 0, 0);

    public Code140(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
