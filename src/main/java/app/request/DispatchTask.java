/*
 * Runnable that forwards one payload to a request's listener. kind chooses the callback: 0 for
 * progress, 1 for error and any other value for complete.
 */
package app.request;

public final class DispatchTask implements Runnable
{
    public final int kind;
    public final Request2 request;
    public final Object payload;

    public DispatchTask(Request2 request, Object payload, int kind)
    {
        this.kind = kind;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public void run()
    {
        switch (this.kind)
        {
            case 0:
                Request2.dispatchProgress(this.request, this.payload);
                return;
            case 1:
                Request2.dispatchError(this.request, this.payload);
                return ;
            default:
                // Request2.onComplete builds its tasks with kind 2, and they end up here.
                Request2.dispatchComplete(this.request, this.payload);
        }
    }
}
