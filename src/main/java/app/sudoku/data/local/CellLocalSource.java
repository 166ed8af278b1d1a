/*
 * Implements the suspending CellDao over the blocking SudokuDao. Every method runs its DAO call
 * directly, ignores the continuation and returns the result immediately. loadCells and saveCells
 * convert whole lists between CellEntity and CellModel inline, one object per element, keeping the
 * order. The CellHolder mapper is only null-checked.
 */
package app.sudoku.data.local;

import app.data.dao.CellDao;
import app.data.entity.CellEntity;
import app.di.provider.CellHolder;
import app.sudoku.model.CellModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CellLocalSource implements CellDao {
    public final SudokuDao dao;
    public final CellHolder mapper;

    public CellLocalSource(SudokuDao daoDB, CellHolder cellDataMapper) {
        Intrinsics.checkNotNullParameter(daoDB, "daoDB");
        Intrinsics.checkNotNullParameter(cellDataMapper, "cellDataMapper");
        this.dao = daoDB;
        this.mapper = cellDataMapper;
    }

    @Override
    public Object countCells(Continuation<? super Integer> $continuation) {
        // Boxed into Integer because suspending methods return Object.
        return new Integer(this.dao.countCells());
    }

    @Override
    public Object loadCells(int sudokuId, Continuation<? super List<CellModel>> $continuation) {
        List<CellEntity> loadCells = this.dao.loadCells(sudokuId);
        // Sized to the input, which must not be null; an empty list gives an empty result.
        ArrayList arrayList = new ArrayList(loadCells.size());
        for (CellEntity cellEntity : loadCells) {
            Objects.requireNonNull(this.mapper);
            Intrinsics.checkNotNullParameter(cellEntity, "$this$fromEntityToDomain");
            // Positional mapping: each entity field goes to the matching model slot, with
            // background last.
            arrayList.add(new CellModel(cellEntity.entityId, cellEntity.sudokuId, cellEntity.position, cellEntity.preset,
                    cellEntity.solution, cellEntity.guess, cellEntity.possible, cellEntity.impossible,
                    cellEntity.background));
        }
        return arrayList;
    }

    @Override
    public Object deleteCells(int sudokuId, Continuation<? super Unit> $continuation) {
        this.dao.deleteCells(sudokuId);
        return Unit.INSTANCE;
    }

    @Override
    public Object saveCells(List<CellModel> list, Continuation<? super Unit> $continuation) {
        SudokuDao sudokuDao = this.dao;
        ArrayList arrayList = new ArrayList(list.size());
        for (CellModel cellModel : list) {
            Objects.requireNonNull(this.mapper);
            Intrinsics.checkNotNullParameter(cellModel, "$this$fromDomainToEntity");
            // The same order in reverse; the model's bg field fills the entity's last argument.
            arrayList.add(new CellEntity(cellModel.cellId, cellModel.sudokuId, cellModel.position, cellModel.preset,
                    cellModel.solution, cellModel.guess, cellModel.possible, cellModel.impossible,
                    cellModel.bg));
        }
        // All cells are converted first and then saved in one DAO call, so a conversion that
        // throws leaves none of them saved.
        sudokuDao.saveCells(arrayList);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteCellsAbove(int sudokuId, Continuation<? super Unit> $continuation) {
        this.dao.deleteCellsAbove(sudokuId);
        return Unit.INSTANCE;
    }
}
