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

    /** Set once the chip acknowledged the role switch of the relay commit: later packets are dropped. */
    public boolean isRelayStopped;

    /**
     * Whether the packet acknowledges the role switch that ends the relay commit. This stand-in asks
     * the chip for no role switch, so no packet is one.
     */
    public static boolean isRoleSwitchAck(RelayFotaManager mgr, int raceId, byte[] packet, byte raceType) {
        return false;
    }

    /** Readies the relay transfer: a fresh stage queue, the run active, partner packets filtered. */
    public void prepareTransmit() {
        resetQueue();
        isRelayStopped = false;
        isActive = true;
        globals.FotaGlobals.isRelayActive = true;
        logger.d(TAG, "function = prepareTransmit");
    }

    /** Starts the first queued stage of the relay transfer. */
    public void scheduleTransmit() {
        logger.d(TAG, "function = scheduleTransmit: " + stageQueue.size() + " stages");
        startNextStage();
    }

    /** The link is back after a commit or role switch: the relay flow goes on from its queue. */
    public void startRelayFlow() {
        logger.d(TAG, "function = startRelayFlow");
        isRoleSwitching = false;
        continueFota(this);
    }

    /** Null paths clear the images. */
    public void setBinPaths(String firstPath, String secondPath) {
        filePath = firstPath;
        partnerFilePath = secondPath;
        logger.d(TAG, "function = setBinPaths: " + firstPath + ", " + secondPath);
    }
}
