/*
 * Provides a shared BaseCode constant with code 19, version 0, subcode 2.
 */
package app.constants;

public final class Code19 extends BaseCode {
    public static final Code19 INSTANCE = new Code19(19, 0, 2);

    public Code19(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
