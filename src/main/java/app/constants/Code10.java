/*
 * Provides a shared BaseCode constant with code 10, version 0, subcode 0.
 */
package app.constants;

public final class Code10 extends BaseCode {
    public static final Code10 INSTANCE = new Code10(10, 0, 0);

    public Code10(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
