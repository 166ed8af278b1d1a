/*
 * Provider creating a fresh CellRepositoryAdapter on each get(), around a CellDao taken from the
 * injected provider.
 */
package app.sudoku.data;

import app.data.dao.CellDao;

import javax.inject.Provider;

public final class CellRepositoryAdapterFactory implements Provider<CellRepositoryAdapter> {
    public final Provider<CellDao> localProvider;

    public CellRepositoryAdapterFactory(Provider<CellDao> localProvider) {
        this.localProvider = localProvider;
    }

    @Override
    public CellRepositoryAdapter get() {
        CellDao local = localProvider.get();
        return new CellRepositoryAdapter(local);
    }
}
