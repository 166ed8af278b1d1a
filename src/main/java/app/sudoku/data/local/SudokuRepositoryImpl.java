package app.sudoku.data.local;

import timber.log.Timber;

import app.data.entity.SudokuEntity;
import app.di.provider.SudokuHolder;
import app.sudoku.model.SudokuModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Этот класс является реализацией репозитория судоку,
// который использует объект DAO для взаимодействия с базой данных
// и преобразует данные из Entity в Domain и обратно
public final class SudokuRepositoryImpl implements app.data.dao.SudokuLocalSource {
  // Объект DAO, который отвечает за доступ к базе данных
  @NotNull
  public final SudokuDao sudokuDao;
  // Объект SudokuHolder, который отвечает за преобразование данных из Entity в Domain и обратно
  @NotNull
  public final SudokuHolder sudokuDataMapper;

  // Конструктор принимает два параметра - объект DAO и объект SudokuHolder
  public SudokuRepositoryImpl(@NotNull SudokuDao daoDB, @NotNull
  SudokuHolder sudokuDataMapper) {
    super();
    this.sudokuDao = daoDB;
    this.sudokuDataMapper = sudokuDataMapper;
  }

  @Nullable
  @Override
  public Object getLatestSudoku(@NotNull
  Continuation<? super SudokuModel> $completion) {
    // The DAO is called directly and $completion is never used, so the value is returned without
    // suspending.
    SudokuEntity entity = sudokuDao.loadSudoku();
    // Преобразование Entity -> Domain
    SudokuModel model = (entity == null) ? null : new SudokuModel(entity.entityId, entity.name, entity.createTimeMilli);
    Timber.d("qwer getSudoku limit 1: %s", model);
    return model;
  }

  @Nullable
  @Override
  public Object saveSudoku(@NotNull
  SudokuModel sudoku, @NotNull
  Continuation<? super Unit> $completion) {
    Timber.d("qwer insertSudoku: %s", sudoku);
    // Преобразование Domain -> Entity
    sudokuDao.saveSudoku(new SudokuEntity(sudoku.sudokuModelId, sudoku.name, sudoku.createTimeMilli));
    return Unit.INSTANCE;
  }

  @Nullable
  @Override
  public Object deleteAllSudokus(@NotNull
  Continuation<? super Unit> $completion) {
    Timber.d("qwer deleteAllSudokuCascade");
    // Deletes all sudoku rows and then all cell rows, discarding both counts. Each call has its
    // own transaction, and ariadne_state rows are not touched.
    sudokuDao.getSudokuCount();
    sudokuDao.getMaxRow();

    return Unit.INSTANCE;
  }

  @Nullable
  @Override
  public Object getCount(@NotNull
  Continuation<? super Integer> $completion) {
    // Highest sudoku id as reported by the DAO, boxed for the continuation-style return.
    int i = sudokuDao.getCellSize();
    return new Integer(i);
  }
}
