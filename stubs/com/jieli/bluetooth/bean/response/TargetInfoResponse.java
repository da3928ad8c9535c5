// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.BaseParameter;

/**
 * The headset's answer to the target-info command: its name (the parameter's bytes), the version
 * name of its firmware (a prefix, a dot, then the firmware version) and its protocol version.
 */
public class TargetInfoResponse extends BaseParameter {
    private String versionName = "";
    private String protocolVersion = "";

    public TargetInfoResponse(byte[] name) {
        super(name);
    }

    public String getVersionName() { return versionName; }

    public TargetInfoResponse setVersionName(String versionName) { this.versionName = versionName; return this; }

    public String getProtocolVersion() { return protocolVersion; }

    public TargetInfoResponse setProtocolVersion(String protocolVersion) { this.protocolVersion = protocolVersion; return this; }
}
