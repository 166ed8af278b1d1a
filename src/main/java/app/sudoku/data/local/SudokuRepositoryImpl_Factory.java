/*
 * Builds a SudokuRepositoryImpl each time get() is called, drawing a DAO and a SudokuHolder from
 * the two stored providers.
 */
package app.sudoku.data.local;

import app.di.provider.SudokuHolder;

import javax.inject.Provider;

public final class SudokuRepositoryImpl_Factory implements Provider {
  public final Provider<SudokuDao> daoProvider;

  public final Provider<SudokuHolder> sudokuDataMapperProvider;

  public SudokuRepositoryImpl_Factory(Provider<SudokuDao> daoProvider,
      Provider<SudokuHolder> sudokuDataMapperProvider) {
    this.daoProvider = daoProvider;
    this.sudokuDataMapperProvider = sudokuDataMapperProvider;
  }

  @Override
  public SudokuRepositoryImpl get() {
    // Returns a new instance on each call, with nothing cached.
    return new SudokuRepositoryImpl(daoProvider.get(), sudokuDataMapperProvider.get());
  }
}
