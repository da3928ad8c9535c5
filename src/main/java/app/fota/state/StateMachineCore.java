package app.fota.state;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import statelog.LogRecords;
import statemachine.MachineState;

/**
 * The handler that runs a hierarchical state machine on its looper thread. States are kept in a
 * stack (stateInfos, top at currentIndex): a message goes to the top state first and up the parent
 * chain until one handles it. transitionTo() only records the target; after the message the
 * handler exits the states below the common ancestor, enters the new ones and moves deferred
 * messages to the front of the queue. The first message (what -2, obj handlerToken) enters the
 * initial stack built by the owner.
 */
public final class StateMachineCore extends Handler {
    public static final Object LOCK = new Object();
    /** obj of the start message that completes construction. */
    public static final Object handlerToken = new Object();

    public boolean debug;
    public boolean initialized;
    public LogRecords records = new LogRecords();
    /** Index of the current (top) state in stateInfos; -1 while empty. */
    public int currentIndex = -1;
    public RootState haltingState;
    public UnhandledState quittingState;
    public HashMap<MachineState, StateInfo> stateInfo = new HashMap<>();
    public boolean transitionInProgress;
    public ArrayList<Message> deferredMessages = new ArrayList<>();
    public FotaStateMachine stateMachine;
    public MachineState initialState;
    public MachineState destState;
    public StateInfo[] stateInfos;
    public StateInfo[] tempStateStack;
    public int tempStateStackCount;

    public StateMachineCore(Looper looper) {
        super(looper);
    }

    public final StateInfo addState(MachineState state) {
        return addState(state, null);
    }

    public final StateInfo addState(MachineState state, MachineState parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = stateInfo.get(parent);
            if (parentInfo == null) {
                parentInfo = addState(parent, null);
            }
        }
        StateInfo info = stateInfo.get(state);
        if (info == null) {
            info = new StateInfo();
            stateInfo.put(state, info);
        }
        if (info.parent != null && info.parent != parentInfo) {
            throw new RuntimeException("state already added");
        }
        info.state = state;
        info.parent = parentInfo;
        info.active = false;
        return info;
    }

    public final void transitionTo(MachineState dest) {
        this.destState = dest;
    }

    /**
     * Copies the temporary stack (deepest state first) onto the state stack above currentIndex
     * and returns the index of the first state copied, the first one to enter.
     */
    public final int moveTempToStateStack() {
        int startingIndex = currentIndex + 1;
        int i = tempStateStackCount - 1;
        int j = startingIndex;
        while (i >= 0) {
            stateInfos[j] = tempStateStack[i];
            j++;
            i--;
        }
        currentIndex = j - 1;
        return startingIndex;
    }

    @Override
    public final void handleMessage(Message msg) {
        MachineState processed = null;
        if (initialized) {
            processed = processMsg(msg);
        } else if (msg.what == -2 && msg.obj == handlerToken) {
            initialized = true;
            invokeEnterMethods(0);
        } else {
            throw new RuntimeException("StateMachine.handleMessage: the start method not called, received msg: " + msg);
        }
        performTransitions(processed, msg);
    }

    private MachineState processMsg(Message msg) {
        if (currentIndex < 0) {
            return null;
        }
        StateInfo cur = stateInfos[currentIndex];
        while (!cur.state.processMessage(msg)) {
            cur = cur.parent;
            if (cur == null) {
                if (stateMachine != null && stateMachine.logger != null) {
                    stateMachine.logger.d(stateMachine.name, "unhandledMessage: what=" + msg.what);
                }
                return null;
            }
        }
        return cur.state;
    }

    private void performTransitions(MachineState processed, Message msg) {
        MachineState orgState = currentIndex >= 0 ? stateInfos[currentIndex].state : null;
        if (msg.obj != handlerToken) {
            records.add(new ForwardingTimeline(msg.what, processed, orgState, destState));
        }
        MachineState dest = destState;
        while (dest != null) {
            destState = null;
            StateInfo common = setupTempStateStackWithStatesToEnter(dest);
            transitionInProgress = true;
            invokeExitMethods(common);
            int start = moveTempToStateStack();
            invokeEnterMethods(start);
            transitionInProgress = false;
            moveDeferredMessagesToFront();
            dest = destState;
        }
    }

    private StateInfo setupTempStateStackWithStatesToEnter(MachineState dest) {
        tempStateStackCount = 0;
        StateInfo cur = stateInfo.get(dest);
        do {
            tempStateStack[tempStateStackCount++] = cur;
            cur = cur.parent;
        } while (cur != null && !cur.active);
        return cur;
    }

    private void invokeExitMethods(StateInfo common) {
        while (currentIndex >= 0 && stateInfos[currentIndex] != common) {
            StateInfo info = stateInfos[currentIndex];
            info.state.exit();
            info.active = false;
            currentIndex--;
        }
    }

    private void invokeEnterMethods(int start) {
        for (int i = start; i <= currentIndex; i++) {
            stateInfos[i].active = true;
        }
        for (int i = start; i <= currentIndex; i++) {
            stateInfos[i].state.enter();
        }
    }

    private void moveDeferredMessagesToFront() {
        for (int i = deferredMessages.size() - 1; i >= 0; i--) {
            sendMessageAtFrontOfQueue(deferredMessages.get(i));
        }
        deferredMessages.clear();
    }
}
