/*
 * Contract for objects that produce a text description of themselves.
 */
package app.info;

public interface Describable {
    String describe();
}
