/*
 * Provides a shared BaseCode constant with code 144, version 0, subcode 0.
 */
package app.constants;

public final class Code144 extends BaseCode {
    public static final Code144 INSTANCE = new Code144(144, 0, 0);

    public Code144(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
