/*
 * Provides a shared BaseCode constant with code 48, version 0, subcode 2.
 */
package app.constants;

public final class Code48 extends BaseCode {
    public static final Code48 INSTANCE = new Code48(48, 0, 2);

    public Code48(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
