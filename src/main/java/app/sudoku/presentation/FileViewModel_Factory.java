/*
 * Provider that builds a new FileViewModel on every get call; InstanceHolder keeps one shared
 * factory, created when that holder class is first used.
 */
package app.sudoku.presentation;

import javax.inject.Provider;

public final class FileViewModel_Factory implements Provider {
   @Override
   public Object get() {
      return new FileViewModel();
   }

   public static final class InstanceHolder {
      public static final FileViewModel_Factory INSTANCE = new FileViewModel_Factory();
   }
}
