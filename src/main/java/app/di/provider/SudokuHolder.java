/*
 * Memberless type; SudokuHolderProvider returns a new instance per get().
 */
package app.di.provider;

public final class SudokuHolder {
}
