package statelog;

import java.util.List;
import java.util.Vector;

/**
 * Ring buffer of the last processed messages of a state machine (at most maxSize entries; once
 * full, the oldest entry is overwritten and oldestIndex moves on). count is the number of entries
 * ever added. Readers synchronize on the instance.
 */
public final class LogRecords {
    public List<Object> entries = new Vector<>();
    public int maxSize = 20;
    public int oldestIndex = 0;
    public int count = 0;

    public synchronized void add(Object record) {
        count++;
        if (entries.size() < maxSize) {
            entries.add(record);
            return;
        }
        entries.set(oldestIndex, record);
        oldestIndex++;
        if (oldestIndex >= maxSize) {
            oldestIndex = 0;
        }
    }

    public synchronized void clear() {
        entries.clear();
        oldestIndex = 0;
        count = 0;
    }
}
