/*
 * Holds one sudoku's id, name and creation time in milliseconds; the id and name can be changed
 * later, but createTimeMilli cannot. The masked constructor picks its defaults before it checks
 * the name, so the two short constructors can pass null. equals, hashCode and toString each use
 * all three fields.
 */
package app.sudoku.model;

import kotlin.jvm.internal.Intrinsics;

public final class SudokuModel {
   public int sudokuModelId;
   public String name;
   public final long createTimeMilli;

   public SudokuModel(int sudokuModelId, String name, long createTimeMilli) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.sudokuModelId = sudokuModelId;
      this.name = name;
      this.createTimeMilli = createTimeMilli;
   }

   // Each set bit of defaultsMask replaces the matching argument by its default;
   // a name whose bit is not set is taken over as given
   public SudokuModel(int sudokuModelId, String name, long createTimeMilli, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         sudokuModelId = 0;
      }

      String checkedName;
      if ((defaultsMask & 2) != 0) {
         checkedName = "";
      } else {
         checkedName = name;
      }

      // Checked only after defaulting, so a null name gets through only when bit 2 is set.
      Intrinsics.checkNotNullParameter(checkedName, "name");
      long time = (defaultsMask & 4) != 0 ? 0L : createTimeMilli;
      this.sudokuModelId = sudokuModelId;
      this.name = checkedName;
      this.createTimeMilli = time;
   }

   public SudokuModel() {
      // Mask 7 gives id 0, an empty name and time 0.
      this(0, null, 0L, 7);
   }

   public SudokuModel(int sudokuModelId) {
      // Mask 6 keeps the given id and sets the name to empty and the time to 0.
      this(sudokuModelId, null, 0L, 6);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SudokuModel) {
            SudokuModel model = (SudokuModel)other;
            // Identity short-cuts to true; otherwise id, name (by null-safe equality) and time
            // must all match.
            if (this.sudokuModelId == model.sudokuModelId && Intrinsics.areEqual(this.name, model.name) && this.createTimeMilli == model.createTimeMilli) {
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
      int result = this.sudokuModelId * 31;
      String text = this.name;
      int nameHash = 0;
      if (text != null) {
         nameHash = text.hashCode();
      }

      // Long.hashCode folds both halves of the time. Example: id 1, name "a" and time 0 give (1*31
      // + 97)*31 + 0 = 3968.
      return (result + nameHash) * 31 + Long.hashCode(this.createTimeMilli);
   }

   @Override
   public String toString() {
      // Labels sudokuModelId as id= in the output.
      StringBuilder builder = new StringBuilder("SudokuModel(id=");
      builder.append(this.sudokuModelId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", createTimeMilli=");
      builder.append(this.createTimeMilli);
      builder.append(")");
      return builder.toString();
   }
}
