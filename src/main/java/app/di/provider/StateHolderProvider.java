package app.di.provider;

import javax.inject.Provider;

public final class StateHolderProvider  implements Provider {
   @Override
   public Object get() {
      // Each call returns a fresh StateHolder. Nothing is cached.
      return new StateHolder();
   }

   // lazily created single instance of the provider
   public static final class InstanceHolder {
      public static final StateHolderProvider INSTANCE = new StateHolderProvider();
   }
}
