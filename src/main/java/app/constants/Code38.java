/*
 * Provides a shared BaseCode constant with code 38, version 0, subcode 2.
 */
package app.constants;

public final class Code38 extends BaseCode {
    public static final Code38 INSTANCE = new Code38(38, 0, 2);

    public Code38(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
