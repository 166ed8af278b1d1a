/*
 * Provider returning a new CellLocalSource on each get(), built from a SudokuDao and a CellHolder
 * mapper pulled from their providers at that moment.
 */
package app.sudoku.data.local;

import app.di.provider.CellHolder;

import javax.inject.Provider;

public final class CellRepositoryFactory implements Provider<CellLocalSource> {
    public final Provider<SudokuDao> daoProvider;
    public final Provider<CellHolder> mapperProvider;

    public CellRepositoryFactory(Provider<SudokuDao> daoProvider, Provider<CellHolder> mapperProvider) {
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CellLocalSource get() {
        SudokuDao dao = daoProvider.get();
        CellHolder mapper = mapperProvider.get();
        return new CellLocalSource(dao, mapper);
    }
}
