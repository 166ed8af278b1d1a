/*
 * Record for one stored sudoku: a mutable id and name plus a creation time in milliseconds that is
 * fixed at construction. equals, hashCode and toString all use the three fields.
 */
package app.data.entity;

import java.util.Objects;

public final class SudokuEntity {
    public int entityId;

    public String name;
    /**
     * final, so only a constructor can set it; the no-arg constructor leaves it at 0.
     */
    public final long createTimeMilli;


    public SudokuEntity() {
        this(
                 0,
                 "",
                 0L);
    }
    public SudokuEntity(
            int entityId,
            String name,
            long createTimeMilli) {
        this.entityId = entityId;
        this.name = name;
        this.createTimeMilli = createTimeMilli;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SudokuEntity) {
            SudokuEntity that = (SudokuEntity) other;
            return (this.entityId == that.entityId) && Objects.equals(this.name, that.name) && (this.createTimeMilli == that.createTimeMilli);
        }

        return false;

    }

    @Override
    public int hashCode() {
        int result = this.entityId * 31;
        // Example: id 2, null name, time 0 gives (2·31 + 0)·31 + 0 = 1922. Long.hashCode folds
        // both halves of the 64-bit time into one int.
        return (result + (this.name != null ? this.name.hashCode() : 0)) * 31 + Long.hashCode(this.createTimeMilli);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("SudokuEntity(id=")
                .append(this.entityId)
                .append(", name=")
                .append(this.name)
                .append(", createTimeMilli=")
                .append(this.createTimeMilli)
                .append(")")
                .toString();
    }
}
