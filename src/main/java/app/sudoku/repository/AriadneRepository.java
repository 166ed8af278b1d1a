package app.sudoku.repository;

import app.sudoku.model.AriadneStateModel;
import l.Unit;
import l.m.Continuation;

/**
 * Every method returns Object. The actual result type is the one named by its continuation
 * parameter.
 */
public interface AriadneRepository {
   Object saveAriadneState(AriadneStateModel ariadneState, Continuation<? super Unit> continuation);

   Object getAriadneState(int id, Continuation<? super AriadneStateModel> continuation);

   Object count(Continuation<? super Integer> continuation);

   Object deleteAriadneState(int id, Continuation<? super Unit> continuation);
}
