/*
 * Provides a shared BaseCode constant with code 127, version 0, subcode 0.
 */
package app.constants;

public final class Code127 extends BaseCode {
    public static final Code127 INSTANCE = new Code127(127, 0, 0);

    public Code127(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
