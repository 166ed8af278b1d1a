/*
 * Immutable result wrapper pairing a ResourceState with optional data and an optional message,
 * with value-based equals, hashCode and toString. The masked constructor does the work; the
 * shorter constructors pass mask 4 or 0.
 */
package app.ui.hint;

import kotlin.jvm.internal.Intrinsics;

final public class Resource <T> {
    public final ResourceState state;
    public final T data;
    public final String message;

    /**
     * Bits in mask choose defaults: bit 2 drops data, and bit 4 drops the message.
     */
    public Resource(ResourceState state, Object data, String message, int mask) {
        // State is required; a null state throws before any field is set.
        Intrinsics.checkNotNullParameter(state, "state");
        // Bit 2 of the mask leaves data at its default, null.
        Object value = (mask & 2) != 0 ? null : data;
        int messageMask = mask & 4;
        this.state   = state;
        this.data    = (T) value;
        // Bit 4 of the mask leaves the message at its default, null.
        this.message = messageMask != 0 ? null : message;
    }

    public Resource(ResourceState state, T data) {
        // Mask 4 drops the message, so this form always has a null message.
        this(state, data, null, 4);
    }

    public Resource(ResourceState state, T data, String message) {
        // Mask 0 keeps both data and message as given.
        this(state, data, message, 0);
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;

        boolean equalsType = other instanceof Resource;
        if(!equalsType) return false;

        Resource that = (Resource) other;
        return Intrinsics.areEqual(this.state, that.state)
                && Intrinsics.areEqual(this.data, that.data)
                && Intrinsics.areEqual(this.message, that.message);
    }

    @Override public int hashCode() {
        // The hash combines state s, data d and message m as 961s + 31d + m, with nulls counting
        // as 0. For example, 1, 2 and 3 give 1026; int overflow wraps.
        int result = 31 * (this.state  != null ? this.state.hashCode() : 0);
            result = 31 * (result + (this.data != null ? this.data.hashCode() : 0));
            result = result + (this.message   != null ? this.message.hashCode() : 0);
            return result;
    }

    @Override public String toString() {
        return new StringBuilder("Resource(state=").append(this.state).append(", data=").append(this.data)
                .append(", message=").append(this.message).append(")").toString();
    }
}
