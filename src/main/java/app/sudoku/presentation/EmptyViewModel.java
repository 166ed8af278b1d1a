package app.sudoku.presentation;

import h.p.v;

/**
 * A view model with no state or behaviour of its own.
 */
public final class EmptyViewModel extends v {
}
