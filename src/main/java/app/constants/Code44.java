/*
 * Provides a shared BaseCode constant with code 44, version 0, subcode 2.
 */
package app.constants;

public final class Code44 extends BaseCode {
    public static final Code44 INSTANCE = new Code44(44, 0, 2);

    public Code44(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
