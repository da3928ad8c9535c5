/*
 * A zero-argument factory over a StreamsDatabase_Impl that builds a DAO set chosen by kind. Kind 0
 * yields PrimaryDaoSet, and every other value, negative ones included, yields SecondaryDaoSet.
 */
package app.db2;

import kotlin.jvm.functions.Function0;

import com.rentenia.feature.bravonix.data.db.StreamsDatabase_Impl;

public final class DaoProvider implements Function0 {
    // Selects which DAO set invoke() creates
    public final int kind;
    public final StreamsDatabase_Impl database;

    public DaoProvider(StreamsDatabase_Impl streamsDatabase_Impl, int kind) {
        this.kind = kind;
        this.database = streamsDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StreamsDatabase_Impl streamsDatabase_Impl = this.database;
        // Each call constructs a new set object around the same database, so repeated invoke calls
        // return distinct instances.
        switch (kind) {
            case 0:
                return new PrimaryDaoSet(streamsDatabase_Impl);
            default:
                return new SecondaryDaoSet(streamsDatabase_Impl);
        }
    }
}
