/*
 * Provider that builds a HomeViewModel by taking one object from each of nine injected providers
 * on every get call. The static create method and the constructor take the providers in the same
 * order and only store them, so nothing is resolved until get runs. get passes the values to
 * HomeViewModel in an order that differs from the order in which they are stored.
 */
package app.sudoku.presentation;

import javax.inject.Provider;

import app.solver.Payload;
import app.solver.SudokuSolver;

import app.sudoku.di.cell.CellInteractor;
import app.sudoku.di.cell.CellQueryInteractor;
import app.sudoku.di.cell.CellUpdateInteractor;

import app.sudoku.di.sudoku.SudokuInteractor;
import app.sudoku.di.sudoku.SudokuQueryInteractor;
import app.sudoku.di.sudoku.SudokuSaveInteractor;
import app.sudoku.di.sudoku.SudokuUpdateInteractor;

public final class ViewModelDependencies_Factory implements Provider {
    /**
     * Returns a new factory on each call; nothing is cached.
     */
    public static ViewModelDependencies_Factory create(Provider<SudokuSolver> fileRepositoryProvider, Provider<Payload> puzzleStoreProvider, Provider<SudokuInteractor> gameDaoProvider, Provider<SudokuUpdateInteractor> boardDaoProvider, Provider<CellInteractor> dataSourceProvider, Provider<SudokuSaveInteractor> solverProvider, Provider<CellUpdateInteractor> historyProvider, Provider<SudokuQueryInteractor> stateProvider, Provider<CellQueryInteractor> cacheProvider) {
        return new ViewModelDependencies_Factory(fileRepositoryProvider, puzzleStoreProvider, gameDaoProvider, boardDaoProvider, dataSourceProvider, solverProvider, historyProvider, stateProvider, cacheProvider);
    }

    /**
     * Field names differ from the types they supply, for example fileRepositoryProvider yields a
     * SudokuSolver, so go by the type parameter when wiring.
     */
    public final Provider<CellQueryInteractor> cacheProvider;
    public final Provider<SudokuInteractor> gameDaoProvider;
    public final Provider<SudokuUpdateInteractor> boardDaoProvider;
    public final Provider<CellInteractor> dataSourceProvider;
    public final Provider<CellUpdateInteractor> historyProvider;
    public final Provider<Payload> puzzleStoreProvider;
    public final Provider<SudokuQueryInteractor> stateProvider;
    public final Provider<SudokuSaveInteractor> solverProvider;
    public final Provider<SudokuSolver> fileRepositoryProvider;

    public ViewModelDependencies_Factory(Provider<SudokuSolver> fileRepositoryProvider, Provider<Payload> puzzleStoreProvider, Provider<SudokuInteractor> gameDaoProvider, Provider<SudokuUpdateInteractor> boardDaoProvider, Provider<CellInteractor> dataSourceProvider, Provider<SudokuSaveInteractor> solverProvider, Provider<CellUpdateInteractor> historyProvider, Provider<SudokuQueryInteractor> stateProvider, Provider<CellQueryInteractor> cacheProvider) {
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.puzzleStoreProvider = puzzleStoreProvider;
        this.gameDaoProvider = gameDaoProvider;
        this.boardDaoProvider = boardDaoProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.solverProvider = solverProvider;
        this.historyProvider = historyProvider;
        this.stateProvider = stateProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // This call puts stateProvider's SudokuQueryInteractor fourth and boardDaoProvider's
        // SudokuUpdateInteractor eighth, unlike the constructor order, so any reordering has to
        // follow HomeViewModel's parameter types. Each call asks every provider again; whether
        // they return shared objects depends on those providers.
        return new HomeViewModel(this.fileRepositoryProvider.get(), this.puzzleStoreProvider.get(), this.gameDaoProvider.get(), this.stateProvider.get(), this.dataSourceProvider.get(), this.solverProvider.get(), this.historyProvider.get(), this.boardDaoProvider.get(), this.cacheProvider.get());
    }
}
