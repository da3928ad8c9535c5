/*
 * Stage that queues one resume command, either directly or wrapped for relay; the constructor
 * picks the name and codes by variant, and enqueue later queues the command and records it under
 * that name.
 */
package app.dsp.command;

import app.fota3.FotaManager;

import stage.FotaStage;

import app.fota.command.RelayCommand;

public final class ResumeDspCommand extends FotaStage {
    public RelayCommand pending;
    public final int variant;

    public ResumeDspCommand(FotaManager fotaManager, int i) {
        super(fotaManager);
        this.variant = i;
        // Only variant 1 sets the relay fields, and its inner relay codes 3586 and 91 are the
        // direct variant's codes; any other value takes the direct ResumeDsp setup.
        switch (i) {
            case 1:
                this.name = "ResumeDspRelay";
                this.commandCode = 3329;
                this.responseCode = 93;
                this.relayCommandCode = 3586;
                this.relayResponseCode = 91;
                this.isRelay = true;
                return;
            default:
                this.name = "ResumeDsp";
                this.commandCode = 3586;
                this.responseCode = 91;
                return;
        }
    }

    @Override // app.fota.stages.FotaStage
    public final void enqueue() {
        // Variant 0 queues the command as built, and any other value queues relay's wrapper;
        // pending always holds the unwrapped command, so in the relay case it is not the object
        // that is queued and recorded.
        switch (this.variant) {
            case 0:
                RelayCommand relayCommand = new RelayCommand(0);
                this.pending = relayCommand;
                this.queue.offer(relayCommand);
                this.commands.put(this.name, this.pending);
                return;
            default:
                RelayCommand relayCommand2 = new RelayCommand(0);
                this.pending = relayCommand2;
                RelayCommand relay = relay(relayCommand2);
                this.queue.offer(relay);
                this.commands.put(this.name, relay);
                return;
        }
    }
}
