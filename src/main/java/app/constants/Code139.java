/*
 * Provides a shared BaseCode constant with code 139, version 0, subcode 0.
 */
package app.constants;

public final class Code139 extends BaseCode {
    public static final Code139 INSTANCE = new Code139(139, 0, 0);

    public Code139(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
