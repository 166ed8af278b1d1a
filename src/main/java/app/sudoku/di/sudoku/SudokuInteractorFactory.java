/*
 * Builds a new SudokuInteractor on every get call, asking the repository provider for a repository
 * each time, so nothing is cached at this level.
 */
package app.sudoku.di.sudoku;

import app.sudoku.repository.SudokuRepository;
import javax.inject.Provider;

public final class SudokuInteractorFactory implements Provider {
   public final Provider<SudokuRepository> repositoryProvider;

   @Override
   public Object get() {
      SudokuRepository repository = this.repositoryProvider.get();
      return new SudokuInteractor(repository);
   }

   public SudokuInteractorFactory(Provider<SudokuRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }
}
