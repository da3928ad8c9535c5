// Stand-in for the chip vendor's FOTA SDK (not served by any registry): process-wide stage settings of
// the single-chip (AB155x) update, written from FotaControlImpl and the stand-in manager.
package lorvevel.stage;

public final class StageConfig {
    /** The stages address both earbuds (dual-bank query/update) rather than the agent alone. */
    public static volatile boolean dualTarget = true;

    private StageConfig() {
    }
}
