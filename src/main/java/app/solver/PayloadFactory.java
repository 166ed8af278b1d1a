/*
 * Provider giving a new Payload per get(). The nested holder creates the shared factory only when
 * first read.
 */
package app.solver;

import javax.inject.Provider;

public final class PayloadFactory implements Provider<Payload> {
    public static final class InstanceHolder {
        public static final PayloadFactory INSTANCE = new PayloadFactory();
    }

    @Override
    public Payload get() {
        return new Payload();
    }
}
