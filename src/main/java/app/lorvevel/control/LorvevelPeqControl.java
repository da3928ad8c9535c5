package app.lorvevel.control;

import app.lorvevel.eq.EqUiData;
import app.lorvevel.mmi.MmiListenerMgr;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.control.PEQControl;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelIxroVo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

import model.EqUiExtData;

import peq.PeqManager;
import peq.command.PeqCommand;
import peq.command.ReadNvkeyCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * PEQ control of the connected headset. Its requests join the SDK's flow queue (LorvevelSdkManager
 * routes GET_ALL_EQ_SETTINGS..REPLACE_EQ_SETTINGS here); selecting a preset slot is sent to the
 * headset through the PEQ manager (the set-index stage of the chip's PEQ key), and the answer of
 * that operation completes the request. A read asks the headset for its PEQ sets and the running
 * one the same way; the control keeps the slots (their names and bands) and the running slot.
 */
public final class LorvevelPeqControl extends SdkBaseControl implements PEQControl, PeqResultHandler {
    public static final String KEY_EQ_SETTING = "KEY_EQ_SETTING";
    public static final String KEY_EQ_SAVE = "KEY_EQ_SAVE";
    public static final String KEY_EQ_CATEGORY = "KEY_EQ_CATEGORY";

    public final String tag = "LorvevelPEQControl";
    public final LorvevelLogger logger2 = LorvevelLogger.getInstance();
    public final LorvevelSdkManager sdk;
    public final LorvevelDevice lorvevelDevice;
    public final MmiListenerMgr listenerMgr;
    public final PeqManager peqManager;

    /** The preset slots known so far, by category id. */
    private final TreeMap<Integer, LorvevelIxroVo> slots = new TreeMap<>();
    /** The running slot; EQ_OFF_CATEGORY until a slot is selected. */
    private volatile int runningCategory = EQ_OFF_CATEGORY;
    /** The request whose PEQ operation runs, with the setting it writes. */
    private FotaRequest pendingFlow;
    private LorvevelIxroVo pendingSetting;
    /** The reads of a running GET flow: the number of PEQ sets and the running set. */
    private ReadNvkeyCommand setCountRead;
    private ReadNvkeyCommand runningRead;

    public LorvevelPeqControl(LorvevelSdkManager sdk, LorvevelConnector connector) {
        this.sdk = sdk;
        this.lorvevelDevice = connector.device;
        AbstractHost host = connector.linker.getHost(lorvevelDevice.getTargetAddr());
        MmiListenerMgr mgr = new MmiListenerMgr();
        mgr.logger = LorvevelLogger.getInstance();
        mgr.listeners = new ConcurrentHashMap();
        mgr.listeners.put(tag, this);
        this.listenerMgr = mgr;
        this.peqManager = new PeqManager(host, mgr);
    }

    // ---- PEQControl: every call becomes a queued flow ----

    @Override
    public void getAllEqSettings(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getAllEqSettings");
        sdk.addFlow(new FotaRequest(CommandId.GET_ALL_EQ_SETTINGS, LorvevelMessageID.EQ_SETTINGS, listener));
    }

    @Override
    public void getRunningEqSetting(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getRunningEqSetting");
        sdk.addFlow(new FotaRequest(CommandId.GET_RUNNING_EQ_SETTINGS, LorvevelMessageID.EQ_SETTINGS, listener));
    }

    @Override
    public void setEqSetting(LorvevelIxroVo setting, boolean save, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setEqSetting: " + setting);
        sdk.addFlow(new FotaRequest(CommandId.SET_EQ_SETTINGS, LorvevelMessageID.EQ_SETTINGS, settingParams(setting, save), listener));
    }

    @Override
    public void resetEqSetting(int categoryId, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = resetEqSetting: " + categoryId);
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_EQ_CATEGORY, categoryId);
        sdk.addFlow(new FotaRequest(CommandId.RESET_EQ_SETTINGS, LorvevelMessageID.EQ_SETTINGS, params, listener));
    }

    @Override
    public void replaceEqSetting(LorvevelIxroVo setting, boolean save, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = replaceEqSetting: " + setting);
        sdk.addFlow(new FotaRequest(CommandId.REPLACE_EQ_SETTINGS, LorvevelMessageID.EQ_SETTINGS, settingParams(setting, save), listener));
    }

    private static HashMap<String, Object> settingParams(LorvevelIxroVo setting, boolean save) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_EQ_SETTING, setting);
        params.put(KEY_EQ_SAVE, save);
        return params;
    }

    // ---- flow execution (called by LorvevelSdkManager.execFlow under the flow lock) ----

    /**
     * Returns true when the request was taken: it then stays the running flow until its answer
     * (or its failure) completes it.
     */
    @Override
    public boolean handleRequest(FotaRequest flow) {
        logger2.d(tag, "function = execFlow: " + flow.command);
        switch (flow.command) {
            case GET_ALL_EQ_SETTINGS:
            case GET_RUNNING_EQ_SETTINGS:
                startRead(flow);
                return true;
            case SET_EQ_SETTINGS: {
                LorvevelIxroVo setting = (LorvevelIxroVo) flow.params.get(KEY_EQ_SETTING);
                startSelect(flow, setting, setting.getCategoryId());
                return true;
            }
            case RESET_EQ_SETTINGS: {
                int categoryId = (Integer) flow.params.get(KEY_EQ_CATEGORY);
                startSelect(flow, null, categoryId);
                return true;
            }
            case REPLACE_EQ_SETTINGS: {
                LorvevelIxroVo setting = (LorvevelIxroVo) flow.params.get(KEY_EQ_SETTING);
                store(setting);
                completeLater(flow, LorvevelStatusCode.STATUS_SUCCESS, snapshotOf(setting.getCategoryId()), true);
                return true;
            }
            default:
                return false;
        }
    }

    /** Sends the slot selection to the headset; the PEQ manager's answer completes [flow]. */
    private void startSelect(FotaRequest flow, LorvevelIxroVo setting, int categoryId) {
        synchronized (this) {
            pendingFlow = flow;
            pendingSetting = setting != null ? setting : new LorvevelIxroVo(categoryId);
        }
        List<PeqCommand> stages = new ArrayList<>();
        stages.add(new PeqCommand(peqManager, categoryId));
        peqManager.run(peq.PeqCommand.SetPEQGroupIdx, stages);
    }

    /**
     * Reads the headset's PEQ sets (the number of sets, the first byte of the PEQ key) and the
     * running one (the index key the set-index stage writes), one operation each; the answer of the
     * second completes [flow].
     */
    private void startRead(FotaRequest flow) {
        synchronized (this) {
            pendingFlow = flow;
            pendingSetting = null;
            setCountRead = new ReadNvkeyCommand(peqManager, PeqManager.peqPrimaryId);
            runningRead = new ReadNvkeyCommand(peqManager, PeqManager.peqTertiaryId);
        }
        peqManager.run(peq.PeqCommand.GetPEQGroupNum, Collections.singletonList(setCountRead));
        peqManager.run(peq.PeqCommand.GetPEQGroupIdx, Collections.singletonList(runningRead));
    }

    private void store(LorvevelIxroVo setting) {
        synchronized (slots) {
            LorvevelIxroVo slot = slots.get(setting.getCategoryId());
            if (slot == null) {
                slot = new LorvevelIxroVo(setting.getCategoryId());
                slots.put(setting.getCategoryId(), slot);
            }
            if (setting.getName() != null) {
                slot.setName(setting.getName());
            }
            if (setting.getBands() != null) {
                slot.setBands(new ArrayList<>(setting.getBands()));
            }
        }
    }

    /** Every known slot (with the running one and EQ off), or only the running slot. */
    private List<LorvevelIxroVo> snapshot(boolean runningOnly) {
        if (runningOnly) {
            return snapshotOf(runningCategory);
        }
        List<LorvevelIxroVo> list = new ArrayList<>();
        synchronized (slots) {
            if (!slots.containsKey(runningCategory)) {
                list.add(copy(new LorvevelIxroVo(runningCategory)));
            }
            for (LorvevelIxroVo slot : slots.values()) {
                list.add(copy(slot));
            }
        }
        return list;
    }

    private List<LorvevelIxroVo> snapshotOf(int categoryId) {
        LorvevelIxroVo slot;
        synchronized (slots) {
            slot = slots.get(categoryId);
        }
        return Collections.singletonList(copy(slot != null ? slot : new LorvevelIxroVo(categoryId)));
    }

    private LorvevelIxroVo copy(LorvevelIxroVo slot) {
        LorvevelIxroVo out = new LorvevelIxroVo(slot.getCategoryId());
        out.setName(slot.getName());
        out.setBands(slot.getBands() == null ? null : new ArrayList<>(slot.getBands()));
        out.setActive(slot.getCategoryId() == runningCategory);
        return out;
    }

    /**
     * Answers [flow] on the SDK thread (reads through onRead, writes through onChanged and, for a
     * changed running setting, the global listeners), then frees the queue for the next flow.
     */
    private void completeLater(final FotaRequest flow, final LorvevelStatusCode code, final List<LorvevelIxroVo> content, final boolean changed) {
        sdk.handler.post(new Runnable() {
            @Override
            public void run() {
                LorvevelBaseMsg msg = new LorvevelBaseMsg(LorvevelMessageID.EQ_SETTINGS, content);
                LorvevelDeviceListener listener = flow.listener;
                if (listener != null) {
                    if (changed) {
                        listener.onChanged(code, msg);
                    } else {
                        listener.onRead(code, msg);
                    }
                }
                // A new running setting (set or reset) also goes to the global listeners.
                if (changed && code == LorvevelStatusCode.STATUS_SUCCESS && flow.command != CommandId.REPLACE_EQ_SETTINGS) {
                    LorvevelBaseMsg push = new LorvevelBaseMsg(LorvevelMessageID.EQ_SETTINGS, content);
                    push.setPush(true);
                    dispatchChanged(code, push);
                }
                finishFlow(flow);
            }
        });
    }

    /** Clears the running flow when it is still [flow] and starts the next one. */
    private void finishFlow(FotaRequest flow) {
        try {
            if (sdk.flowLock.tryLock() || sdk.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                try {
                    if (sdk.runningFlow == flow) {
                        sdk.runningFlow = null;
                    }
                } finally {
                    sdk.flowLock.unlock();
                }
            }
        } catch (InterruptedException e) {
            logger2.e(e);
        }
        sdk.runNextFlow();
    }

    // ---- PeqResultHandler: outcome of the PEQ manager's operations ----

    @Override
    public void onActionCompleted(peq.PeqCommand command) {
        logger2.d(tag, "function = onActionCompleted: " + command);
        if (command == peq.PeqCommand.GetPEQGroupNum) {
            return;
        }
        FotaRequest flow;
        LorvevelIxroVo setting;
        synchronized (this) {
            flow = pendingFlow;
            setting = pendingSetting;
            pendingFlow = null;
            pendingSetting = null;
        }
        if (flow != null && command == peq.PeqCommand.GetPEQGroupIdx) {
            synchronized (slots) {
                for (int i = 1; i <= (setCountRead.value[0] & 0xFF); i++) {
                    if (!slots.containsKey(i)) {
                        slots.put(i, new LorvevelIxroVo(i));
                    }
                }
            }
            runningCategory = runningRead.value[0] & 0xFF;
            completeLater(flow, LorvevelStatusCode.STATUS_SUCCESS, snapshot(flow.command == CommandId.GET_RUNNING_EQ_SETTINGS), false);
            return;
        }
        if (flow == null || setting == null) {
            return;
        }
        store(setting);
        if (flow.command == CommandId.RESET_EQ_SETTINGS) {
            synchronized (slots) {
                // The factory bands are the headset's own: the app-side bands are dropped.
                slots.get(setting.getCategoryId()).setBands(null);
            }
        }
        runningCategory = setting.getCategoryId();
        completeLater(flow, LorvevelStatusCode.STATUS_SUCCESS, snapshotOf(setting.getCategoryId()), true);
    }

    @Override
    public void onActionError(peq.PeqCommand command) {
        logger2.d(tag, "function = onActionError: " + command);
        failPending(LorvevelStatusCode.STATUS_FAIL);
    }

    @Override
    public void onLoadPeqUiData(EqUiData uiData) {
        logger2.d(tag, "function = onLoadPeqUiData: " + (uiData == null ? 0 : uiData.data.length) + " bytes");
    }

    @Override
    public void onLoadPeqUiExtData(EqUiExtData uiExtData) {
        logger2.d(tag, "function = onLoadPeqUiExtData: " + uiExtData);
    }

    @Override
    public void onResponseTimeout(String message) {
        logger2.d(tag, "function = onResponseTimeout: " + message);
        failPending(LorvevelStatusCode.STATUS_TIMEOUT);
    }

    private void failPending(LorvevelStatusCode code) {
        FotaRequest flow;
        LorvevelIxroVo setting;
        synchronized (this) {
            flow = pendingFlow;
            setting = pendingSetting;
            pendingFlow = null;
            pendingSetting = null;
        }
        if (flow != null) {
            completeLater(flow, code, snapshotOf(setting == null ? runningCategory : setting.getCategoryId()), setting != null);
        }
    }
}
