/*
 * Provides a shared BaseCode constant with code 41, version 0, subcode 2.
 */
package app.constants;

public final class Code41 extends BaseCode {
    public static final Code41 INSTANCE = new Code41(41, 0, 2);

    public Code41(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
