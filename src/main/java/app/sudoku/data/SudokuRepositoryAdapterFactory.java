/*
 * Provider that makes a new SudokuRepositoryAdapter on each get(), built around a
 * SudokuLocalSource drawn from the injected provider.
 */
package app.sudoku.data;

import app.data.dao.SudokuLocalSource;

import javax.inject.Provider;

public final class SudokuRepositoryAdapterFactory implements Provider<SudokuRepositoryAdapter> {
    public final Provider<SudokuLocalSource> localProvider;

    public SudokuRepositoryAdapterFactory(Provider<SudokuLocalSource> localProvider) {
        this.localProvider = localProvider;
    }

    @Override
    public SudokuRepositoryAdapter get() {
        SudokuLocalSource local = localProvider.get();
        return new SudokuRepositoryAdapter(local);
    }
}
