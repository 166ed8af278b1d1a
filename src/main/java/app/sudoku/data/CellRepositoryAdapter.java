/*
 * Cell repository that delegates every call to a CellDao, keyed by sudoku id, passing the
 * continuation through. Count and load return the DAO's value directly. The three delete and save
 * calls turn any non-suspended result into Unit.
 */
package app.sudoku.data;

import app.data.dao.CellDao;
import app.sudoku.model.CellModel;
import app.sudoku.repository.CellRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class CellRepositoryAdapter implements CellRepository {

    public final CellDao local;

    public CellRepositoryAdapter(CellDao cellLocal) {
        // Rejects a null DAO at construction.
        Intrinsics.checkNotNullParameter(cellLocal, "cellLocal");
        this.local = cellLocal;
    }

    @Override
    public Object countCells(Continuation<? super Integer> $continuation) {
        return this.local.countCells($continuation);
    }

    @Override
    public Object deleteCells(int idSudoku, Continuation<? super Unit> $continuation) {
        Object deleteCellsBySudokuId = this.local.deleteCells(idSudoku, $continuation);
        // A suspended DAO call returns the marker, which must propagate so this coroutine suspends
        // too; any other value means the work finished, so Unit is returned.
        if (deleteCellsBySudokuId == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteCellsBySudokuId;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object loadCells(int idSudoku, Continuation<? super List<CellModel>> $continuation) {
        // The list comes back unchanged; this layer neither copies nor filters it.
        return this.local.loadCells(idSudoku, $continuation);
    }

    @Override
    public Object saveCells(List<CellModel> cells, Continuation<? super Unit> $continuation) {
        Object saveCells = this.local.saveCells(cells, $continuation);
        if (saveCells == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveCells;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteCellsAbove(int idSudoku, Continuation<? super Unit> $continuation) {
        // Removes the cells of every sudoku id above the given one.
        Object deleteCell = this.local.deleteCellsAbove(idSudoku, $continuation);
        if (deleteCell == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteCell;
        }
        return Unit.INSTANCE;
    }
}
