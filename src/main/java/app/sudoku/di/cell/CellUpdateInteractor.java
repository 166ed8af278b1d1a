package app.sudoku.di.cell;

import app.sudoku.repository.CellRepository;
import l.o.c.Intrinsics;

/**
 * Holds only its repository, fixed at construction, and adds no behaviour of its own.
 */
public final class CellUpdateInteractor {
   public final CellRepository repository;

   public CellUpdateInteractor(CellRepository repository) {
      Intrinsics.e(repository, "repository");
      this.repository = repository;
   }
}
