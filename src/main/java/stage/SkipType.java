package stage;

/**
 * Which later stages a finished stage lets the manager skip (the device already holds that part of
 * the image); None keeps the queue as it is. The constant names are the ones the managers switch on.
 */
public enum SkipType {
    None,
    Sinlge_StateUpdate_stages,
    Client_Erase_stages,
    WritePartnerStateCheckIntegrity_stages,
    Erase_stages,
    CompareErase_stages,
    Program_stages,
    Compare_stages,
    All_stages
}
