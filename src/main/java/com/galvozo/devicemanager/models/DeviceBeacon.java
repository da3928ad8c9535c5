/*
 * Decodes a 13-byte advertising payload into device fields once, in the constructor. It keeps the
 * raw bytes, the scanned BluetoothDevice and a mutable RSSI alongside them. The static checks let
 * callers reject a payload before constructing, because the constructor reads all 13 bytes without
 * checking length or version.
 */
package com.galvozo.devicemanager.models;

import android.bluetooth.BluetoothDevice;

import com.galvozo.utils.BluetoothUtils;
import com.galvozo.utils.ParserUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 设备广播数据结构
 */
public class DeviceBeacon {
    protected int brandId = 0x00000000;
    public final byte[] beaconData;
    public final BluetoothDevice device;
    public int rssi;
    public final int beaconVersion;
    public final int productId;
    public final String btAddress;
    public final boolean needAuth;
    public final int connectState;
    public final boolean useCustomSppUuid;

    /**
     * Version is the low nibble of byte 0 and the high nibble is ignored, so 0x12 and 0x02 both
     * give version 2.
     */
    static public int getDeviceBeaconVersion(byte[] beacon) {
        return beacon[0] & 0x0F;
    }

    /**
     * Only a non-null payload of exactly 13 bytes with version 2 passes; the constructor does not
     * repeat this check and throws a buffer underflow on a shorter array.
     */
    static public boolean isDeviceBeacon(byte[] beacon) {
        return beacon != null && beacon.length == 13 && getDeviceBeaconVersion(beacon) == 2;
    }

    public DeviceBeacon(BluetoothDevice device, int rssi, byte[] beaconData) {
        this.beaconData = beaconData;
        this.device = device;
        this.rssi = rssi;

        // Little-endian order puts the low byte of multi-byte fields first, and the reads below
        // run in sequence, so their order fixes the layout: byte 0 version, 1-2 product, 3-8
        // address, 9 status, 10-12 brand.
        ByteBuffer bf = ByteBuffer.wrap(beaconData).order(ByteOrder.LITTLE_ENDIAN);

        this.beaconVersion = bf.get() & 0x000F;
        // The mask keeps the 16-bit product ID unsigned, from 0 to 65535; bytes 0x01 0x02 give
        // 0x0201.
        this.productId = bf.getShort() & 0xFFFF;

        // 广播中的地址按字节与 0xAD 异或
        final byte[] macAddress = new byte[6];
        bf.get(macAddress);
        for (int i = 0; i < macAddress.length; i++) {
            // The compound assignment narrows the int mask back to a byte, so only its low 8 bits
            // act on each address byte.
            macAddress[i] ^= 0xFFFFFFAD;
        }
        this.btAddress = BluetoothUtils.getAddressStringFromByte(macAddress);

        // byte [9]: 状态位
        byte statusByte = bf.get();

        //[0]1：需要认证，0：不需要认证
        this.needAuth = ParserUtils.getBitValue(statusByte, 0) == 1;
        //[3：2]连接状态:
        //00:未连接蓝牙
        //01:已连接蓝牙
        //10:其他
        //11:-
        this.connectState = (statusByte >> 2) & 0b11; // Extract bits 3-2

        // Bit 4 of the status byte; bits 1 and 5 to 7 are not read.
        this.useCustomSppUuid = ParserUtils.getBitValue(statusByte, 4) == 1;

        // brandId
        byte brandIdLow1 = bf.get();
        byte brandIdHigh1 = bf.get();  // High byte
        int brandIdLowHigh = ((brandIdHigh1 & 0xFF) << 8) | (brandIdLow1 & 0xFF);
        byte brandIdLow0 = bf.get();
        // Three bytes form a 24-bit value, low byte first: 0x34, 0x12, 0x01 give 0x011234.
        this.brandId = (brandIdLow0 << 16) | brandIdLowHigh;

    }

    public byte[] getBeaconData() {
        return beaconData;
    }

    public int getBeaconVersion() {
        return beaconVersion;
    }

    public String getBleAddress() {
        return device.getAddress();
    }

    public String getBleName() {
        return device.getName();
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBtAddress() {
        return btAddress;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getProductId() {
        return productId;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Compares against the scanned device's address, not the decoded btAddress, and ignores case.
     */
    public boolean matches(String address) {
        return getBleAddress().equalsIgnoreCase(address);
    }

    public boolean needAuth() {
        return needAuth;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean useCustomSppUuid() {
        return useCustomSppUuid;
    }

    public boolean isConnected() {
        // True only when bits 3-2 are 01; every other state reads as not connected.
        return connectState == 1;
    }

    /**
     * 读取 brandId 的第 3 个字节
     */
    public int getAgentId() {
        // With brandId 0x011234 this returns 0x01.
        return getBrandId() >> 16;
    }
}
