// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** An LE Audio broadcast source the headset found while scanning. */
public class LorvevelLeAudioBroadcastSource {
    public int scanStatus;
    public int addrType;
    public byte[] addr;
    public String addrStr;
    public int advertisingSid;
    public int rssi;
    public LorvevelPBPInfo pbpInfo;

    public LorvevelLeAudioBroadcastSource() {
    }

    public int getScanStatus() { return scanStatus; }

    public void setScanStatus(int scanStatus) { this.scanStatus = scanStatus; }

    public int getAddrType() { return addrType; }

    public void setAddrType(int addrType) { this.addrType = addrType; }

    public byte[] getAddr() { return addr; }

    public void setAddr(byte[] addr) { this.addr = addr; }

    public String getAddrStr() { return addrStr; }

    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }

    public int getAdvertisingSid() { return advertisingSid; }

    public void setAdvertisingSid(int advertisingSid) { this.advertisingSid = advertisingSid; }

    public int getRssi() { return rssi; }

    public void setRssi(int rssi) { this.rssi = rssi; }

    public LorvevelPBPInfo getPbpInfo() { return pbpInfo; }

    public void setPbpInfo(LorvevelPBPInfo pbpInfo) { this.pbpInfo = pbpInfo; }

    @Override
    public String toString() {
        return "LorvevelLeAudioBroadcastSource(" + "scanStatus=" + scanStatus + ", " + "addrType=" + addrType + ", " + "addr=" + java.util.Arrays.toString(addr) + ", " + "addrStr=" + addrStr + ", " + "advertisingSid=" + advertisingSid + ", " + "rssi=" + rssi + ", " + "pbpInfo=" + pbpInfo + ")";
    }
}
