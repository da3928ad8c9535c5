// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Conversation denoising: on or off, EQ mode, noise-reduction offset and pass-through gain level. */
public class LorvevelConversationDenoisingSetting {
    private boolean enabled;
    private int eqMode;
    private int nrOffset;
    private int ptGainLevel;

    public LorvevelConversationDenoisingSetting(boolean enabled, int eqMode, int nrOffset, int ptGainLevel) {
        this.enabled = enabled;
        this.eqMode = eqMode;
        this.nrOffset = nrOffset;
        this.ptGainLevel = ptGainLevel;
    }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getEqMode() { return eqMode; }

    public void setEqMode(int eqMode) { this.eqMode = eqMode; }

    public int getNrOffset() { return nrOffset; }

    public void setNrOffset(int nrOffset) { this.nrOffset = nrOffset; }

    public int getPtGainLevel() { return ptGainLevel; }

    public void setPtGainLevel(int ptGainLevel) { this.ptGainLevel = ptGainLevel; }

    @Override
    public String toString() {
        return "LorvevelConversationDenoisingSetting(" + "enabled=" + enabled + ", " + "eqMode=" + eqMode + ", " + "nrOffset=" + nrOffset + ", " + "ptGainLevel=" + ptGainLevel + ")";
    }
}
