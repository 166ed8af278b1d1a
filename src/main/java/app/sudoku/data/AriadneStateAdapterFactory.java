/*
 * Provider that, on each get(), takes a DAO from the injected provider and wraps it in a new
 * AriadneStateAdapter.
 */
package app.sudoku.data;

import app.data.dao.AriadneStateDao;

import javax.inject.Provider;

public final class AriadneStateAdapterFactory implements Provider<AriadneStateAdapter> {
    public final Provider<AriadneStateDao> localProvider;

    public AriadneStateAdapterFactory(Provider<AriadneStateDao> localProvider) {
        this.localProvider = localProvider;
    }

    @Override
    public AriadneStateAdapter get() {
        AriadneStateDao local = localProvider.get();
        return new AriadneStateAdapter(local);
    }
}
