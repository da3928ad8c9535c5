/*
 * Provides a shared BaseCode constant with code 35, version 0, subcode 2.
 */
package app.constants;

public final class Code35 extends BaseCode {
    public static final Code35 INSTANCE = new Code35(35, 0, 2);

    public Code35(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
