/*
 * Provides a shared BaseCode constant with code 133, version 0, subcode 0.
 */
package app.constants;

public final class Code133 extends BaseCode {
    public static final Code133 INSTANCE = new Code133(133, 0, 0);

    public Code133(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
