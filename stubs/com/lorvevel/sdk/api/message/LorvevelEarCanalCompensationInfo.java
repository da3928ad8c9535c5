// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Ear canal compensation: on or off, its filter, the default filter and the filter in use. */
public class LorvevelEarCanalCompensationInfo {
    private int earCanalCompensationOnOff;
    private int earCanalCompensationFilter;
    private int defaultFilter;
    private int filter;
    private byte earCanalCompensationStatus;

    public LorvevelEarCanalCompensationInfo() {
    }

    public int getEarCanalCompensationOnOff() { return earCanalCompensationOnOff; }

    public void setEarCanalCompensationOnOff(int earCanalCompensationOnOff) { this.earCanalCompensationOnOff = earCanalCompensationOnOff; }

    public int getEarCanalCompensationFilter() { return earCanalCompensationFilter; }

    public void setEarCanalCompensationFilter(int earCanalCompensationFilter) { this.earCanalCompensationFilter = earCanalCompensationFilter; }

    public int getDefaultFilter() { return defaultFilter; }

    public void setDefaultFilter(int defaultFilter) { this.defaultFilter = defaultFilter; }

    public int getFilter() { return filter; }

    public void setFilter(int filter) { this.filter = filter; }

    public byte getEarCanalCompensationStatus() { return earCanalCompensationStatus; }

    public void setEarCanalCompensationStatus(byte earCanalCompensationStatus) { this.earCanalCompensationStatus = earCanalCompensationStatus; }

    @Override
    public String toString() {
        return "LorvevelEarCanalCompensationInfo(" + "earCanalCompensationOnOff=" + earCanalCompensationOnOff + ", " + "earCanalCompensationFilter=" + earCanalCompensationFilter + ", " + "defaultFilter=" + defaultFilter + ", " + "filter=" + filter + ", " + "earCanalCompensationStatus=" + earCanalCompensationStatus + ")";
    }
}
