// Stand-in for the chip vendor's FOTA SDK (not served by any registry): what the single-chip (AB155x)
// manager and lorvevel/fota/RacePacketListener ask of the stage that is running.
package lorvevel.fota.stage;

public interface RacePacketHandler {
    /** The last answer carried a success status. */
    boolean isRespStatusSuccess();

    /** Every command of the stage has been answered. */
    boolean isCompleted();
}
