// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/**
 * ANC / pass-through settings. filter is a UI_ANC_FILTER ordinal and gain the gain that goes with
 * it; ancPassthruFilter is the filter code the headset uses; ancGain and passthruGain are the gains
 * last known for ANC and for pass-through.
 */
public class LorvevelAncSettings {
    /**
     * Filters as the UI offers them (the ordinal is what filter holds): the SDK's filter numbers (Filter: 1-3 ANC, 4-6
     * transparency) are these ordinals, as LorvevelHearingDataProvider hands them on.
     */
    public enum UI_ANC_FILTER {
        OFF,
        ANC1,
        ANC2,
        ANC3,
        PassThrough1,
        PassThrough2,
        PassThrough3,
        ANC4,
        HybridPassThrough1,
        HybridPassThrough2,
        HybridPassThrough3,
        VividPassThrough1,
        VividPassThrough2,
        VividPassThrough3
    }

    private int filter;
    private double gain;
    private int ancMode;
    private double ancGain;
    private double passthruGain;
    private int ancPassthruFilter;
    private boolean saveOrNot;
    private int syncMode = -1;
    private byte[] ancData;

    public LorvevelAncSettings() {
    }

    public int getFilter() { return filter; }

    public void setFilter(int filter) { this.filter = filter; }

    public double getGain() { return gain; }

    public void setGain(double gain) { this.gain = gain; }

    public int getAncMode() { return ancMode; }

    public void setAncMode(int ancMode) { this.ancMode = ancMode; }

    public double getAncGain() { return ancGain; }

    public void setAncGain(double ancGain) { this.ancGain = ancGain; }

    public double getPassthruGain() { return passthruGain; }

    public void setPassthruGain(double passthruGain) { this.passthruGain = passthruGain; }

    public int getAncPassthruFilter() { return ancPassthruFilter; }

    public void setAncPassthruFilter(int ancPassthruFilter) { this.ancPassthruFilter = ancPassthruFilter; }

    public boolean getSaveOrNot() { return saveOrNot; }

    public void setSaveOrNot(boolean saveOrNot) { this.saveOrNot = saveOrNot; }

    /** Which earbuds the change is synced to; -1 means no sync mode. */
    public int getSyncMode() { return syncMode; }

    public void setSyncMode(int syncMode) { this.syncMode = syncMode; }

    public byte[] getAncData() { return ancData; }

    public void setAncData(byte[] ancData) { this.ancData = ancData; }

    /**
     * The gain that belongs to a UI filter: the ANC gain for ANC1..ANC4, the pass-through gain for
     * the pass-through filters, 0 for OFF (or an unknown index).
     */
    public double queryGain(int uiFilter) {
        UI_ANC_FILTER[] all = UI_ANC_FILTER.values();
        if (uiFilter <= 0 || uiFilter >= all.length) {
            return 0.0;
        }
        switch (all[uiFilter]) {
            case ANC1:
            case ANC2:
            case ANC3:
            case ANC4:
                return ancGain;
            default:
                return passthruGain;
        }
    }

    @Override
    public String toString() {
        return "LorvevelAncSettings(filter=" + filter + ", gain=" + gain + ", ancMode=" + ancMode + ", ancGain=" + ancGain
                + ", passthruGain=" + passthruGain + ", ancPassthruFilter=" + ancPassthruFilter + ", saveOrNot=" + saveOrNot
                + ", syncMode=" + syncMode + ")";
    }
}
