/*
 * Reacts to host lifecycle callbacks for a PeqManager. After initialization it switches the host's
 * transport to H4, and after a disconnect it reopens the host when the reopen flag is set. The
 * other callbacks do nothing.
 */
package peq;

import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.transport.AbstractTransport;

public final class PeqStateListener implements HostStateListener
{
    public final PeqManager manager;

    public PeqStateListener(PeqManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onHostInitialized()
    {
        PeqManager mgr = manager;
        mgr.host.changeTransport(AbstractTransport.Type.H4);
    }

    @Override public void onHostConnected()
    {
    }

    @Override
    public void onHostDisconnected()
    {
        PeqManager manager = this.manager;
        // The flag is read once for this log line and again for the decision below.
        manager.logger.d("LorvevelPeqMgr", "onHostDisconnected reopen flag: " + manager.host.getReopenFlag());
        if (manager.host.getReopenFlag())
        {
            manager.host.reopen();
        }
    }

    @Override public void onHostError(int reason)
    {
    }

    @Override public void onHostWaitingConnectable()
    {
    }
}
