/*
 * Implements eight FOTA states in one class, selected by stateId. enter() starts the step's work
 * through the shared FotaManager: queries, connecting the partner, or starting FOTA.
 * processMessage() advances the machine when a stage message (what 16 with a TwsConnectionStage
 * obj) names the step it waits for. Each transition first stores an exit id, which
 * BaseState.exit() sends on leaving, and until then messages are deferred. Every state but
 * IdleState accepts Finish and goes to finishState. Flags such as isTwsResume, isAgentReconnect
 * and isPartnerExisting live on FotaStateMachine and are read and written here.
 */
package app.fota.state;

import android.os.Message;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.physical.gatt.GattController;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import fota2.FotaManager;
import fota2.FotaStatus2;
import fota2.PartnerHostStateListener;
import role.FotaRole;
import app.fota5.TwsConnectionStage;

public final class FotaState extends BaseState {
    // Selects which of the FOTA states this instance implements
    public final int stateId;
    public final FotaStateMachine owner;

    public FotaState(FotaStateMachine owner, int id) {
        super(owner);
        this.stateId = id;
        this.owner = owner;
        // Ids 1 to 7 get their own names. Every other id, 0 included, falls to the default and is
        // named AgentFotaState, matching case 0 in enter() and processMessage().
        switch (id) {
            case 1:
                this.name = "AgentQueryState";
                break;
            case 2:
                this.name = "ConnectLeaPartnerState";
                break;
            case 3:
                this.name = "FinalState";
                break;
            case 4:
                this.name = "IdleState";
                break;
            case 5:
                this.name = "PartnerFotaState";
                break;
            case 6:
                this.name = "PartnerQueryState";
                break;
            case 7:
                this.name = "ReconnectionState";
                break;
            default:
                this.name = "AgentFotaState";
        }
    }

    @Override
    public void enter() {
        // Each case calls super.enter() first, so exitMessageId is back at -1 before the state
        // does its work.
        switch (stateId) {
            case 0: {
                super.enter();
                // The current host's GattController gets priority 2 and then 0 before the transfer
                // starts, the same pair of calls made by PartnerFotaState and the agent side of
                // AgentCommitState.
                FotaStateMachine machine = this.owner;
                ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(2);
                ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(0);
                // roleSwitchPending is cleared here, while PartnerFotaState sets it to true before
                // its own startFota().
                FotaManager manager = machine.fotaManager;
                manager.roleSwitchPending = false;
                if (machine.isAgent) {
                    LorvevelLogger logger = manager.logger;
                    ReentrantLock lock = manager.fotaLock;
                    boolean locked = false;
                    try {
                        // tryLock() takes a free lock at once; otherwise the thread waits up to
                        // 5000 ms. If the lock is still held after that, nothing is started or
                        // logged, and the state just waits for stage messages. An interrupt during
                        // the wait goes to the catch block.
                        if (lock.tryLock() || lock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                            locked = true;
                            // With no file path the transfer is not started and fotaStarted is
                            // left unchanged; only a debug line records it.
                            String filePath = manager.filePath;
                            if (filePath != null) {
                                manager.fotaStarted = true;
                                manager.startFotaWithFile(filePath, manager.fotaSettings, FotaManager.defaultFotaOption);
                            } else {
                                logger.d("LorvevelLeaFotaMgr", "state = Both mFilePath and mBinayFile are null!");
                            }
                        }
                    } catch (Exception ex) {
                        logger.e(ex);
                    } finally {
                        // locked guards the unlock, so a failed or timed-out tryLock never calls
                        // unlock on a lock this thread does not hold, which would throw
                        // IllegalMonitorStateException.
                        if (locked) {
                            lock.unlock();
                        }
                    }
                } else {
                    // The non-agent side starts with startFota() and needs neither fotaLock nor a
                    // file path.
                    manager.startFota();
                }
                return;
            }
            case 1: {
                super.enter();
                FotaStateMachine machine = this.owner;
                // The agent uses queryTwsInfo() and a non-agent uses queryInfo(); FinalState makes
                // the same choice on entry.
                if (machine.isAgent) {
                    machine.fotaManager.queryTwsInfo();
                } else {
                    machine.fotaManager.queryInfo();
                }
                return;
            }
            case 2: {
                super.enter();
                FotaManager manager = this.owner.fotaManager;
                LorvevelLogger logger = manager.logger;
                // connectLock is separate from fotaLock and has a shorter 3000 ms wait. If the
                // wait times out, the connection attempt is skipped and no status is reported.
                ReentrantLock lock = manager.connectLock;
                boolean locked = false;
                try {
                    if (lock.tryLock() || lock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                        locked = true;
                        logger.d("LorvevelLeaFotaMgr", "function = connectLeaPartnerDevice");
                        // The map is only passed to linker.connect(); for a partner that is
                        // already connected, the listener is attached directly instead.
                        HashMap<String, HostStateListener> listeners = new HashMap<>();
                        PartnerHostStateListener listener = manager.partnerHostStateListener;
                        listeners.put("LorvevelLeaFotaMgr", listener);
                        // An existing link to partnerAddress is reused. Its state and data
                        // listeners are cleared before this manager's listeners are added, then
                        // the connection is refreshed and PartnerConnect is notified, the stage
                        // this state's processMessage() moves on from.
                        if (manager.linker.isConnected(manager.partnerAddress)) {
                            (manager.partnerHost = manager.linker.getHost(manager.partnerAddress)).clearAllHostStateListener();
                            manager.partnerHost.addHostStateListener("LorvevelLeaFotaMgr", listener);
                            manager.partnerHost.clearAllHostDataListener();
                            manager.partnerHost.addHostDataListener("LorvevelLeaFotaMgr", manager.partnerHostDataListener);
                            manager.refreshConnection();
                            manager.notifyStage(TwsConnectionStage.PartnerConnect);
                        } else {
                            manager.partnerHost = manager.linker.connect(new GattLinkParam(manager.partnerAddress), listeners);
                        }
                        // A null host is reported; an exception from connect is logged and reported.
                        if (manager.partnerHost == null) {
                            manager.reportStatus(FotaStatus2.ABNORMALLY_DISCONNECTED);
                        }
                    }
                } catch (Exception ex) {
                    logger.e(ex);
                    manager.reportStatus(FotaStatus2.ABNORMALLY_DISCONNECTED);
                } finally {
                    if (locked) {
                        lock.unlock();
                    }
                }
                return;
            }
            case 3: {
                super.enter();
                this.exitMessageId = -1;
                FotaStateMachine machine = this.owner;
                if (machine.isAgent) {
                    machine.fotaManager.queryTwsInfo();
                } else {
                    machine.fotaManager.queryInfo();
                }
                return;
            }
            case 4: {
                super.enter();
                FotaStateMachine machine = this.owner;
                // Only the agent sets its role on entering IdleState; a non-agent's role is not
                // touched here.
                if (machine.isAgent) {
                    machine.fotaManager.setRole(FotaRole.AGENT);
                }
                return;
            }
            case 5: {
                super.enter();
                FotaStateMachine machine = this.owner;
                ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(2);
                ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(0);
                FotaManager manager = machine.fotaManager;
                // roleSwitchPending is set to true before startFota(), unlike AgentFotaState and
                // AgentCommitState, which clear it.
                manager.roleSwitchPending = true;
                manager.startFota();
                return;
            }
            case 6: {
                super.enter();
                FotaStateMachine machine = this.owner;
                // PartnerQueryState always takes the PARTNER role, whatever isAgent holds, then
                // queries its own info.
                machine.fotaManager.setRole(FotaRole.PARTNER);
                machine.fotaManager.queryInfo();
                return;
            }
            // Covers id 7 (ReconnectionState) and any id not listed above; entry only logs and
            // resets exitMessageId.
            default:
                super.enter();
        }
    }

    @Override
    public final boolean processMessage(Message msg) {
        // Every case follows one pattern. It locks on this state and defers the message if a
        // transition is already pending (exitMessageId above 0). Otherwise it matches what 16 plus
        // a TwsConnectionStage by identity, stores the exit id and calls transitionTo. All
        // messages, matched or not, return true. A pending Finish stores 0, which does not trigger
        // deferral.
        switch (stateId) {
            case 0:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentFotaState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentFotaState _exitMsgID:" + this.exitMessageId);
                    } else {
                        int what = msg.what;
                        // On AgentFota the agent sets priority 2 and moves to partnerFotaState
                        // with exit id 3. A non-agent goes straight to agentCommitState with exit
                        // id 6.
                        if (what == 16 && msg.obj == TwsConnectionStage.AgentFota) {
                            FotaStateMachine machine = this.owner;
                            if (machine.isAgent) {
                                ((GattController) machine.fotaManager.host.getPhysical()).setConnectionPriority(2);
                                this.exitMessageId = 3;
                                machine = this.owner;
                                machine.transitionTo(machine.partnerFotaState);
                            } else {
                                this.exitMessageId = 6;
                                machine = this.owner;
                                machine.transitionTo(machine.agentCommitState);
                            }
                        } else if (what == 16 && msg.obj == TwsConnectionStage.PartnerFota) {
                            // The log shows the value from before this message. PartnerFota then
                            // sets isTwsResume, which lets AgentCommitState leave on
                            // AgentDisconnect alone.
                            this.owner.logger.d("LorvevelLeaFotaStateMachine", "mIsTwsResume:" + this.owner.isTwsResume);
                            this.owner.isTwsResume = true;
                            this.exitMessageId = 6;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.agentCommitState);
                        } else if (what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentFotaState msg HANDLED");
                    }
                }
                return true;
            case 1:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentQueryState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentQueryState _exitMsgID:" + this.exitMessageId);
                    } else {
                        int what = msg.what;
                        // AgentQuery leads to the partner connection with exit id 2. AgentFota
                        // skips ahead to partnerFotaState with exit id 3, but only on the agent; a
                        // non-agent ignores it.
                        if (what == 16 && msg.obj == TwsConnectionStage.AgentQuery) {
                            this.exitMessageId = 2;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.connectLeaPartnerState);
                        } else if (what == 16 && msg.obj == TwsConnectionStage.AgentFota) {
                            if (this.owner.isAgent) {
                                this.exitMessageId = 3;
                                FotaStateMachine machine = this.owner;
                                machine.transitionTo(machine.partnerFotaState);
                            }
                        } else if (what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "AgentQueryState msg HANDLED");
                    }
                }
                return true;
            case 2:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "ConnectLeaPartnerState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "ConnectLeaPartnerState _exitMsgID:" + this.exitMessageId);
                    } else {
                        int what = msg.what;
                        // PartnerConnect moves to partnerQueryState with exit id 4, the same id
                        // PartnerQueryState uses for its move to agentFotaState.
                        if (what == 16 && msg.obj == TwsConnectionStage.PartnerConnect) {
                            this.exitMessageId = 4;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.partnerQueryState);
                        } else if (what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "ConnectLeaPartnerState msg HANDLED");
                    }
                }
                return true;
            case 3:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "FinalState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "FinalState _exitMsgID:" + this.exitMessageId);
                    } else {
                        // FinalState reacts only to Finish; any other message is logged and
                        // dropped.
                        if (msg.what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "FinalState msg HANDLED");
                    }
                }
                return true;
            case 4:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "IdleState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "IdleState _exitMsgID:" + this.exitMessageId);
                    } else {
                        // IdleState starts the flow on Initialize with exit id 1 and ignores
                        // everything else, Finish included.
                        if (msg.what == 16 && msg.obj == TwsConnectionStage.Initialize) {
                            this.exitMessageId = 1;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.agentQueryState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "IdleState msg HANDLED");
                    }
                }
                return true;
            case 5:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "PartnerFotaState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "PartnerFotaState _exitMsgID:" + this.exitMessageId);
                    } else {
                        int what = msg.what;
                        // PartnerFota sets the connection priority to 2, without the reset to 0
                        // done on entry, and moves to agentCommitState with exit id 6.
                        if (what == 16 && msg.obj == TwsConnectionStage.PartnerFota) {
                            ((GattController) this.owner.fotaManager.host.getPhysical()).setConnectionPriority(2);
                            this.exitMessageId = 6;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.agentCommitState);
                        } else if (what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "PartnerFotaState msg HANDLED");
                    }
                }
                return true;
            case 6:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "PartnerQueryState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "PartnerQueryState _exitMsgID:" + this.exitMessageId);
                    } else {
                        int what = msg.what;
                        // PartnerQuery hands over to agentFotaState with exit id 4.
                        if (what == 16 && msg.obj == TwsConnectionStage.PartnerQuery) {
                            this.exitMessageId = 4;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.agentFotaState);
                        } else if (what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "PartnerQueryState msg HANDLED");
                    }
                }
                return true;
            default:
                synchronized (this) {
                    this.owner.logger.d("LorvevelLeaFotaStateMachine", "ReconnectionState message: " + msg.what);
                    if (this.exitMessageId > 0) {
                        this.owner.deferMessage(msg);
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "ReconnectionState _exitMsgID:" + this.exitMessageId);
                    } else {
                        this.owner.logger.d("LorvevelLeaFotaStateMachine",
                                "ReconnectionState mIsPartnerExisting:" + this.owner.isPartnerExisting);
                        int what = msg.what;
                        // AgentReconnect records the reconnect and clears isPartnerExisting. A
                        // non-agent then leaves for finalState at once with exit id 8, while an
                        // agent waits for CheckConnectedRolePass.
                        if (what == 16 && msg.obj == TwsConnectionStage.AgentReconnect) {
                            FotaStateMachine machine = this.owner;
                            machine.isAgentReconnect = true;
                            machine.isPartnerExisting = false;
                            machine.logger.d("LorvevelLeaFotaStateMachine", "ReconnectionState mIsAgentReconnect = true");
                            this.owner.logger.d("LorvevelLeaFotaStateMachine",
                                    "ReconnectionState reset mIsPartnerExisting = false");
                            if (!this.owner.isAgent) {
                                this.exitMessageId = 8;
                                machine = this.owner;
                                machine.transitionTo(machine.finalState);
                            }
                        } else if (what == 16 && msg.obj == TwsConnectionStage.AgentDisconnect) {
                            FotaStateMachine machine = this.owner;
                            machine.isAgentReconnect = false;
                            machine.logger.d("LorvevelLeaFotaStateMachine", "ReconnectionState mIsAgentReconnect = false");
                        } else if (what == 16 && msg.obj == TwsConnectionStage.CheckConnectedRolePass) {
                            FotaStateMachine machine = this.owner;
                            // All four flags must be true. AgentReconnect resets isPartnerExisting
                            // to false, so setPartnerExisting(true) has to come after it. For
                            // example: AgentReconnect, then setPartnerExisting(true), then
                            // CheckConnectedRolePass with isRolePassed true moves to finalState
                            // with exit id 8.
                            if (machine.isAgent && machine.isPartnerExisting && machine.isAgentReconnect
                                    && machine.isRolePassed) {
                                this.exitMessageId = 8;
                                machine = this.owner;
                                machine.transitionTo(machine.finalState);
                            }
                        } else if (what == 16 && msg.obj == TwsConnectionStage.Finish) {
                            this.exitMessageId = 0;
                            FotaStateMachine machine = this.owner;
                            machine.transitionTo(machine.finishState);
                        }
                        this.owner.logger.d("LorvevelLeaFotaStateMachine", "ReconnectionState msg HANDLED");
                    }
                }
                return true;
        }
    }
}
