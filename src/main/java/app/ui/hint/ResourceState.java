/*
 * Base of four state markers, Idle, Loading, Success and Failure. Each is a final subclass with a
 * shared INSTANCE, and the constructor's marker argument is ignored.
 */
package app.ui.hint;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResourceState {
    /**
     * Constructors are public and equals is not overridden, so a separately built Idle is unequal
     * to Idle.INSTANCE.
     */
    public static final class Idle        extends ResourceState { public static final Idle INSTANCE        = new Idle();        public Idle()    { super(null); } }
    public static final class Loading     extends ResourceState { public static final Loading INSTANCE     = new Loading();     public Loading() { super(null); } }
    public static final class Success     extends ResourceState { public static final Success INSTANCE     = new Success();     public Success() { super(null); } }
    public static final class Failure     extends ResourceState { public static final Failure INSTANCE     = new Failure();     public Failure() { super(null); } }



    public ResourceState(DefaultConstructorMarker $constructor_marker) {
    }
}
