// Stand-in for the chip vendor's FOTA SDK (not served by any registry): a two-value setting of the
// single-chip (AB155x) manager (FotaControlImpl fills it: 50, 0). The manager stand-in keeps it; no
// chip protocol reads it here.
package holder;

public final class SettingHolder {
    public final int id;
    public int primary;
    public int secondary;

    public SettingHolder(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SettingHolder(" + id + ": " + primary + ", " + secondary + ")";
    }
}
