/*
 * Provides a shared BaseCode constant with code 23, version 0, subcode 2.
 */
package app.constants;

public final class Code23 extends BaseCode {
    public static final Code23 INSTANCE = new Code23(23, 0, 2);

    public Code23(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
