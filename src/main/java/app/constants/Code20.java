/*
 * Provides a shared BaseCode constant with code 20, version 0, subcode 2.
 */
package app.constants;

public final class Code20 extends BaseCode {
    public static final Code20 INSTANCE = new Code20(20, 0, 2);

    public Code20(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
