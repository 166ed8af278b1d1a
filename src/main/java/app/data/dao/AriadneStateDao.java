/*
 * Async storage for AriadneStateModel: count them, load or delete one by int id, save one. Each
 * method is a Kotlin suspend function seen from Java, so its result comes back through the
 * Continuation.
 */
package app.data.dao;

import app.sudoku.model.AriadneStateModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AriadneStateDao {

    Object countStates(Continuation<? super Integer> continuation);

    Object loadState(
            int ariadneStateId,
            Continuation<? super AriadneStateModel> continuation);

    Object deleteState(
            int ariadneStateId,
            Continuation<? super Unit> continuation);

    Object saveState(
            AriadneStateModel ariadneStateModel,
            Continuation<? super Unit> continuation);

}
