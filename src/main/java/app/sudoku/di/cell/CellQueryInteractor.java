/*
 * Holds a single non-null CellRepository for cell queries; the constructor rejects a null
 * repository before the field is set.
 */
package app.sudoku.di.cell;

import app.sudoku.repository.CellRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CellQueryInteractor {
   public final CellRepository repository;

   public CellQueryInteractor(CellRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }
}
