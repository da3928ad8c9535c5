/*
 * Two lazy values in a chain: the first read of valueLazy forces nameLazy, then wraps its
 * RenteniaAppKitDataSource in a repository. Each value is built only once.
 */
package app.di11;

import app.quaridex.cache.RenteniaAppKitRepository;
import kotlin.LazyKt;
import commands.CommandSupplier;
import kotlin.Lazy;
import quaridex.data.RenteniaAppKitDataSource;

public final class LazyHolder {
    public final Lazy nameLazy = LazyKt.lazy(new CommandSupplier(25));
    public final Lazy valueLazy = LazyKt.lazy(() -> new RenteniaAppKitRepository((RenteniaAppKitDataSource) nameLazy.getValue()));
}
