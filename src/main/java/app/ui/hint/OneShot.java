/*
 * Wraps a value that take() returns once; every later call returns null.
 */
package app.ui.hint;

public class OneShot<T> {
    public final T value;
    public boolean consumed;

    public OneShot(T value) {
        this.value = value;
    }

    public final T take() {
        if (consumed) return null;
        consumed = true;
        return value;
    }
}
