/*
 * Holds a single non-null SudokuRepository for sudoku queries; the constructor rejects a null
 * repository before storing it.
 */
package app.sudoku.di.sudoku;

import app.sudoku.repository.SudokuRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SudokuQueryInteractor {
   public final SudokuRepository repository;

   public SudokuQueryInteractor(SudokuRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }
}
