package fota;

import handler.BaseFotaHandler;
import packet.FotaPacket;
import role.FotaRole;
import status.FotaErrorCode;
import status.FotaStage;

import java.util.TimerTask;

/**
 * Timer task of the FOTA manager. Id 0 pings the device and stops pinging once the device
 * is disconnected or too many pings stayed unanswered; any other id runs the manager's retry.
 */
public final class FotaTimerTask extends TimerTask {

    public final FotaManager manager;
    public final int id;

    public FotaTimerTask(FotaManager manager, int id) {
        this.id = id;
        this.manager = manager;
    }

    @Override
    public void run() {

        switch (this.id) {
            case 0:
                // Checked before counting, so a dropped connection stops the pinging without
                // reporting PING_FAIL.
                if (!this.manager.connection.isOpened()) {
                    this.manager.logger.d("LorvevelRaceFotaMgr", "Device is disconnected, so stop the ping task");
                    // Device disconnected, stop ping timer.
                    this.manager.stopPing();
                    return;
                }

                // The count goes up before the ping is sent, so with a limit of 3 the fourth tick
                // fails. The log reports the count minus one as the number of unanswered pings.
                int pingCount = FotaPacket.pingCount.addAndGet(1);
                if (pingCount > 3) {
                    this.manager.logger.d("LorvevelRaceFotaMgr", "Error, the No Resp Count of Ping = " + (pingCount - 1) + " is out of expectation");
                    // Exceed pingCount limitation, stop ping and notify listener
                    this.manager.stopPing();
                    this.manager.listener.notifyStageFailed(FotaStage.Ping, FotaErrorCode.PING_FAIL);
                    return;
                }

                if (this.manager.handler != null) {
                    ((BaseFotaHandler) this.manager.handler).onTick();
                }

                this.manager.sendPingPrep();
                byte roleId = FotaRole.AGENT.getId();
                FotaPacket ping = new FotaPacket(this.manager);
                FotaRole.AGENT.getId();
                ping.commandId = 7195;
                ping.roleId = roleId;
                ping.raceType = 93;
                // The ping is queued, and sendNext is then called to send from the queue; it is
                // not sent directly.
                this.manager.commandQueue.offer(ping);
                this.manager.sendNext();
                break;

            // Every nonzero id is a retry task.
            default:
                this.manager.logger.d("LorvevelRaceFotaMgr", "RetryTask()");
                FotaManager.retry(this.manager);
                break;
        }
    }
}
