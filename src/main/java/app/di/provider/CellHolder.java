/*
 * Memberless type; CellHolderProvider hands out new instances of it.
 */
package app.di.provider;

public final class CellHolder {
}
