/*
 * Holds one cell of a sudoku as a mutable value object: two ids, a position, three digit fields,
 * two strings and a bg number. The shorter constructors pass through a masked constructor that
 * swaps in 0 or empty strings and then calls the full constructor, which rejects null strings.
 * copyFrom overwrites one cell with another's values while the target keeps its own sudokuId, and
 * it can optionally leave the target's possible, impossible and bg unchanged. equals, hashCode and
 * toString all cover the same nine fields.
 */
package app.sudoku.model;

import kotlin.jvm.internal.Intrinsics;

public final class CellModel {
   public int cellId;
   public int sudokuId;
   public int position;
   public int preset;
   public int solution;
   public int guess;
   public String possible;
   public String impossible;
   public int bg;

   /**
    * Rejects null, so possible stays non-null as the constructor requires.
    */
   public final void setPossible(String possible) {
      Intrinsics.checkNotNullParameter(possible, "<set-?>");
      this.possible = possible;
   }

   /**
    * Rejects null, so impossible stays non-null as the constructor requires.
    */
   public final void setImpossible(String impossible) {
      Intrinsics.checkNotNullParameter(impossible, "<set-?>");
      this.impossible = impossible;
   }

   public CellModel(int cellId, int sudokuId, int position, int preset, int solution, int guess, String possible, String impossible, int bg) {
      Intrinsics.checkNotNullParameter(possible, "possible");
      Intrinsics.checkNotNullParameter(impossible, "impossible");
      this.cellId = cellId;
      this.sudokuId = sudokuId;
      this.position = position;
      this.preset = preset;
      this.solution = solution;
      this.guess = guess;
      this.possible = possible;
      this.impossible = impossible;
      this.bg = bg;
   }

   // Each set bit of defaultsMask replaces the matching argument by its default;
   // string arguments whose bit is not set are passed on as given
   public CellModel(int cellId, int sudokuId, int position, int preset, int solution, int guess, String possible, String impossible, int bg, int defaultsMask) {
      // Defaults are 0 for the ints and the empty string for possible and impossible. Example:
      // mask 504 leaves bits 1, 2 and 4 clear, so cellId, sudokuId and position are kept and the
      // other six fields are defaulted.
      this((defaultsMask & 1) != 0 ? 0 : cellId,
            (defaultsMask & 2) != 0 ? 0 : sudokuId,
            (defaultsMask & 4) != 0 ? 0 : position,
            (defaultsMask & 8) != 0 ? 0 : preset,
            (defaultsMask & 16) != 0 ? 0 : solution,
            (defaultsMask & 32) != 0 ? 0 : guess,
            (defaultsMask & 64) != 0 ? "" : possible,
            (defaultsMask & 128) != 0 ? "" : impossible,
            (defaultsMask & 256) != 0 ? 0 : bg);
   }

   public CellModel() {
      // Mask 511 defaults all nine fields, so the null strings are replaced before they are
      // checked.
      this(0, 0, 0, 0, 0, 0, null, null, 0, 511);
   }

   /**
    * An empty cell: no digit, no candidates, plain background.
    */
   public CellModel(int cellId, int sudokuId, int position) {
      this(cellId, sudokuId, position, 0, 0, 0, null, null, 0, 504);
   }

   public CellModel(int cellId, int sudokuId, int position, int preset) {
      // Mask 496 keeps the first four arguments, preset included; solution, guess and bg become 0
      // and both strings become empty.
      this(cellId, sudokuId, position, preset, 0, 0, null, null, 0, 496);
   }

   public final void copyFrom(CellModel anotherCellModel) {
      // Passes mask 2, which forces the flag to false, so every field except sudokuId is copied
      // and the two strings are shared by reference.
      copyFrom(this, anotherCellModel, false, 2);
   }

   // Copies every field but the sudoku id; bit 2 of defaultsMask resets eliminatePossibleAndBg to false
   public static void copyFrom(CellModel cellModel, CellModel anotherCellModel, boolean eliminatePossibleAndBg, int defaultsMask) {
      // The mask is checked first, so with bit 2 set the passed flag is ignored whatever its
      // value.
      if ((defaultsMask & 2) != 0) {
         eliminatePossibleAndBg = false;
      }

      // Runs before any write, so a null source leaves cellModel unchanged; cellModel itself gets
      // no such check.
      Intrinsics.checkNotNullParameter(anotherCellModel, "anotherCellModel");
      // sudokuId is not copied, so the target keeps its own sudoku id.
      cellModel.cellId = anotherCellModel.cellId;
      cellModel.position = anotherCellModel.position;
      cellModel.preset = anotherCellModel.preset;
      cellModel.solution = anotherCellModel.solution;
      cellModel.guess = anotherCellModel.guess;
      // When the flag stays true, the target keeps its own possible, impossible and bg. Example:
      // copyFrom(a, b, true, 0) copies ids and digits but keeps a's candidates and background,
      // while mask 2 turns the flag false and copies those three fields as well.
      if (!eliminatePossibleAndBg) {
         cellModel.possible = anotherCellModel.possible;
         cellModel.impossible = anotherCellModel.impossible;
         cellModel.bg = anotherCellModel.bg;
      }

   }

   @Override
   public boolean equals(Object other) {
      // Returns true for the same instance; otherwise all nine fields must match, with the strings
      // compared by null-safe equality.
      if (this != other) {
         if (other instanceof CellModel) {
            CellModel model = (CellModel)other;
            if (this.cellId == model.cellId && this.sudokuId == model.sudokuId && this.position == model.position && this.preset == model.preset && this.solution == model.solution && this.guess == model.guess && Intrinsics.areEqual(this.possible, model.possible) && Intrinsics.areEqual(this.impossible, model.impossible) && this.bg == model.bg) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31. Example: cellId 1 and sudokuId 2
      // give (1*31+2)*31 = 1023 before position is added.
      int result = (this.cellId * 31 + this.sudokuId) * 31;
      result = (((result + this.position) * 31 + this.preset) * 31 + this.solution) * 31;
      int guess = this.guess;
      String text = this.possible;
      int impossibleHash = 0;
      int possibleHash;
      // A null string adds 0, which can happen only after a public field is set to null directly.
      if (text != null) {
         possibleHash = text.hashCode();
      } else {
         possibleHash = 0;
      }

      text = this.impossible;
      if (text != null) {
         impossibleHash = text.hashCode();
      }

      // All fields are public and mutable, so the hash follows any change to them; a cell should
      // not be altered while it serves as a hash key.
      return ((possibleHash + (result + guess) * 31) * 31 + impossibleHash) * 31 + this.bg;
   }

   @Override
   public String toString() {
      // Labels cellId as id= and writes the other eight fields under their own names.
      StringBuilder builder = new StringBuilder("CellModel(id=");
      builder.append(this.cellId);
      builder.append(", sudokuId=");
      builder.append(this.sudokuId);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", preset=");
      builder.append(this.preset);
      builder.append(", solution=");
      builder.append(this.solution);
      builder.append(", guess=");
      builder.append(this.guess);
      builder.append(", possible=");
      builder.append(this.possible);
      builder.append(", impossible=");
      builder.append(this.impossible);
      builder.append(", bg=");
      builder.append(this.bg);
      builder.append(")");
      return builder.toString();
   }
}
