/*
 * Adapts two callback interfaces onto one object whose behavior depends on the type given at
 * construction. As a command callback, type 0 copies the owner's gesture list into its device list
 * and hands a gesture status message straight to the request's status callback. Every other type
 * completes the owner's flow with the group chat volume list stored in the request parameters.
 * Both do nothing unless enabled is set. As the other callback handler, it forwards the context
 * string, owner device, enabled flag and supplied listener to RcspEventListenerManager.
 */
package app.lorvevel.control;

import app.dispatch.LogBuilder;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.message.LorvevelGestureMsg;
import com.lorvevel.sdk.api.message.LorvevelGroupChatVolumeSetting;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import gesture.GestureInfo;

import java.util.List;

public final class CallbackDispatcher implements nvkey.CommandCallback2, com.jieli.bluetooth.tool.callback.CbBasicHelper.ICallbackHandler {
    /**
     * Selects the branch in onResponse: 0 gets gesture handling and any other value gets group
     * chat volume completion.
     */
    public final int type;
    public final Object owner;
    /**
     * When false, onResponse does nothing at all, while onCallback still forwards it unchanged.
     */
    public final boolean enabled;
    /**
     * onResponse casts this to FotaRequest but onCallback casts it to String, so an instance only
     * works in the role its context matches.
     */
    public final Object context;
    public CallbackDispatcher(final int type, final Object owner, final Object context, final boolean enabled){
        this.type = type;
        this.owner = owner;
        this.context = context; this.enabled = enabled;
    }
    @Override
    public void onResponse(final nvkey.CommandBuilder2 res) {
        switch(type){
            case 0:{
                final FotaRequest req = (FotaRequest) context;
                final LorvevelDeviceControlImpl self = (LorvevelDeviceControlImpl) owner;
                final LorvevelLogger log = self.logger2;
                if(enabled){
                    final List<GestureInfo> gestures = self.deviceList;
                    try {
                        boolean flag = false;
                        // Clearing first makes the device list an exact copy of the gesture list
                        // instead of growing with each response.
                        gestures.clear();
                        for (int i = 0; i < self.gestureList.size(); i++) {
                            gestures.add((GestureInfo) self.gestureList.get(i));
                        }
                        final LorvevelGestureMsg msg = new LorvevelGestureMsg(self.convertGestureSettings(self.gestureList));
                        msg.setMessageId(LorvevelMessageID.DYNAMIC_LR_GESTURE_STATUS);
                        final LorvevelStatusCode code = LorvevelStatusCode.STATUS_SUCCESS;
                        // The result goes to the request's status callback directly, not through
                        // completeFlow; with no callback set, only a log line is written.
                        if (req.statusCallback != null) {
                            req.statusCallback.onResult(code, msg);
                            flag = true;
                        }
                        if (!flag) {
                            log.i(self.tag, "ResultUpdate is null, it is old architecture flow.");
                        }
                    } catch (Exception e) {
                        LogBuilder.reportFailure(log, e, self, req);
                    }
                }
                break;
            }
            default:{
                final FotaRequest req = (FotaRequest) context;
                final LorvevelDeviceControlImpl self = (LorvevelDeviceControlImpl) owner;
                if(enabled){
                    try {
                        // The result is the list the request was created with, not anything read
                        // from the response.
                        self.completeFlow(req, (byte) 0, (List<LorvevelGroupChatVolumeSetting>)
                                req.params.get("KEY_GROUP_CHAT_VOLUME_CONTROL"));
                    } catch (Exception fault) {
                        LogBuilder.reportFailure(self.logger2, fault, self, req);
                    }
                }
                break;
            }
        }
    }
    @Override
    public void onCallback(final Object ref2) {
        final String keyName = (String)context;
        final com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener listener = (com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener) ref2;
        // In this role owner is a BluetoothDevice, not the device control object that onResponse
        // expects.
        final android.bluetooth.BluetoothDevice btDevice = (android.bluetooth.BluetoothDevice) owner;
        com.jieli.bluetooth.tool.callback.RcspEventListenerManager.a(btDevice, enabled, keyName, listener);
    }

}
