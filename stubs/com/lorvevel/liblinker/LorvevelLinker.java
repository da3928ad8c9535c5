// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker;

import android.content.Context;
import android.os.Handler;

import com.lorvevel.liblinker.constant.LinkTypeEnum;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.physical.AbstractPhysical;
import com.lorvevel.liblinker.physical.gatt.GattController;
import com.lorvevel.liblinker.physical.spp.SppController;
import com.lorvevel.liblogger.LorvevelLogger;
import com.rentenia.sdk.android.headset.RpcHeadset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Opens links to headsets and keeps one host per headset address. */
public class LorvevelLinker {
    private static final String TAG = "LorvevelLinker";

    private final Context context;
    private final Handler handler;
    private final Map<String, AbstractHost> hosts = new ConcurrentHashMap<>();
    private final LorvevelLogger logger = LorvevelLogger.getInstance();

    public LorvevelLinker(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Opens the link of linkParam (or reuses the host already made for its address) with the given
     * state listeners. Returns null when the link cannot be opened.
     */
    public final AbstractHost connect(LinkParam linkParam, Map<String, HostStateListener> listeners) {
        if (linkParam == null || linkParam.getLinkAddress() == null) {
            return null;
        }
        String address = linkParam.getLinkAddress();
        AbstractHost host = hosts.get(address);
        if (host == null) {
            // The headset stand-in, when the setting earbuds.headset.rpc names this address, takes the socket's place.
            AbstractPhysical physical = RpcHeadset.raceLinkFor(address, handler);
            if (physical == null) physical = linkParam.getLinkType() == LinkTypeEnum.GATT_LE
                    ? new GattController(context, handler)
                    : new SppController(context, handler);
            host = new LinkHost(linkParam, physical, handler);
            hosts.put(address, host);
        }
        if (listeners != null) {
            for (Map.Entry<String, HostStateListener> e : listeners.entrySet()) {
                host.addHostStateListener(e.getKey(), e.getValue());
            }
        }
        if (host.isOpened()) {
            return host;
        }
        int status = host.open();
        if (status != 0) {
            logger.e(TAG, "open failed: " + address + " status " + status);
            return null;
        }
        return host;
    }

    /** Initializes the opened link of the address. */
    public final void init(String address) {
        AbstractHost host = address == null ? null : hosts.get(address);
        if (host != null) {
            host.init();
        }
    }

    public final void disconnect(String address) {
        AbstractHost host = address == null ? null : hosts.remove(address);
        if (host != null) {
            host.setReopenFlag(false);
            host.close();
            host.getPhysical().destroy();
        }
    }

    public final boolean isConnected(String address) {
        AbstractHost host = address == null ? null : hosts.get(address);
        return host != null && host.isOpened();
    }

    public final AbstractHost getHost(String address) {
        return address == null ? null : hosts.get(address);
    }

    /** Closes every link this linker opened and forgets its hosts. */
    public final void releaseAllResource() {
        for (String address : new ArrayList<>(hosts.keySet())) {
            disconnect(address);
        }
        hosts.clear();
    }

    /** Addresses of the LE links that are open. */
    public final String[] getLEADeviceAddress() {
        List<String> out = new ArrayList<>();
        for (AbstractHost host : hosts.values()) {
            if (host.getLinkParam().getLinkType() == LinkTypeEnum.GATT_LE && host.isOpened()) {
                out.add(host.getLinkAddress());
            }
        }
        return out.toArray(new String[0]);
    }

    private static final class LinkHost extends AbstractHost {
        LinkHost(LinkParam linkParam, AbstractPhysical physical, Handler handler) {
            super(linkParam, physical, handler);
        }
    }
}
