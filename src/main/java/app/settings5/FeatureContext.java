/*
 * Immutable holder that groups a Job, a CoroutineScope and a DataStore, with value equality over
 * all three fields.
 */
package app.settings5;

import androidx.datastore.core.DataStore;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FeatureContext {

    public final Job job;
    public final CoroutineScope scope;
    public final DataStore dataStore;

    /**
     * The parameters map in order to job, scope and dataStore. None is checked, and a null one
     * makes equals and hashCode throw NullPointerException.
     */
    public FeatureContext(Job sessionManager2, CoroutineScope restartingScope, DataStore dataStoreHandle) {
        this.job = sessionManager2;
        this.scope = restartingScope;
        this.dataStore = dataStoreHandle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureContext)) {
            return false;
        }
        FeatureContext other = (FeatureContext) obj;
        Job otherJob = other.job;
        if (!this.job.equals(otherJob)) {
            return false;
        }
        if (!this.scope.equals(other.scope)) {
            return false;
        }
        DataStore otherDataStore = other.dataStore;
        if (!this.dataStore.equals(otherDataStore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: field hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026. Each part comes from a
        // field's own hashCode, so objects that equals accepts share a hash.
        int hash = this.job.hashCode() * 31;
        int hash1 = (hash + this.scope.hashCode()) * 31;
        return hash1 + this.dataStore.hashCode();
    }

    @Override
    public final String toString() {
        return "FeatureContext(job=" + this.job + ", scope=" + this.scope + ", dataStore=" + this.dataStore + ")";
    }
}
