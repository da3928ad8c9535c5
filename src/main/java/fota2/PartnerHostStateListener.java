/*
 * Handles events of the partner host link. On connect it selects H4, initializes the partner host
 * and registers the manager's partner data listener so that partner packets reach it. On
 * initialization it restores the manager's saved state and reports PartnerConnect so the FOTA
 * continues. A disconnect only reports PartnerDisconnect, and errors are only logged.
 */
package fota2;

import app.fota5.TwsConnectionStage;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

public final class PartnerHostStateListener implements HostStateListener {

    public final FotaManager manager;

    public PartnerHostStateListener(FotaManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onHostWaitingConnectable() {
        manager.logger.e("LorvevelLeaFotaMgr", "function = Partner onHostWaitingConnectable");
    }

    @Override
    public final void onHostConnected() {
        manager.logger.e("LorvevelLeaFotaMgr", "function = Partner onHostConnected");
        manager.partnerHost.changeTransport(AbstractTransport.Type.H4);
        manager.partnerHost.init();
        // The data listener is added after init on every connect, under the same tag as the log
        // messages.
        manager.partnerHost.addHostDataListener("LorvevelLeaFotaMgr", manager.partnerHostDataListener);
    }

    @Override
    public final void onHostInitialized() {
        manager.logger.e("LorvevelLeaFotaMgr", "function = Partner onHostInitialized");
        // State is restored before PartnerConnect is reported, so stage handling resumes from the
        // saved state.
        manager.restoreState();
        manager.handleConnectionStage(TwsConnectionStage.PartnerConnect);
        manager.logger.d("LorvevelLeaFotaMgr", "state = continue FOTA");
    }

    @Override
    public final void onHostDisconnected() {
        manager.logger.e("LorvevelLeaFotaMgr", "function = Partner onHostDisconnected");
        // Unlike the other host listeners, no teardown happens here; the connection stage is only
        // reported.
        manager.handleConnectionStage(TwsConnectionStage.PartnerDisconnect);
    }

    @Override
    public final void onHostError(int error) {
        // Partner errors are logged only and do not abort the FOTA.
        manager.logger.e("LorvevelLeaFotaMgr", "function = Partner onHostError: " + error);
    }
}
