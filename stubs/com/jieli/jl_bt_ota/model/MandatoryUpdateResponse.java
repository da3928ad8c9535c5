// Stand-in for the JieLi OTA library (vendor SDK, not served by any registry), written from its callers.
package com.jieli.jl_bt_ota.model;

/** The device's answer to the question whether it must be updated. */
public class MandatoryUpdateResponse {
    private final boolean mandatory;

    public MandatoryUpdateResponse(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isMandatory() { return mandatory; }

    @Override
    public String toString() {
        return "MandatoryUpdateResponse(mandatory=" + mandatory + ")";
    }
}
