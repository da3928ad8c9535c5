/*
 * Splits a recorded audio packet into a four-byte header and the Opus payload that follows it.
 */
package com.galvozo.devicemanager.data;

public class OpusRecord {
    public byte audioType; //!< Audio type: 0: Mic，其他: Speaker
    public byte audioSource; //!< Audio source: 0：Right，其他：Left
    public byte opusFrameCount; //!< Opus 帧数
    public byte opusFrameSize; //!< 每帧的opus数据长度
    public byte[] opusData; //!< Opus audio.

    /**
     * Bytes 0-3 fill the header fields and the rest is copied into opusData. A 4-byte array gives
     * an empty opusData, while fewer bytes or null input throw.
     */
    public OpusRecord(byte[] data) {
        audioType = data[0];
        audioSource = data[1];
        opusFrameCount = data[2];
        opusFrameSize = data[3];
        opusData = new byte[data.length - 4];
        System.arraycopy(data, 4, opusData, 0, opusData.length);
    }

    @Override
    public String toString() {
        // Any non-zero type prints as Speaker and any non-zero source prints as the left ear.
        return "OpusRecord{" +
                "audioType=" + (audioType == 0x00 ? "Mic" : "Speaker") +
                ", audioSource=" + (audioSource == 0x00 ? "右耳" : "左耳") +
                ", opusFrameCount=" + opusFrameCount +
                ", opusFrameSize=" + opusFrameSize +
                ", opusDataLength=" + (opusData != null ? opusData.length : 0) +
                '}';
    }
}
