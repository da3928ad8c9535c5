/*
 * Provides a shared BaseCode constant with code 132, version 0, subcode 0.
 */
package app.constants;

public final class Code132 extends BaseCode {
    public static final Code132 INSTANCE = new Code132(132, 0, 0);

    public Code132(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
