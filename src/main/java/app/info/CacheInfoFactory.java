/*
 * Component factory that pairs every CacheEntry registered in the container with the process-wide
 * EntryStore and returns a new CacheDescription. It creates that store on first use.
 */
package app.info;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class CacheInfoFactory implements ComponentFactory {
    public static final CacheInfoFactory INSTANCE = new CacheInfoFactory();

    @Override
    public Object create(ComponentContainer context2) {
        Set set = context2.setOf(CacheEntry.class);
        // Lazily create the shared store with double-checked locking.
        EntryStore store = EntryStore.INSTANCE;
        if (store == null) {
            synchronized (EntryStore.class) {
                // Rechecking under the class lock means racing threads create only one store; the
                // volatile field publishes it.
                store = EntryStore.INSTANCE;
                if (store == null) {
                    store = new EntryStore();
                    EntryStore.INSTANCE = store;
                }
            }
        }
        return new CacheDescription(set, store);
    }
}
