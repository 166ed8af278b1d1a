package app.sudoku.presentation;

import app.solver.Payload;
import app.solver.SudokuSolver;

import app.sudoku.di.cell.CellInteractor;
import app.sudoku.di.cell.CellQueryInteractor;
import app.sudoku.di.cell.CellUpdateInteractor;

import app.sudoku.di.sudoku.SudokuInteractor;
import app.sudoku.di.sudoku.SudokuQueryInteractor;
import app.sudoku.di.sudoku.SudokuSaveInteractor;
import app.sudoku.di.sudoku.SudokuUpdateInteractor;

/**
 * Builds a ViewModelDependencies from nine providers, asking every provider afresh on each get().
 */
public final class ViewModelDependencies_Factory implements k.a.a {
    public static ViewModelDependencies_Factory create(k.a.a<SudokuSolver> fileRepositoryProvider, k.a.a<Payload> puzzleStoreProvider, k.a.a<SudokuInteractor> gameDaoProvider, k.a.a<SudokuUpdateInteractor> boardDaoProvider, k.a.a<CellInteractor> dataSourceProvider, k.a.a<SudokuSaveInteractor> solverProvider, k.a.a<CellUpdateInteractor> historyProvider, k.a.a<SudokuQueryInteractor> stateProvider, k.a.a<CellQueryInteractor> cacheProvider) {
        return new ViewModelDependencies_Factory(fileRepositoryProvider, puzzleStoreProvider, gameDaoProvider, boardDaoProvider, dataSourceProvider, solverProvider, historyProvider, stateProvider, cacheProvider);
    }

    public final k.a.a<CellQueryInteractor> cacheProvider;
    public final k.a.a<SudokuInteractor> gameDaoProvider;
    public final k.a.a<SudokuUpdateInteractor> boardDaoProvider;
    public final k.a.a<CellInteractor> dataSourceProvider;
    public final k.a.a<CellUpdateInteractor> historyProvider;
    public final k.a.a<Payload> puzzleStoreProvider;
    public final k.a.a<SudokuQueryInteractor> stateProvider;
    public final k.a.a<SudokuSaveInteractor> solverProvider;
    public final k.a.a<SudokuSolver> fileRepositoryProvider;

    /**
     * Pass providers in this exact order; each parameter's generic type, not its name, tells what
     * it supplies.
     */
    public ViewModelDependencies_Factory(k.a.a<SudokuSolver> fileRepositoryProvider, k.a.a<Payload> puzzleStoreProvider, k.a.a<SudokuInteractor> gameDaoProvider, k.a.a<SudokuUpdateInteractor> boardDaoProvider, k.a.a<CellInteractor> dataSourceProvider, k.a.a<SudokuSaveInteractor> solverProvider, k.a.a<CellUpdateInteractor> historyProvider, k.a.a<SudokuQueryInteractor> stateProvider, k.a.a<CellQueryInteractor> cacheProvider) {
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
        // Providers are read in constructor order on every call, and nothing is kept between
        // calls.
        return new ViewModelDependencies(this.fileRepositoryProvider.get(), this.puzzleStoreProvider.get(), this.gameDaoProvider.get(), this.boardDaoProvider.get(), this.dataSourceProvider.get(), this.solverProvider.get(), this.historyProvider.get(), this.stateProvider.get(), this.cacheProvider.get());
    }
}
