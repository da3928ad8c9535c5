/*
 * Runs one fixed action chosen by the taskId given at construction. Id 0 sets Flags.ready, and ids
 * 1 to 3 log one of three write-success messages. Ids 4 to 10 each call a different static method
 * elsewhere, and any other id logs through SdkLog.
 */
package app.io;

import core.Task;
import logging.EnumEntriesFactory;
import com.rentenia.sdk.android.api.fota.data.jieli.JieLiFotaProvider$subscribeDataTransfer$3;
import com.rentenia.sdk.android.api.fota.data.wuqi.UpgradeOTAState;
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider;
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade;
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor;
import com.rentenia.sdk.android.logger.SdkLog;
import com.rentenia.sdk.android.rtp.RtpSession;
import com.rentenia.sdk.android.transport.requestor.audio.AudioStreamingRequestor;

public final class WorkaroundRunnable implements Task {
    public final int taskId;

    @Override
    public final void run() {
        // Ids 0 to 10 each have their own case. Any other value, negative ones included, falls to
        // the default log.
        switch(this.taskId) {
            case 0:
                // Sets a static flag shared across the program. Nothing here clears it, so
                // repeated runs leave it true.
                Flags.ready = true;
                return;
            case 1:
                // Cases 1 to 3 differ only in the message passed to EnumEntriesFactory.log.
                EnumEntriesFactory.log("Impression store write success");
                return;
            case 2:
                EnumEntriesFactory.log("Rate limiter client write success");
                return;
            case 3:
                EnumEntriesFactory.log("Wrote to cache");
                return;
            case 4:
                // Cases 4 to 10 each delegate to one static method and then return without further
                // work.
                JieLiFotaProvider$subscribeDataTransfer$3.completeNoOp();
                return;
            case 5:
                UpgradeOTAState.doNothing();
                return;
            case 6:
                WuQiFotaProvider.logDisposed();
                return;
            case 7:
                FotaApiFacade.noOp();
                return;
            case 8:
                PluginDeviceInteractor.logStreamComplete();
                return;
            case 9:
                RtpSession.logStreamComplete();
                return;
            case 10:
                AudioStreamingRequestor.cancel();
                return;
            default:
                // The default case writes one debug line through the shared SdkLog instance.
                SdkLog.INSTANCE.d("Workaround reconnection finished");
        }
    }


    /**
     * The id is fixed for the object's lifetime. Running a different action needs another
     * instance.
     */
    public WorkaroundRunnable(int id) {
        this.taskId = id;
    }
}
