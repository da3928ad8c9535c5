package stage;

/**
 * Which later stages a finished stage of the single-device update lets the manager skip; None keeps
 * the queue as it is.
 */
public enum StageType {
    None,
    Sinlge_StateUpdate_stages,
    Client_Erase_stages,
    Erase_stages,
    CompareErase_stages,
    Program_stages,
    Compare_stages,
    All_stages
}
