/*
 * Implements a cancellable watchdog thread for four update managers, chosen by type: 0 for
 * FotaManager, 1 for ClassicFotaMgr, 2 for RelayFotaManager and any other value for
 * LeaFotaManager. The owner is cast to the matching class, so a type that does not match the owner
 * throws ClassCastException. run polls in short sleeps and stops early when cancelled, when the
 * host is closed or when no stage is current. Otherwise it waits out the owner's limit, then
 * either resends or processes the stage's pending commands, or hands a retry to the owner's
 * retryHandler. interrupt only raises the cancelled flag, which the loops check after every sleep.
 */
package lorvevel.fota;

import lorvevel.fota.stage.RaceStage;
import app.dispatch7.TaskRunner;
import app.tasks.TaskRunnable;
import fota2.ClassicFotaMgr;
import fota2.LeaFotaManager;
import fota2.RelayFotaManager;
import fota2.stage.FotaStageBase;

public final class LongPacketTimer extends Thread {
    public final int type;
    public final Object owner;

    /**
     * Polled by run after each sleep; once it is true, the loops exit without resending and
     * without posting a retry.
     */
    public boolean cancelled = false;

    public LongPacketTimer(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void interrupt() {
        // Only type 0 also calls super.interrupt; the other types just set the flag, so a sleeping
        // timer of those types notices it at most one 2 ms sleep later.
        switch (type) {
            case 0: {
                FotaManager fm = (FotaManager) owner;
                fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer: interrupt");
                cancelled = true;
                // Waking the thread makes Thread.sleep throw InterruptedException into the type-0
                // catch, which skips the retry block, so a cancelled type-0 timer never posts a
                // retry.
                super.interrupt();
                break;
            }

            case 1: {
                ClassicFotaMgr classic = (ClassicFotaMgr) owner;
                classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: interrupt()");
                cancelled = true;
                break;
            }

            case 2: {
                RelayFotaManager relay = (RelayFotaManager) owner;
                relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: interrupt()");
                cancelled = true;
                break;
            }

            default: {
                LeaFotaManager leaMgr = (LeaFotaManager) owner;
                leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: interrupt()");
                cancelled = true;
                break;
            }
        }
    }

    @Override
    public final void run() {
        // The thread was created without a Runnable, so Thread.run does nothing here and the
        // timing logic below is the whole body.
        super.run();
        switch (type) {
            case 0: {
                FotaManager fm = (FotaManager) owner;
                fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer run()");

                int elapsedTotal = 0;
                // Type 0 sleeps 5 ms per pass. sinceCheck grows to checkIntervalMs and is then
                // added to elapsedTotal. With checkIntervalMs 100, the check runs on the 21st
                // pass, after about 105 ms of sleep, while elapsedTotal grows by only 100. With a
                // timeoutMs of 1000, that gives ten checks before the timeout.
                int sampleInterval = 5;

                try {
                    // time slept since the last check of the current stage
                    int sinceCheck = 0;
                    while (!cancelled && elapsedTotal < fm.timeoutMs) {
                        Thread.sleep(sampleInterval);

                        if (cancelled) {
                            fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer return");
                            return;
                        }

                        if (!fm.host.isOpened()) {
                            fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer: disconnected");
                            return;
                        }

                        // Between checks only the cancel and host-open tests run; the stage itself
                        // is looked at once per checkIntervalMs.
                        if (sinceCheck < fm.checkIntervalMs) {
                            sinceCheck += sampleInterval;
                            continue;
                        }
                        elapsedTotal += sinceCheck;
                        sinceCheck = 0;

                        RaceStage stage = (RaceStage) fm.currentStage;
                        if (stage == null) {
                            fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer: mCurrentStage is null ");
                            return;
                        }

                        // processPending runs only when the stage's command queue is not empty and
                        // localSequence is ahead of the stage's sequenceNo. For example, 12 and 10
                        // give 2 and trigger it, while equal values keep waiting. After that the
                        // timer ends and posts no retry.
                        int seqDiff = fm.localSequence - stage.sequenceNo;
                        if (!stage.cmdQueue.isEmpty() && seqDiff > 0) {
                            ((RaceStage) fm.currentStage).processPending();
                            fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer: return");
                            return;
                        }
                    }

                    // A retry follows only when the full timeout ran out without cancellation; the
                    // extra 1000 ms sleep delays it, and an interrupt during that sleep skips it
                    // through the catch.
                    if (!cancelled && elapsedTotal >= fm.timeoutMs) {
                        Thread.sleep(1000);
                        fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer: retryAction");
                        // The retry is not run on this thread; it is handed to the manager's
                        // retryHandler as a TaskRunnable holding this timer and the code 17.
                        fm.retryHandler.post(new TaskRunnable(this, 17));
                    }
                } catch (Exception e) {
                    fm.logger.e(e);
                }

                fm.logger.d("LorvevelRaceFotaMgr", "LongPacketTimer: return");
                return;
            }

            case 1: {
                ClassicFotaMgr classic = (ClassicFotaMgr) owner;
                classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: run()");

                // Type 1 sleeps 2 ms per pass and adds 2 to elapsed until it reaches the manager's
                // limit. A failed sleep is only logged, and the loop goes on.
                int elapsed = 0;
                int limit = 0;

                while (!cancelled) {
                    try {
                        Thread.sleep(2);
                    } catch (Exception e) {
                        classic.logger.e(e);
                    }
                    if (cancelled) {
                        classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: return");
                        return;
                    }
                    if (!classic.host.isOpened()) {
                        classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: disconnected");
                        return;
                    }
                    FotaStageBase stage = (FotaStageBase) classic.stage;
                    if (stage == null) {
                        classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: mCurrentStage is null ");
                        return;
                    }

                    // A stage with retryLimit of zero or less ends the wait at once with limit 0.
                    // Then 0 >= retryLimit holds below, so the delayed retry is posted straight
                    // away.
                    if (stage.retryLimit <= 0) {
                        limit = 0;
                        break;
                    }

                    // limit is re-read from the manager on every pass, so a change to it takes
                    // effect during the wait.
                    limit = classic.limit;
                    if (elapsed < limit) {
                        elapsed += 2;
                    } else {
                        // Once the wait is over, resend runs only if commands are pending and
                        // fewer were acked than totalCount. For example, totalCount 8 and
                        // ackedCount 5 give 3, which triggers a resend. The loop ends whether or
                        // not anything was resent.
                        int pendingCount = classic.totalCount - stage.ackedCount;
                        if (!stage.pending.isEmpty() && pendingCount > 0) {
                            classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer next_pkt_cmd_count is " + pendingCount);
                            ((FotaStageBase) classic.stage).resend();
                            classic.logger.d("AirohaFotaMgr1568", "LongPacketTimer: return");
                        }
                        break;
                    }
                }

                // After a wait that was not cancelled, the manager's limit is compared with the
                // stage's retryLimit. With limit 500 and retryLimit 300, the retry with code 22 is
                // posted after 1000 ms. With limit 200 and retryLimit 300, startRspTimer starts a
                // new response wait instead.
                if (!cancelled) {
                    if (limit >= ((FotaStageBase) classic.stage).retryLimit) {
                        classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: delay 1000 ms to retryAction");
                        classic.retryHandler.postDelayed(new TaskRunner(this, 22), 1000);
                    } else {
                        classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: startRspTimer to retry");
                        classic.startRspTimer();
                    }
                }

                classic.logger.d("AirohaFotaMgr1568", "timer = LongPacketTimer: stopped");
                return;
            }

            case 2: {
                // Relay variant: the same 2 ms loop, resend rule and post-loop choice as type 1,
                // but it reads RelayFotaManager's stage, limit and totalCount.
                RelayFotaManager relay = (RelayFotaManager) owner;
                relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: run()");

                int elapsed = 0;
                int limit = 0;

                while (!cancelled) {
                    try {
                        Thread.sleep(2);
                    } catch (Exception e) {
                        relay.logger.e(e);
                    }
                    if (cancelled) {
                        relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: return");
                        return;
                    }
                    if (!relay.host.isOpened()) {
                        relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: disconnected");
                        return;
                    }
                    FotaStageBase stage = (FotaStageBase) relay.stage;
                    if (stage == null) {
                        relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: mCurrentStage is null ");
                        return;
                    }

                    // As with type 1, a non-positive retryLimit skips the wait and leads straight
                    // to the delayed retry.
                    if (stage.retryLimit <= 0) {
                        limit = 0;
                        break;
                    }

                    limit = relay.limit;
                    if (elapsed < limit) {
                        elapsed += 2;
                    } else {
                        int pendingCount = relay.totalCount - stage.ackedCount;
                        if (!stage.pending.isEmpty() && pendingCount > 0) {
                            relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer next_pkt_cmd_count is " + pendingCount);
                            ((FotaStageBase) relay.stage).resend();
                            relay.logger.d("AirohaFotaMgr1568Relay", "LongPacketTimer: return");
                        }
                        break;
                    }
                }

                // A cancel that lands during the last sleep is caught by the check inside the
                // loop, so reaching here uncancelled means the wait ended by limit or by a
                // non-positive retryLimit.
                if (!cancelled) {
                    if (limit >= ((FotaStageBase) relay.stage).retryLimit) {
                        relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: delay 1000 ms to retryAction");
                        // Code 23 marks this retry as the relay one, where types 1 and 4 use 22
                        // and 24.
                        relay.retryHandler.postDelayed(new TaskRunner(this, 23), 1000);
                    } else {
                        relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: startRspTimer to retry");
                        relay.startRspTimer();
                    }
                }

                relay.logger.d("AirohaFotaMgr1568Relay", "timer = LongPacketTimer: stopped");
                return;
            }

            default: {
                // Any type other than 0, 1 or 2 lands here and is treated as a LeaFotaManager
                // timer, with the same flow as type 1.
                LeaFotaManager leaMgr = (LeaFotaManager) owner;
                leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: run()");

                int elapsed = 0;
                int limit = 0;

                while (!cancelled) {
                    try {
                        Thread.sleep(2);
                    } catch (Exception e) {
                        leaMgr.logger.e(e);
                    }
                    if (cancelled) {
                        leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: return");
                        return;
                    }
                    if (!leaMgr.host.isOpened()) {
                        leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: disconnected");
                        return;
                    }
                    FotaStageBase stage = (FotaStageBase) leaMgr.stage;
                    if (stage == null) {
                        leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: mCurrentStage is null ");
                        return;
                    }

                    if (stage.retryLimit <= 0) {
                        limit = 0;
                        break;
                    }

                    limit = leaMgr.limit;
                    if (elapsed < limit) {
                        elapsed += 2;
                    } else {
                        // pendingCount is the manager's totalCount minus the acked count of the
                        // current stage, the same difference as in the other two 2 ms variants.
                        int pendingCount = leaMgr.totalCount - stage.ackedCount;
                        if (!stage.pending.isEmpty() && pendingCount > 0) {
                            leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer next_pkt_cmd_count is " + pendingCount);
                            ((FotaStageBase) leaMgr.stage).resend();
                            leaMgr.logger.d("LorvevelLeaFotaMgr", "LongPacketTimer: return");
                        }
                        break;
                    }
                }

                if (!cancelled) {
                    // A limit equal to retryLimit counts as exhausted too and takes the
                    // delayed-retry branch with code 24.
                    if (limit >= ((FotaStageBase) leaMgr.stage).retryLimit) {
                        leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: delay 1000 ms to retryAction");
                        leaMgr.retryHandler.postDelayed(new TaskRunner(this, 24), 1000);
                    } else {
                        leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: startRspTimer to retry");
                        leaMgr.startRspTimer();
                    }
                }

                leaMgr.logger.d("LorvevelLeaFotaMgr", "timer = LongPacketTimer: stopped");
                return;
            }
        }
    }
}
