/*
 * Provides a shared BaseCode constant with code 138, version 0, subcode 0.
 */
package app.constants;

public final class Code138 extends BaseCode {
    public static final Code138 INSTANCE = new Code138(138, 0, 0);

    public Code138(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
