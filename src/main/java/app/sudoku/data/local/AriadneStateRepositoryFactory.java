/*
 * Provider building a new AriadneStateRepository on each get(). It draws both the SudokuDao and
 * the StateHolder mapper from their providers every time, so repositories share instances only if
 * those providers do.
 */
package app.sudoku.data.local;

import app.di.provider.StateHolder;

import javax.inject.Provider;

public final class AriadneStateRepositoryFactory implements Provider<AriadneStateRepository> {
    public final Provider<SudokuDao> daoProvider;
    public final Provider<StateHolder> mapperProvider;

    public AriadneStateRepositoryFactory(Provider<SudokuDao> daoProvider, Provider<StateHolder> mapperProvider) {
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public AriadneStateRepository get() {
        SudokuDao dao = daoProvider.get();
        StateHolder mapper = mapperProvider.get();
        return new AriadneStateRepository(dao, mapper);
    }
}
