/*
 * Sudoku repository that forwards to a SudokuLocalSource, passing the continuation through. Reads
 * return the source's value as is. Delete and save return the suspension marker if the source
 * suspends, and Unit otherwise.
 */
package app.sudoku.data;

import app.data.dao.SudokuLocalSource;
import app.sudoku.model.SudokuModel;
import app.sudoku.repository.SudokuRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class SudokuRepositoryAdapter implements SudokuRepository {
    public final SudokuLocalSource local;

    public SudokuRepositoryAdapter(SudokuLocalSource sudokuLocal) {
        // A null source fails here rather than on first call.
        Intrinsics.checkNotNullParameter(sudokuLocal, "sudokuLocal");
        this.local = sudokuLocal;
    }

    @Override
    public Object getMaxId(Continuation<? super Integer> $continuation) {
        // The maximum id is taken from the source's getCount, so it equals whatever count the
        // source reports.
        return this.local.getCount($continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $continuation) {
        Object deleteAllSudokus = this.local.deleteAllSudokus($continuation);
        if (deleteAllSudokus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteAllSudokus;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchSudoku(Continuation<? super SudokuModel> $continuation) {
        // Fetch asks for the latest sudoku; no id is passed.
        return this.local.getLatestSudoku($continuation);
    }

    @Override
    public Object saveSudoku(SudokuModel sudoku, Continuation<? super Unit> $continuation) {
        Object saveSudoku = this.local.saveSudoku(sudoku, $continuation);
        if (saveSudoku == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveSudoku;
        }
        return Unit.INSTANCE;
    }
}
