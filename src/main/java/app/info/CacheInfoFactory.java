package app.info;

import i.b.b.k.e;
import i.b.b.k.f_2;
import i.b.b.k.v;

import java.util.Set;

public final class CacheInfoFactory implements f_2 {
    public static final CacheInfoFactory INSTANCE = new CacheInfoFactory();

    @Override
    public Object a(e context2) {
        // The context must be a v, or this cast throws ClassCastException.
        Set set = ((v) context2).c(CacheEntry.class);
        // Lazily create the shared store with double-checked locking.
        EntryStore store = EntryStore.INSTANCE;
        if (store == null) {
            synchronized (EntryStore.class) {
                // Read again under the lock so a store built by another thread is reused, not
                // replaced.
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
