/*
 * ViewModel with no fields or methods beyond those inherited from ViewModel.
 */
package app.sudoku.presentation;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
