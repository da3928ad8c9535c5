// Stand-in for the chip vendor's FOTA SDK (not served by any registry): which later stages a finished
// stage of the single-chip (AB155x) update lets the manager skip, as lorvevel/fota/RacePacketListener
// switches on them. None keeps the queue as it is.
package lorvevel.fota.stage;

public enum StageType {
    None,
    Single_StateUpdate_stages,
    Partner_Erase_stages,
    Erase_stages,
    CompareErase_stages,
    Program_stages,
    Compare_stages,
    All_stages
}
