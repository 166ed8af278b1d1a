/*
 * Provider that builds a new EmptyViewModel on every get call; InstanceHolder keeps one shared
 * factory, created when that holder class is first used.
 */
package app.sudoku.presentation;

import javax.inject.Provider;

public final class EmptyViewModel_Factory implements Provider {
    @Override
    public Object get() {
        return new EmptyViewModel();
    }

    public static final class InstanceHolder {
        public static final EmptyViewModel_Factory INSTANCE = new EmptyViewModel_Factory();
    }
}
