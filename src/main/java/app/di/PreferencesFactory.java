/*
 * Opens the private SharedPreferences file "transform" from the supplied Context on each get,
 * throwing if the Context is null. AppComponent wraps this provider in DoubleCheck, so it runs
 * once and every caller shares the result.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesFactory implements Provider {
  public final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    SharedPreferences result = context.getSharedPreferences("transform", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(result, "context.getSharedPrefere\u2026transform\", MODE_PRIVATE)");
    return result;
  }
}
