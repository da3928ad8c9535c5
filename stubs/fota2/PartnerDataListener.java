// Stand-in for the chip vendor's FOTA SDK (not served by any registry), written from Ab1568FotaControl.
package fota2;

/** Packets of the partner link of an LE-audio FOTA run, handed to the manager's current stage. */
public final class PartnerDataListener extends StageDataListener {
    public PartnerDataListener(FotaManager manager) {
        super(manager, "partner");
    }
}
