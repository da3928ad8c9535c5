// Stand-in for the chip vendor's FOTA SDK (not served by any registry): a three-value setting of the
// single-chip (AB155x) manager (FotaControlImpl fills it: 4, 70, 0 for the firmware-update flow).
// The manager stand-in keeps it; no chip protocol reads it here.
package config;

public final class TripleSetting {
    public final int id;
    public int first;
    public int second;
    public int third;

    public TripleSetting(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "TripleSetting(" + id + ": " + first + ", " + second + ", " + third + ")";
    }
}
