/*
 * Memberless type; StateHolderProvider hands out new instances of it.
 */
package app.di.provider;

public final class StateHolder {
}
