/*
 * Provides a shared BaseCode constant with code 67, version 0, subcode 2.
 */
package app.constants;

public final class Code67 extends BaseCode {
    public static final Code67 INSTANCE = new Code67(67, 0, 2);

    public Code67(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
