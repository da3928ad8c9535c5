/*
 * Fourteen PEQ command kinds; declaration order fixes each ordinal, so reordering changes
 * ordinals.
 */
package peq;

public enum PeqCommand
{
    RealTimeUpdate,
    SaveCoef,
    SaveUiData,
    LoadUiData,
    GetPEQGroupNum,
    GetPEQGroupIdx,
    SetPEQGroupIdx,
    UpdateAndSave,
    ResetPEQSetting,
    ReplacePEQSetting,
    ReadUiExtData,
    UpdateUiExtData,
    GetEqSetting,
    CheckLDAC
}
