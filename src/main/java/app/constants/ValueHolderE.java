package app.constants;

/**
 * One shared instance with GATT status 22, a GATT_CONN_* alias that the derived codes reuse.
 */
public final class ValueHolderE extends BaseCode {
    public static final ValueHolderE INSTANCE = new ValueHolderE(22, 0, 2);

    public ValueHolderE(int code, int version, int subCode) {
        super(code, version, subCode);
    }
}
