/*
 * Forwards code, version and subcode to BaseCode; declares no shared instance.
 */
package app.constants;

public final class Code0x3 extends BaseCode {

    public Code0x3(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
