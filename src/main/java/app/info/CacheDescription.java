/*
 * Describes cache contents as text. The entries passed to the constructor are formatted once and
 * kept; each describe() call then appends the entries currently in the shared EntryStore. Both
 * parts go through formatEntries, and the store's set is read under the set's own lock.
 */
package app.info;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class CacheDescription implements Describable {
    public final EntryStore store;
    public final String entries;

    public CacheDescription(Set<CacheEntry> entries, EntryStore store) {
        this.entries = formatEntries(entries);
        this.store = store;
    }

    @Override
    public String describe() {
        EntryStore store = this.store;
        Set<CacheEntry> registered;
        // The unmodifiable view wraps the live set without copying it, so the emptiness check
        // below also sees later changes.
        synchronized (store.entries) {
            registered = Collections.unmodifiableSet(store.entries);
        }
        if (registered.isEmpty()) {
            return entries;
        }
        StringBuilder builder = new StringBuilder().append(entries).append(' ');
        EntryStore store1 = this.store;
        Set<CacheEntry> registered1;
        synchronized (store1.entries) {
            registered1 = Collections.unmodifiableSet(store1.entries);
            // Formatting stays inside the lock so iteration runs while the set is held. For
            // example, fixed "a/1" plus store entry b/2 gives "a/1 b/2".
            return builder.append(formatEntries(registered1)).toString();
        }
    }

    // Joins the entries as "key/value" pairs separated by spaces.
    public static String formatEntries(Set<CacheEntry> entries) {
        StringBuilder builder = new StringBuilder();
        Iterator<CacheEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            builder.append(entry.key());
            builder.append('/');
            builder.append(entry.value());
            // A space goes only between entries, so an empty set yields "".
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
