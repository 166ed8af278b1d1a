/*
 * Process-wide holder of a shared entry set; users lock on the set.
 */
package app.info;

import java.util.HashSet;
import java.util.Set;

public class EntryStore {
    public static volatile EntryStore INSTANCE;

    public final Set<CacheEntry> entries = new HashSet<>();
}
