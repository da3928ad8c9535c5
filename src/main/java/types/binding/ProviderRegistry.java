/*
 * Keeps one shared default LoadPath, built once when the class loads from Object types and a
 * single DecodePath that has an empty decoder list and a UnitTranscoder. Each instance also has
 * its own empty ArrayMap cache and an AtomicReference holder.
 */
package types.binding;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


public final class ProviderRegistry {

    public static final LoadPath defaultProvider;
    public final ArrayMap cache = new ArrayMap(0);
    /**
     * The holder starts out holding null.
     */
    public final AtomicReference holder = new AtomicReference<>();

    static {
        List list = Collections.emptyList();
        DecodePath entry = new DecodePath(Object.class, Object.class, Object.class, list, new UnitTranscoder(), null);
        defaultProvider = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(entry), null);
    }
}
