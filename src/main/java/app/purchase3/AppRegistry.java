package app.purchase3;

/**
 * The personal-sound store's registry ({@link PurchaseStateHolder#mutex}, also read as
 * {@link PurchaseStateHolder#configHolder}): the role that the holder's callers use of the merged
 * app.media3.AppRegistry (its kind 26). {@link #getStore} hands out the one
 * {@link PurchaseStateHolder} instance, made on first use; {@link #requireConfig} its service
 * container, which must have been set.
 */
public final class AppRegistry {
    public final int kind;

    public AppRegistry(int kind) {
        this.kind = kind;
    }

    public synchronized PurchaseStateHolder getStore() {
        PurchaseStateHolder holder = PurchaseStateHolder.instance;
        if (holder == null) {
            holder = new PurchaseStateHolder();
            PurchaseStateHolder.instance = holder;
        }
        return holder;
    }

    public ServiceContainer requireConfig() {
        ServiceContainer api = getStore().api;
        if (api == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        return api;
    }
}
