/*
 * Stage that writes one entry, given by an id and a byte array, either directly or wrapped for
 * relay; the constructor picks the name and codes by variant, and enqueue builds the command from
 * id and data.
 */
package app.dsp.command;

import app.fota3.FotaManager;

import stage.FotaStage;

import app.fota.command.RelayCommand;

public final class WriteNvCommand extends FotaStage {
    public final byte[] data;
    public final int id;
    public final int variant;

    public WriteNvCommand(FotaManager fotaManager, int i, byte[] bArr, int i2) {
        super(fotaManager);
        this.variant = i2;
        // Each branch assigns id and data itself because both are final and Java requires them to
        // be set on every path; the constructor keeps the caller's array as passed, not a copy.
        switch (i2) {
            case 1:
                this.name = "WriteNVRelay";
                this.commandCode = 3329;
                this.responseCode = 93;
                this.relayCommandCode = 2561;
                this.relayResponseCode = 91;
                this.isRelay = true;
                this.id = i;
                this.data = bArr;
                return;
            default:
                this.name = "WriteNV";
                this.commandCode = 2561;
                this.responseCode = 91;
                this.id = i;
                this.data = bArr;
                return;
        }
    }

    @Override // app.fota.stages.FotaStage
    public final void enqueue() {
        // Variant 0 queues and records the bare command; any other value queues and records
        // relay's wrapper around it.
        switch (this.variant) {
            case 0:
                RelayCommand relayCommand = new RelayCommand(this.id, this.data, 6);
                this.queue.offer(relayCommand);
                this.commands.put(this.name, relayCommand);
                return;
            default:
                RelayCommand relay = relay(new RelayCommand(this.id, this.data, 6));
                this.queue.offer(relay);
                this.commands.put(this.name, relay);
                return;
        }
    }
}
