/*
 * javax.inject Provider returning a new CellHolder on each get(); InstanceHolder keeps one shared
 * provider.
 */
package app.di.provider;

import javax.inject.Provider;

public final class CellHolderProvider implements Provider {
   @Override
   public Object get() {
      return new CellHolder();
   }

   public static final class InstanceHolder {
      public static final CellHolderProvider INSTANCE = new CellHolderProvider();
   }
}
