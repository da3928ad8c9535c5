/*
 * Provides a shared BaseCode constant with code 36, version 0, subcode 2.
 */
package app.constants;

public final class Code36 extends BaseCode {
    public static final Code36 INSTANCE = new Code36(36, 0, 2);

    public Code36(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
