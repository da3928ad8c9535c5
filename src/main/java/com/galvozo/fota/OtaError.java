package com.galvozo.fota;

/**
 * Defines the OTA error codes
 */
public class OtaError {
    /**
     * No response for a given period of time
     */
    public final static int TIMEOUT_RECEIVE_RESPONSE = 0xff00;
    /**
     * The requested device already in latest firmware version
     */
    public final static int ERROR_CODE_SAME_FIRMWARE = 0x01;
    /**
     * The key sent to the device mismatches the one stored on the device
     */
    public final static int ERROR_CODE_KEY_MISMATCH = 0x02;
    /**
     * The TWS is disconnected in the middle
     */
    public final static int ERROR_CODE_TWS_DISCONNECTED = 0x80;
    /**
     * The received data sequence number is not continuous
     */
    public final static int ERROR_CODE_WRONG_SEQ_NUM = 0x40;
    /**
     * The length of the received data is not as expected
     */
    public final static int ERROR_CODE_WRONG_DATA_LEN = 0x41;
    /**
     * CRC check fails
     */
    public final static int ERROR_CODE_CRC_ERROR = 0x0B;
}
