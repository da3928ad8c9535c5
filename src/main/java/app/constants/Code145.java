/*
 * Provides a shared BaseCode constant with code 145, version 0, subcode 0.
 */
package app.constants;

public final class Code145 extends BaseCode {
    public static final Code145 INSTANCE = new Code145(145, 0, 0);

    public Code145(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
