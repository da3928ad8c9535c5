/*
 * Creates on demand a holder around the SavedShortcutRepository read from the DataScope's
 * getAnalyticsHolder value. Kind 0 gives ShortcutsRepositoryHolder, 1 gives RepositoryHolder, and
 * any other kind gives ShortcutsRepositoryWrapper. Each call builds a new holder.
 */
package app.di11;

import kotlin.jvm.functions.Function0;
import app.quaridex.cache.SavedShortcutRepository;
import voicecontrol.factory.RepositoryHolder;
import voicecontrol.factory.ShortcutsRepositoryHolder;
import voicecontrol.factory.ShortcutsRepositoryWrapper;

public final class AdapterFactory implements Function0<Object> {
    public final int kind;
    public final DataScope owner;

    public AdapterFactory(DataScope dataScope, int i) {
        this.kind = i;
        this.owner = dataScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If the held value is not a SavedShortcutRepository, the cast throws
                // ClassCastException.
                return new ShortcutsRepositoryHolder((SavedShortcutRepository) this.owner.getAnalyticsHolder().getValue());
            case 1:
                return new RepositoryHolder((SavedShortcutRepository) this.owner.getAnalyticsHolder().getValue());
            default:
                return new ShortcutsRepositoryWrapper((SavedShortcutRepository) this.owner.getAnalyticsHolder().getValue());
        }
    }
}
