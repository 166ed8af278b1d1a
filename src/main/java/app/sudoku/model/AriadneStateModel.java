/*
 * Holds the state that AriadneRepository stores, as a mutable value object of three id fields, a
 * flag, three strings and two counters. Every shorter constructor goes through the masked
 * constructor, which swaps in 0, false or empty strings first and then calls the full constructor,
 * where null strings are rejected. Because the defaults are applied before that check, the short
 * constructors can pass null for any string whose bit they set. equals, hashCode and toString each
 * cover all nine fields in declaration order, so two instances are equal only when every field
 * matches.
 */
package app.sudoku.model;

import kotlin.jvm.internal.Intrinsics;

public final class AriadneStateModel {
   public int ariadneId;
   public int sudokuId;
   public boolean isAriadneThreadAlreadyHappened;
   public String cellsPosnsForAriad;
   public String indexOfPossibleForCells;
   public String possibleDigits;
   public int currentPositionForAriadne;
   public int currentIndexOfPossible;
   public int sudokuIdForAriadne;

   /**
    * Stores the arguments as given once the three strings are known to be non-null; the ints and
    * the flag accept any value, negatives included.
    */
   public AriadneStateModel(int ariadneId, int sudokuId, boolean isAriadneThreadAlreadyHappened, String cellsPosnsForAriad, String indexOfPossibleForCells, String possibleDigits, int currentPositionForAriadne, int currentIndexOfPossible, int sudokuIdForAriadne) {
      Intrinsics.checkNotNullParameter(cellsPosnsForAriad, "cellsPosnsForAriad");
      Intrinsics.checkNotNullParameter(indexOfPossibleForCells, "indexOfPossibleForCells");
      Intrinsics.checkNotNullParameter(possibleDigits, "possibleDigits");
      this.ariadneId = ariadneId;
      this.sudokuId = sudokuId;
      this.isAriadneThreadAlreadyHappened = isAriadneThreadAlreadyHappened;
      this.cellsPosnsForAriad = cellsPosnsForAriad;
      this.indexOfPossibleForCells = indexOfPossibleForCells;
      this.possibleDigits = possibleDigits;
      this.currentPositionForAriadne = currentPositionForAriadne;
      this.currentIndexOfPossible = currentIndexOfPossible;
      this.sudokuIdForAriadne = sudokuIdForAriadne;
   }

   // Each set bit of defaultsMask replaces the matching argument by its default;
   // string arguments whose bit is not set are passed on as given
   public AriadneStateModel(int ariadneId, int sudokuId, boolean isAriadneThreadAlreadyHappened, String cellsPosnsForAriad, String indexOfPossibleForCells, String possibleDigits, int currentPositionForAriadne, int currentIndexOfPossible, int sudokuIdForAriadne, int defaultsMask) {
      // Defaults are 0, false or the empty string. If a string's bit is clear and null is passed,
      // the full constructor's null check fails. Example: mask 9, bits 1 and 8, sets ariadneId to
      // 0 and cellsPosnsForAriad to an empty string and keeps the other seven arguments.
      this((defaultsMask & 1) != 0 ? 0 : ariadneId,
            (defaultsMask & 2) != 0 ? 0 : sudokuId,
            (defaultsMask & 4) != 0 ? false : isAriadneThreadAlreadyHappened,
            (defaultsMask & 8) != 0 ? "" : cellsPosnsForAriad,
            (defaultsMask & 16) != 0 ? "" : indexOfPossibleForCells,
            (defaultsMask & 32) != 0 ? "" : possibleDigits,
            (defaultsMask & 64) != 0 ? 0 : currentPositionForAriadne,
            (defaultsMask & 128) != 0 ? 0 : currentIndexOfPossible,
            (defaultsMask & 256) != 0 ? 0 : sudokuIdForAriadne);
   }

   public AriadneStateModel() {
      // Mask 511 sets all nine bits, so every field takes its default and the null strings never
      // reach the check.
      this(0, 0, false, null, null, null, 0, 0, 0, 511);
   }

   /**
    * A state that no guess has touched yet.
    */
   public AriadneStateModel(int ariadneId, int sudokuId) {
      // Mask 508 is 511 without bits 1 and 2, so only ariadneId and sudokuId are kept; the other
      // seven fields, sudokuIdForAriadne included, become 0, false or empty.
      this(ariadneId, sudokuId, false, null, null, null, 0, 0, 0, 508);
   }

   @Override
   public boolean equals(Object other) {
      // Returns true at once for the same instance; otherwise other must be an AriadneStateModel
      // whose nine fields all match, with the strings compared by null-safe equality.
      if (this != other) {
         if (other instanceof AriadneStateModel) {
            AriadneStateModel model = (AriadneStateModel)other;
            if (this.ariadneId == model.ariadneId && this.sudokuId == model.sudokuId && this.isAriadneThreadAlreadyHappened == model.isAriadneThreadAlreadyHappened && Intrinsics.areEqual(this.cellsPosnsForAriad, model.cellsPosnsForAriad) && Intrinsics.areEqual(this.indexOfPossibleForCells, model.indexOfPossibleForCells) && Intrinsics.areEqual(this.possibleDigits, model.possibleDigits) && this.currentPositionForAriadne == model.currentPositionForAriadne && this.currentIndexOfPossible == model.currentIndexOfPossible && this.sudokuIdForAriadne == model.sudokuIdForAriadne) {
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
      int happened = this.isAriadneThreadAlreadyHappened ? 1 : 0;
      // Folds the fields in declaration order with multiplier 31, the flag counting as 1 or 0.
      // Example: ariadneId 1, sudokuId 2 and a true flag give ((1*31+2)*31+1)*31 = 31744 before
      // the first string is added.
      int result = ((this.ariadneId * 31 + this.sudokuId) * 31 + happened) * 31;
      String text = this.cellsPosnsForAriad;
      int possibleDigitsHash = 0;
      int hash;
      // A null string adds 0; this happens only when a public field is set to null after
      // construction.
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      hash = (hash + result) * 31;
      text = this.indexOfPossibleForCells;
      int indexHash;
      if (text != null) {
         indexHash = text.hashCode();
      } else {
         indexHash = 0;
      }

      text = this.possibleDigits;
      if (text != null) {
         possibleDigitsHash = text.hashCode();
      }

      // Finishes the fold with the two remaining strings and the three counters. Because every
      // field is public and mutable, the hash follows any field change, so an instance should not
      // be altered while it serves as a hash key.
      return (((possibleDigitsHash + (hash + indexHash) * 31) * 31 + this.currentPositionForAriadne) * 31 + this.currentIndexOfPossible) * 31 + this.sudokuIdForAriadne;
   }

   @Override
   public String toString() {
      // Labels ariadneId as id= and writes the other eight fields under their own names; a null
      // string prints as null.
      StringBuilder builder = new StringBuilder("AriadneStateModel(id=");
      builder.append(this.ariadneId);
      builder.append(", sudokuId=");
      builder.append(this.sudokuId);
      builder.append(", isAriadneThreadAlreadyHappened=");
      builder.append(this.isAriadneThreadAlreadyHappened);
      builder.append(", cellsPosnsForAriad=");
      builder.append(this.cellsPosnsForAriad);
      builder.append(", indexOfPossibleForCells=");
      builder.append(this.indexOfPossibleForCells);
      builder.append(", possibleDigits=");
      builder.append(this.possibleDigits);
      builder.append(", currentPositionForAriadne=");
      builder.append(this.currentPositionForAriadne);
      builder.append(", currentIndexOfPossible=");
      builder.append(this.currentIndexOfPossible);
      builder.append(", sudokuIdForAriadne=");
      builder.append(this.sudokuIdForAriadne);
      builder.append(")");
      return builder.toString();
   }
}
