/*
 * Provides a shared BaseCode constant with code 68, version 0, subcode 2.
 */
package app.constants;

public final class Code68 extends BaseCode {
    public static final Code68 INSTANCE = new Code68(68, 0, 2);

    public Code68(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
