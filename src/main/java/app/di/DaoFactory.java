/*
 * Supplies the DAO by getting the database from its provider and returning getDao(). A null
 * database or a null DAO throws at once. AppComponent caches both this result and the database.
 */
package app.di;

import com.lanvevio.sudokusolver.data.local.Database;

import app.sudoku.data.local.SudokuDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DaoFactory implements Provider {
  public final Provider<Database> databaseProvider;

  public DaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    Database db = databaseProvider.get();
    Intrinsics.checkNotNullParameter(db, "db");
    SudokuDao result = db.getDao();
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
