/*
 * Builds a new CellQueryInteractor on every get call, asking the repository provider for a
 * repository each time, so nothing is cached at this level.
 */
package app.sudoku.di.cell;

import app.sudoku.repository.CellRepository;
import javax.inject.Provider;

public final class CellQueryInteractorFactory implements Provider {
   public final Provider<CellRepository> repositoryProvider;

   @Override
   public Object get() {
      CellRepository repository = this.repositoryProvider.get();
      return new CellQueryInteractor(repository);
   }

   public CellQueryInteractorFactory(Provider<CellRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }
}
