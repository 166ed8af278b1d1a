/*
 * javax.inject Provider building a fresh SudokuHolder per get(); InstanceHolder holds one shared
 * provider instance.
 */
package app.di.provider;

import javax.inject.Provider;

public final class SudokuHolderProvider implements Provider {
   @Override
   public Object get() {
      return new SudokuHolder();
   }

   public static final class InstanceHolder {
      public static final SudokuHolderProvider INSTANCE = new SudokuHolderProvider();
   }
}
