/*
 * Builds a SudokuSolver each time get() is called. It takes a CellRepository, an AriadneRepository
 * and a SudokuDao from the three providers given at construction and passes them to the solver's
 * constructor in that order.
 */
package app.solver;

import app.sudoku.data.local.SudokuDao;
import app.sudoku.repository.AriadneRepository;
import app.sudoku.repository.CellRepository;

import javax.inject.Provider;

public final class SudokuSolverFactory implements Provider<SudokuSolver> {
    public final Provider<CellRepository> cellProvider;
    public final Provider<AriadneRepository> ariadneProvider;
    public final Provider<SudokuDao> daoProvider;

    public SudokuSolverFactory(Provider<CellRepository> cellProvider, Provider<AriadneRepository> ariadneProvider, Provider<SudokuDao> daoProvider) {
        this.cellProvider = cellProvider;
        this.ariadneProvider = ariadneProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public SudokuSolver get() {
        // Each call asks every provider afresh, so whether two solvers share a repository depends
        // on how each provider is scoped.
        CellRepository cell = cellProvider.get();
        AriadneRepository ariadne = ariadneProvider.get();
        SudokuDao dao = daoProvider.get();
        return new SudokuSolver(cell, ariadne, dao);
    }
}
