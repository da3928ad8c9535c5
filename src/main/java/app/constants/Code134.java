/*
 * Provides a shared BaseCode constant with code 134, version 0, subcode 0.
 */
package app.constants;

public final class Code134 extends BaseCode {
    public static final Code134 INSTANCE = new Code134(134, 0, 0);

    public Code134(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
