/*
 * Declares suspend-style storage for AriadneStateModel: save a state, load or delete one by id,
 * and count the stored states, with each result delivered through a Kotlin Continuation.
 */
package app.sudoku.repository;

import app.sudoku.model.AriadneStateModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AriadneRepository {
   Object saveState(AriadneStateModel ariadneState, Continuation<? super Unit> continuation);

   Object loadState(int id, Continuation<? super AriadneStateModel> continuation);

   Object countStates(Continuation<? super Integer> continuation);

   Object deleteState(int id, Continuation<? super Unit> continuation);
}
