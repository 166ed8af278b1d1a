/*
 * Generic contract that turns one item of type T into text.
 */
package app.info;

public interface Formatter<T> {
    String format(T item);
}
