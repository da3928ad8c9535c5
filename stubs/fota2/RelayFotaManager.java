// Stand-in for the chip vendor's FOTA SDK (its manager for dual-chip devices, where the agent relays the
// second chip's image; not served by any registry), written from app/lorvevel/control/RelayFotaControl.
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.HostStateListener;

/** The classic manager with two images: filePath for the first chip, partnerFilePath for the second. */
public final class RelayFotaManager extends ClassicFotaMgr {
    public HostDataListener packetListener;
    public HostStateListener stateHandler;
    /** Version the device reported last ("" before any report). */
    public String deviceVersion = "";

    public RelayFotaManager() {
        super("RelayFotaMgr");
    }

    /** Null paths clear the images. */
    public void setBinPaths(String firstPath, String secondPath) {
        filePath = firstPath;
        partnerFilePath = secondPath;
        logger.d(TAG, "function = setBinPaths: " + firstPath + ", " + secondPath);
    }
}
