/*
 * Provides a shared BaseCode constant with code 33, version 0, subcode 2.
 */
package app.constants;

public final class Code33 extends BaseCode {
    public static final Code33 INSTANCE = new Code33(33, 0, 2);

    public Code33(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
