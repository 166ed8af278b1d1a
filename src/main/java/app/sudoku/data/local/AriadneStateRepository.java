/*
 * Implements the suspending AriadneStateDao on top of the blocking SudokuDao. Each method runs its
 * DAO call on the calling thread, ignores the continuation and returns the result at once, never
 * the suspension marker. Loading and saving convert between AriadneStateEntity and
 * AriadneStateModel inline, field by field. The injected mapper is only checked for null.
 */
package app.sudoku.data.local;

import app.data.dao.AriadneStateDao;
import app.data.entity.AriadneStateEntity;
import app.di.provider.StateHolder;
import app.sudoku.model.AriadneStateModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AriadneStateRepository implements AriadneStateDao {
    public final SudokuDao dao;
    public final StateHolder mapper;

    public AriadneStateRepository(SudokuDao daoDB, StateHolder ariadneStateDataMapper) {
        Intrinsics.checkNotNullParameter(daoDB, "daoDB");
        Intrinsics.checkNotNullParameter(ariadneStateDataMapper, "ariadneStateDataMapper");
        this.dao = daoDB;
        this.mapper = ariadneStateDataMapper;
    }

    @Override
    public Object countStates(Continuation<? super Integer> $continuation) {
        // The int count is boxed because suspending methods return Object.
        return new Integer(this.dao.countStates());
    }

    @Override
    public Object loadState(int sudokuId, Continuation<? super AriadneStateModel> $continuation) {
        AriadneStateEntity loadState = this.dao.loadState(sudokuId);
        AriadneStateModel model;
        // When no state is stored for the id, the result is a null model rather than an error.
        if (loadState != null) {
            Objects.requireNonNull(this.mapper);
            Intrinsics.checkNotNullParameter(loadState, "$this$fromEntityToDomain");
            // Arguments are positional, so the entity's fields must follow the model constructor's
            // order; the entity id becomes the model's first argument.
            model = new AriadneStateModel(loadState.entityId, loadState.sudokuId, loadState.isAriadneThreadAlreadyHappened,
                    loadState.cellsPosnsForAriad, loadState.indexOfPossibleForCells, loadState.possibleDigits,
                    loadState.currentPositionForAriadne, loadState.currentIndexOfPossible, loadState.sudokuIdForAriadne);
        } else {
            model = null;
        }
        return model;
    }

    @Override
    public Object deleteState(int sudokuId, Continuation<? super Unit> $continuation) {
        this.dao.deleteState(sudokuId);
        return Unit.INSTANCE;
    }

    @Override
    public Object saveState(AriadneStateModel ariadneStateModel, Continuation<? super Unit> $continuation) {
        SudokuDao sudokuDao = this.dao;
        Objects.requireNonNull(this.mapper);
        Intrinsics.checkNotNullParameter(ariadneStateModel, "$this$fromDomainToEntity");
        // The reverse mapping keeps the same order, with the model's ariadneId in the entity's id
        // slot.
        sudokuDao.saveState(new AriadneStateEntity(ariadneStateModel.ariadneId, ariadneStateModel.sudokuId,
                ariadneStateModel.isAriadneThreadAlreadyHappened, ariadneStateModel.cellsPosnsForAriad, ariadneStateModel.indexOfPossibleForCells,
                ariadneStateModel.possibleDigits, ariadneStateModel.currentPositionForAriadne, ariadneStateModel.currentIndexOfPossible,
                ariadneStateModel.sudokuIdForAriadne));
        return Unit.INSTANCE;
    }
}
