/*
 * Repository for solver states that forwards each call to an AriadneStateDao with the same
 * continuation. Count and load hand back the DAO's result as is. Delete and save pass on the
 * suspension marker when the DAO suspends, and otherwise return Unit, dropping the DAO's own
 * result.
 */
package app.sudoku.data;

import app.data.dao.AriadneStateDao;
import app.sudoku.model.AriadneStateModel;
import app.sudoku.repository.AriadneRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class AriadneStateAdapter implements AriadneRepository {
    public final AriadneStateDao local;

    public AriadneStateAdapter(AriadneStateDao ariadneStateLocal) {
        // A null DAO throws here, at construction, not on first use.
        Intrinsics.checkNotNullParameter(ariadneStateLocal, "ariadneStateLocal");
        this.local = ariadneStateLocal;
    }

    @Override
    public Object countStates(Continuation<? super Integer> $continuation) {
        return this.local.countStates($continuation);
    }

    @Override
    public Object loadState(int idS, Continuation<? super AriadneStateModel> $continuation) {
        return this.local.loadState(idS, $continuation);
    }

    @Override
    public Object deleteState(int idS, Continuation<? super Unit> $continuation) {
        Object deleteAriadneState = this.local.deleteState(idS, $continuation);
        // Returning the marker makes the caller suspend as well; the final result then arrives
        // through the continuation.
        if (deleteAriadneState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteAriadneState;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object saveState(AriadneStateModel ariadneState, Continuation<? super Unit> $continuation) {
        Object saveAriadneState = this.local.saveState(ariadneState, $continuation);
        if (saveAriadneState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveAriadneState;
        }
        return Unit.INSTANCE;
    }
}
