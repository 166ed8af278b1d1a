/*
 * Stateless final class whose only member is a no-argument constructor.
 */
package app.solver;

public final class Payload {
    public Payload() {
    }
}
