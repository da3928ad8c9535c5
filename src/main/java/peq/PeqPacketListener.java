/*
 * Receives packets from the host link and drives a PeqManager's queue of PEQ stages. Under the
 * manager's lock it hands a matching packet to the current stage. Once that stage ends, it starts
 * the next queued stage, or, when none is left, unlocks the scheduler and completes the scheduled
 * transfer. A failed stage with stopOnError set aborts the transfer instead.
 */
package peq;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.concurrent.TimeUnit;

import peq.command.EqCommand;
import peq.command.PeqStage;
import peq.session.EqDeviceSession;
import util.hex.HexUtils2;

public final class PeqPacketListener implements HostDataListener
{
    public final PeqManager manager;

    public PeqPacketListener(PeqManager manager)
    {
        this.manager = manager;
    }

    @Override public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data)
    {
    }

    @Override
    public boolean onHostPacketReceived(byte[] packet)
    {
        PeqManager manager = this.manager;
        boolean locked = false;
        try
        {
            // A quick tryLock comes first, then up to 5000 ms of waiting. If the lock is still
            // held after that, the method returns true without reading the packet.
            if (!manager.lock.tryLock())
            {
                if (!manager.lock.tryLock(5000L, TimeUnit.MILLISECONDS)) return true;
            }
            // Set only after the lock is held, so finally unlocks only what was acquired. An
            // InterruptedException from tryLock reaches the catch with locked still false.
            locked = true;

            // The id comes from bytes 5 and 4 and the op code from byte 1. A packet shorter than
            // six bytes therefore throws and goes to the catch, which aborts the transfer.
            int count = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
            byte opCode = packet[1];
            PeqStage stage = manager.session.currentStage;

            // Only this check and the next two return false; every other path returns true.
            if (stage == null)
            {
                return false;
            }

            if (!((EqCommand) stage).waitingResponse)
            {
                manager.logger.d("LorvevelPeqMgr", "mIsWaitingResp == false");
                return false;
            }

            // An answer of another race id (another manager's stage on the same link) is not this stage's.
            if (count != ((EqCommand) stage).commandId) return false;

            ((EqCommand) stage).onPacket(count, opCode, packet);

            if (((EqCommand) manager.session.currentStage).isFinished())
            {
                manager.updateState();

                // A failed stage ends the run here when stopOnError is set; otherwise the queue
                // moves on.
                if (((EqCommand) manager.session.currentStage).hasFailed()
                        && manager.stopOnError)
                {
                    manager.logger.e("LorvevelPeqMgr",
                            "gMgrPeqData.mCurrentStage(" + manager.session.currentStage.getClass().getSimpleName() + ") isError!");

                    // The stage is cleared before the scheduler is unlocked, so later packets for
                    // this run fail the null check and return false.
                    manager.session.currentStage = null;
                    manager.logger.d("LorvevelPeqMgr", "unlockScheduler()");
                    manager.host.unlockScheduler("LorvevelPEQ");
                    manager.txScheduler.abort(manager.scheduledData);
                    return true;
                }
            }

            if (((EqCommand) manager.session.currentStage).isSucceeded()
                    || ((EqCommand) manager.session.currentStage).hasFailed())
            {
                manager.updateState();
                EqDeviceSession session = manager.session;
                // poll returns null on an empty queue, which selects the completion branch below.
                session.currentStage = (PeqStage) session.stageQueue.poll();

                if (manager.session.currentStage != null)
                {
                    ((EqCommand) manager.session.currentStage).start();
                } else {
                    manager.logger.d("LorvevelPeqMgr", "unlockScheduler()");
                    manager.host.unlockScheduler("LorvevelPEQ");
                    manager.txScheduler.complete(manager.scheduledData);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            // Any exception, including a ClassCastException when a stage is not an EqCommand, is
            // logged and the scheduled data is aborted. The packet still counts as handled.
            manager.logger.e(e);
            manager.txScheduler.abort(manager.scheduledData);

            return true;
        } finally {
            if (locked) manager.lock.unlock();
        }
    }
}
