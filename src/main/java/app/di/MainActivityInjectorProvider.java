/*
 * Returns a new MainActivityInjectorFactory bound to the given AppComponent on each get, so it
 * reads that component's providers.
 */
package app.di;

import javax.inject.Provider;

public class MainActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public MainActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new MainActivityInjectorFactory(null);
    }
}
