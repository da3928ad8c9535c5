// Stand-in for the chip vendor's FOTA SDK (LE-audio firmware-update manager; not served by any registry),
// written from its callers: app/lorvevel/control/Ab1568FotaControl, app/fota/state and the fota2 listeners.
package fota2;

/** The manager of an LE-audio pair, driven by app.fota.state.FotaStateMachine. */
public final class FotaManager extends FotaMgrBase {
    public FotaManager() {
        super("LorvevelLeaFotaMgr");
    }
}
