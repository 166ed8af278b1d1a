/*
 * Mutable data holder with nine public values: two int ids, a boolean flag, three text fields, two
 * int counters and a third int id. It has value semantics: equals and hashCode both cover all nine
 * fields, so two instances with the same contents compare equal and hash alike, and toString
 * prints every field for logging.
 */
package app.data.entity;

import java.util.Objects;

public final class AriadneStateEntity {

    public int entityId;

    public int sudokuId;

    public boolean isAriadneThreadAlreadyHappened;

    public String cellsPosnsForAriad;
    public String indexOfPossibleForCells;
    public String possibleDigits;

    public int currentPositionForAriadne;
    public int currentIndexOfPossible;

    public int sudokuIdForAriadne;

    /**
     * Defaults every number to 0, the flag to false and each text field to an empty string, so no
     * field starts null; equals and hashCode still accept null if one is assigned later.
     */
    public AriadneStateEntity() {
        this(
                0,
                0,
                false,
                "",
                "",
                "",
                0,
                0,
                0);
    }

    public AriadneStateEntity(
            int entityId,
            int sudokuId,
            boolean isAriadneThreadAlreadyHappened,
            String cellsPosnsForAriad,
            String indexOfPossibleForCells,
            String possibleDigits,
            int currentPositionForAriadne,
            int currentIndexOfPossible,
            int sudokuIdForAriadne) {
        this.entityId = entityId;
        this.sudokuId = sudokuId;
        this.isAriadneThreadAlreadyHappened = isAriadneThreadAlreadyHappened;
        this.cellsPosnsForAriad = cellsPosnsForAriad;
        this.indexOfPossibleForCells = indexOfPossibleForCells;
        this.possibleDigits = possibleDigits;
        this.currentPositionForAriadne = currentPositionForAriadne;
        this.currentIndexOfPossible = currentIndexOfPossible;
        this.sudokuIdForAriadne = sudokuIdForAriadne;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof fails for null and for other types, so equals(null) is false; the class is
        // final, so no subclass can make the comparison one-sided.
        if (other instanceof AriadneStateEntity) {
            AriadneStateEntity that = (AriadneStateEntity) other;
            return (this.entityId == that.entityId) && (this.sudokuId == that.sudokuId) && (this.isAriadneThreadAlreadyHappened == that.isAriadneThreadAlreadyHappened) && Objects.equals(this.cellsPosnsForAriad, that.cellsPosnsForAriad) && Objects.equals(this.indexOfPossibleForCells, that.indexOfPossibleForCells) && Objects.equals(this.possibleDigits, that.possibleDigits) && (this.currentPositionForAriadne == that.currentPositionForAriadne) && (this.currentIndexOfPossible == that.currentIndexOfPossible) && (this.sudokuIdForAriadne == that.sudokuIdForAriadne);
        }

        return false;

    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 after each; a
        // null string counts as 0 and int overflow just wraps. The fields are public and mutable,
        // so changing one after the entity is put in a hash-based collection leaves it filed under
        // the old hash.
        int result = (this.entityId * 31 + this.sudokuId) * 31;
        result = (result + (this.isAriadneThreadAlreadyHappened ? 1 : 0)) * 31;
        result = (result + (this.cellsPosnsForAriad != null ? this.cellsPosnsForAriad.hashCode() : 0)) * 31;
        result = (result + (this.indexOfPossibleForCells != null ? this.indexOfPossibleForCells.hashCode() : 0)) * 31;
        return (((result + (this.possibleDigits != null ? this.possibleDigits.hashCode() : 0)) * 31
                + this.currentPositionForAriadne) * 31 + this.currentIndexOfPossible) * 31 + this.sudokuIdForAriadne;
    }

    @Override
    public String toString() {
        // entityId is printed under the label id; every other field appears under its own name.
        return new StringBuilder()
                .append("AriadneStateEntity(id=")
                .append(this.entityId)
                .append(", sudokuId=")
                .append(this.sudokuId)
                .append(", isAriadneThreadAlreadyHappened=")
                .append(this.isAriadneThreadAlreadyHappened)
                .append(", cellsPosnsForAriad=")
                .append(this.cellsPosnsForAriad)
                .append(", indexOfPossibleForCells=")
                .append(this.indexOfPossibleForCells)
                .append(", possibleDigits=")
                .append(this.possibleDigits)
                .append(", currentPositionForAriadne=")
                .append(this.currentPositionForAriadne)
                .append(", currentIndexOfPossible=")
                .append(this.currentIndexOfPossible)
                .append(", sudokuIdForAriadne=")
                .append(this.sudokuIdForAriadne)
                .append(")")
                .toString();
    }
}
