/*
 * Holds one static, mutable long, nextId, which starts at zero.
 */
package app.ui.hint;

public final class IdGenerator {
    public static long nextId;
}
