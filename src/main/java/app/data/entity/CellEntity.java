/*
 * Mutable public-field record for one cell: entity id, sudoku id, position, preset, solution and
 * guess as ints, possible and impossible as strings, and a background int. equals and hashCode
 * cover all nine fields, and toString lists them for logging.
 */
package app.data.entity;

import java.util.Objects;

public final class CellEntity {
    public int entityId;

    public int sudokuId;
    public int position;
    public int preset;
    public int solution;
    public int guess;
    public String possible;
    public String impossible;
    public int background;

    /**
     * Numbers start at 0 and both strings empty, so no field is null unless assigned later; equals
     * and hashCode handle a null string anyway.
     */
    public CellEntity() {
        this(
                0,
                0,
                0,
                0,
                0,
                0,
                "",
                "",
                0);
    }

    public CellEntity(
            int entityId,
            int sudokuId,
            int position,
            int preset,
            int solution,
            int guess,
            String possible,
            String impossible,
            int background) {
        this.entityId = entityId;
        this.sudokuId = sudokuId;
        this.position = position;
        this.preset = preset;
        this.solution = solution;
        this.guess = guess;
        this.possible = possible;
        this.impossible = impossible;
        this.background = background;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types, so those cases fall through to false.
        if (other instanceof CellEntity) {
            CellEntity that = (CellEntity) other;
            return (this.entityId == that.entityId) && (this.sudokuId == that.sudokuId) && (this.position == that.position) && (this.preset == that.preset) && (this.solution == that.solution) && (this.guess == that.guess) && Objects.equals(this.possible, that.possible) && Objects.equals(this.impossible, that.impossible) && (this.background == that.background);
        }

        return false;

    }

    @Override
    public int hashCode() {
        // The six int fields are folded first, each step multiplying by 31, then the two strings
        // (null counts as 0), then background; products past the int range wrap, which only
        // changes the hash value. A field changed while the entity sits in a hash set leaves it
        // under its old hash.
        int result = (((((this.entityId * 31 + this.sudokuId) * 31 + this.position) * 31 + this.preset) * 31
                + this.solution) * 31 + this.guess) * 31;
        result = (result + (this.possible != null ? this.possible.hashCode() : 0)) * 31;
        return (result + (this.impossible != null ? this.impossible.hashCode() : 0)) * 31 + this.background;
    }

    @Override
    public String toString() {
        // entityId is printed as id and background as the short label bg.
        return new StringBuilder()
                .append("CellEntity(id=")
                .append(this.entityId)
                .append(", sudokuId=")
                .append(this.sudokuId)
                .append(", position=")
                .append(this.position)
                .append(", preset=")
                .append(this.preset)
                .append(", solution=")
                .append(this.solution)
                .append(", guess=")
                .append(this.guess)
                .append(", possible=")
                .append(this.possible)
                .append(", impossible=")
                .append(this.impossible)
                .append(", bg=")
                .append(this.background)
                .append(")")
                .toString();
    }
}
