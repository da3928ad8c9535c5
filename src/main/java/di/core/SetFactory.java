/*
 * On each get, builds a new read-only set from suppliers of single elements and suppliers of whole
 * collections. It first calls each collection supplier and adds their sizes to the single-element
 * count to size the HashSet. It then adds the single elements followed by the collection members,
 * and duplicates collapse into one entry.
 */
package di.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SetFactory implements Supplier {
    public static final int EMPTY_SIZE = 0;
    public final List collectionProviders;
    public final List providers;

    static {
        InstanceFactory.of(Collections.emptySet());
    }

    public SetFactory(List list, List list2) {
        this.providers = list;
        this.collectionProviders = list2;
    }

    @Override
    public final Object get() {
        List list = this.providers;
        int size = list.size();
        List list2 = this.collectionProviders;
        // Each collection is fetched once and kept, so the sizing pass and the adding pass see the
        // same contents.
        ArrayList arrayList = new ArrayList(list2.size());
        int size2 = list2.size();
        for (int i = 0; i < size2; i++) {
            Collection collection = (Collection) ((Supplier) list2.get(i)).get();
            size += collection.size();
            arrayList.add(collection);
        }
        HashSet hashSet = new HashSet(size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE);
        int size3 = list.size();
        for (int i2 = 0; i2 < size3; i2++) {
            Object obj = ((Supplier) list.get(i2)).get();
            // getClass throws NullPointerException on a null element, so get fails instead of
            // adding null.
            obj.getClass();
            hashSet.add(obj);
        }
        int size4 = arrayList.size();
        for (int i3 = 0; i3 < size4; i3++) {
            Iterator it = ((Collection) arrayList.get(i3)).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                hashSet.add(next);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
