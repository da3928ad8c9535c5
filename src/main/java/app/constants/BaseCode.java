package app.constants;

/**
 * A numbered code: its value, the version it belongs to and a sub-code (1 marks the derived
 * codes). Each numbered subclass keeps one shared instance; codes are compared by instance.
 */
public abstract class BaseCode {
    public final int value;
    public final int version;
    public final int subCode;

    public BaseCode(int code, int version, int subCode) {
        this.value = code;
        this.version = version;
        this.subCode = subCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(value=" + value + ", version=" + version + ", subCode=" + subCode + ")";
    }
}
