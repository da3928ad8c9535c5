/*
 * Provides a shared BaseCode constant with code 142, version 0, subcode 0.
 */
package app.constants;

public final class Code142 extends BaseCode {
    public static final Code142 INSTANCE = new Code142(142, 0, 0);

    public Code142(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
