/*
 * Chooses which session data block ReclaimNvkeyCommand measures for its size payload.
 */
package peq.command;

public enum SaveDataType {
    SaveCoef,
    SavePeqPath,
    SaveAudioPath,
    SaveUiData,
    SaveUiExtData
}
