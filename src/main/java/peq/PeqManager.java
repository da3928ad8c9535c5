package peq;

import app.lorvevel.mmi.MmiListenerMgr;


import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblogger.LorvevelLogger;

import model.EqUiExtData;

import peq.command.EqCommand;
import peq.command.PeqStage;
import peq.session.EqDeviceSession;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs PEQ operations (load, save, select a PEQ set, ...) on a headset link, one at a time. An
 * operation is a queue of stages: the first is started, each answer goes to the running stage
 * ({@link PeqPacketListener}), and a stage that succeeded starts the next one; the listeners hear
 * when an operation completed or failed. A stage without an answer in time ends the operation
 * (PeqRspTimeoutTask).
 */
public final class PeqManager {
    /** The NV key ids of the PEQ data of the current chip family (set when the PEQ control is made). */
    public static volatile int peqPrimaryId = 62003;
    public static volatile int peqSecondaryId = 62004;
    public static volatile int peqTertiaryId = 62048;

    private static final String TAG = "LorvevelPeqMgr";

    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final AbstractHost host;
    public final MmiListenerMgr listenerMgr;
    /** Guards the session; the packet listener and the timeout task take it (both names, one lock). */
    public final ReentrantLock lock = new ReentrantLock();
    public final ReentrantLock queueLock = lock;
    public final EqDeviceSession session = EqDeviceSession.getInstance();
    /** When set, a failed stage ends the whole operation. */
    public boolean stopOnError = true;
    public String chipName = "";
    public EqUiExtData uiExtData;
    public final OperationScheduler txScheduler = new OperationScheduler();
    /** The operation that runs, or null. */
    public volatile Operation scheduledData;
    public int rspTimeoutMs = 5000;
    public Timer rspTimer;
    public TimerTask rspTimeoutTask;
    public int stagesDone = 0;

    public PeqManager(AbstractHost host, MmiListenerMgr listenerMgr) {
        this.host = host;
        this.listenerMgr = listenerMgr;
        host.addHostDataListener(TAG, new PeqPacketListener(this));
        host.addHostStateListener(TAG, new PeqStateListener(this));
    }

    /** Queues an operation of [type] made of [stages]; it starts when the one before it ended. */
    public void run(PeqCommand type, List<? extends PeqStage> stages) {
        txScheduler.schedule(new Operation(type, stages));
    }

    /** Counts the finished stage of the running operation. */
    public void updateState() {
        PeqStage stage = session.currentStage;
        if (stage == null) {
            return;
        }
        stagesDone++;
        String name = stage instanceof EqCommand ? ((EqCommand) stage).name : stage.getClass().getSimpleName();
        logger.d(TAG, name + " finished, stages done: " + stagesDone);
    }

    public void startRspTimer() {
        synchronized (this) {
            cancelRspTimer();
            rspTimer = new Timer();
            rspTimeoutTask = new PeqRspTimeoutTask(this);
            rspTimer.schedule(rspTimeoutTask, rspTimeoutMs);
        }
    }

    public void cancelRspTimer() {
        synchronized (this) {
            if (rspTimeoutTask != null) {
                rspTimeoutTask.cancel();
                rspTimeoutTask = null;
            }
            if (rspTimer != null) {
                rspTimer.cancel();
                rspTimer = null;
            }
        }
    }

    /** Stops the running operation, drops the queued ones and leaves the link. */
    public void release() {
        cancelRspTimer();
        txScheduler.clear();
        session.reset();
        host.unlockScheduler("LorvevelPEQ");
        host.removeHostDataListener(TAG);
        host.removeHostStateListener(TAG);
    }

    /** A PEQ operation: its kind and its stages. */
    public static final class Operation {
        public final PeqCommand type;
        public final List<? extends PeqStage> stages;

        public Operation(PeqCommand type, List<? extends PeqStage> stages) {
            this.type = type;
            this.stages = stages;
        }
    }

    /** Runs the operations one after another. */
    public final class OperationScheduler {
        private final ArrayDeque<Operation> waiting = new ArrayDeque<>();

        public synchronized void schedule(Operation operation) {
            if (scheduledData == null) {
                begin(operation);
            } else {
                waiting.add(operation);
            }
        }

        /** The running [operation] ended well: the listeners hear it and the next one starts. */
        public synchronized void complete(Operation operation) {
            if (operation == null || operation != scheduledData) {
                return;
            }
            scheduledData = null;
            listenerMgr.notifyStart(operation.type);
            next();
        }

        /** The running [operation] failed: its stages are dropped and the listeners hear it. */
        public synchronized void abort(Operation operation) {
            if (operation == null || operation != scheduledData) {
                return;
            }
            cancelRspTimer();
            session.reset();
            scheduledData = null;
            listenerMgr.notifyEnd(operation.type);
            next();
        }

        public synchronized void clear() {
            waiting.clear();
            scheduledData = null;
        }

        private void next() {
            Operation operation = waiting.poll();
            if (operation != null) {
                begin(operation);
            }
        }

        private void begin(Operation operation) {
            scheduledData = operation;
            stagesDone = 0;
            session.reset();
            session.stageQueue.addAll(operation.stages);
            session.currentStage = session.stageQueue.poll();
            if (session.currentStage == null) {
                complete(operation);
            } else {
                session.currentStage.start();
            }
        }
    }
}
