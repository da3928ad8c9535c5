/*
 * Builds the streams feature's database, DAOs, repositories, holders, shortcut manager and
 * coroutine scope, choosing one by the id fixed at construction. Each dependency is read through a
 * lazy value on the ServiceLocator, so asking for a holder first resolves the locator's repository
 * value. Each call returns a new object around those shared dependencies.
 */
package app.di9;

import app.bravonix.shortcuts.BravonixShortcutsManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import app.db2.PrimaryDaoSet;
import app.db2.SecondaryDaoSet;
import kotlin.jvm.functions.Function0;
import app.injection.StoreDependencies;
import app.streams.state.EventManagerHolder;
import app.streams.state.EventManagerRef;
import app.streams.state.FavoriteStreamsHolder;
import app.streams.state.LastPlayedStreamHolder;
import app.streams.state.StreamRecordSaver;

import com.rentenia.feature.bravonix.data.db.StreamsDatabase;

import dispatchers.CoroutineDispatchers;

import events2.EventBus;

import favorites.FavoriteStreamsRepository;
import favorites.LastPlayedStreamRepository;

import androidx.room.Room;

public final class StreamsFactory implements Function0 {
    public final int id;
    /**
     * Source of every dependency; each getValue resolves a lazy field, building it on first use
     * and reusing it afterwards.
     */
    public final ServiceLocator locator;

    public StreamsFactory(ServiceLocator serviceLocator, int i) {
        this.id = i;
        this.locator = serviceLocator;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 take their DAOs from the locator's one StreamsDatabase, so both DAOs
                // belong to a single database object.
                return ((StreamsDatabase) this.locator.streamsDatabase.getValue()).getFavoriteStreamDao();
            case 1:
                return ((StreamsDatabase) this.locator.streamsDatabase.getValue()).getLastPlayedStreamDao();
            case 2:
                ServiceLocator serviceLocator = this.locator;
                return new FavoriteStreamsRepository((PrimaryDaoSet) serviceLocator.primaryDaoSet.getValue(), (CoroutineDispatchers) serviceLocator.dispatchers.getValue());
            case 3:
                ServiceLocator serviceLocator2 = this.locator;
                return new LastPlayedStreamRepository((SecondaryDaoSet) serviceLocator2.secondaryDaoSet.getValue(), (CoroutineDispatchers) serviceLocator2.dispatchers.getValue());
            case 4:
                // Ids 4 and 5 wrap the same resolved event bus value.
                return new EventManagerHolder((EventBus) this.locator.eventBus.getValue());
            case 5:
                return new EventManagerRef((EventBus) this.locator.eventBus.getValue());
            case 6:
                return new FavoriteStreamsHolder((FavoriteStreamsRepository) this.locator.favoriteStreamsRepository.getValue());
            case 7:
                return new StreamRecordSaver((FavoriteStreamsRepository) this.locator.favoriteStreamsRepository.getValue());
            case 8:
                return new LastPlayedStreamHolder((LastPlayedStreamRepository) this.locator.lastPlayedStreamRepository.getValue());
            case 9:
                ServiceLocator serviceLocator3 = this.locator;
                // Needs the scope and both repositories, so on a first call it can force all three
                // lazy values to be built.
                return new BravonixShortcutsManager((CoroutineScope) serviceLocator3.coroutineScope.getValue(), (FavoriteStreamsRepository) serviceLocator3.favoriteStreamsRepository.getValue(), (LastPlayedStreamRepository) serviceLocator3.lastPlayedStreamRepository.getValue());
            case 10:
                ServiceLocator serviceLocator4 = this.locator;
                // A new scope per call, with a fresh SupervisorJob so a failed child leaves its
                // siblings running, and the locator's error handler in its context.
                return CoroutineScopeKt.CoroutineScope(((StoreDependencies) serviceLocator4.dispatchers.getValue()).dispatcher.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus(serviceLocator4.errorHandler));
            default:
                // Any id outside 0 to 10 ends up here. The database file name is fixed, so
                // changing it points the app at a different file.
                // The builder's two flags: no migration required, destructive on downgrade too.
                return Room.databaseBuilder(this.locator.getContext(), StreamsDatabase.class, "experience-library-streams").fallbackToDestructiveMigration().build();
        }
    }
}
