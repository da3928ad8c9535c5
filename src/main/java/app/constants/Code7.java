/*
 * Provides a shared BaseCode constant with code 7, version 0, subcode 2.
 */
package app.constants;

public final class Code7 extends BaseCode {
    public static final Code7 INSTANCE = new Code7(7, 0, 2);

    public Code7(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
