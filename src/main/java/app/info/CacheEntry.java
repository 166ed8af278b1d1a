/*
 * Value type holding two non-null strings, key and value, whose implementation AutoValue
 * generates.
 */
package app.info;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class CacheEntry {
    @Nonnull
    public abstract String key();

    @Nonnull
    public abstract String value();
}
