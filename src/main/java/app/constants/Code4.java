/*
 * Provides a shared BaseCode constant with code 4, version 0, subcode 2.
 */
package app.constants;

public final class Code4 extends BaseCode {
    public static final Code4 INSTANCE = new Code4(4, 0, 2);

    public Code4(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
