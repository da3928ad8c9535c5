/*
 * Provides a shared BaseCode constant with code 45, version 0, subcode 2.
 */
package app.constants;

public final class Code45 extends BaseCode {
    public static final Code45 INSTANCE = new Code45(45, 0, 2);

    public Code45(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
