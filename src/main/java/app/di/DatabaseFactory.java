package app.di;

import android.content.Context;

import androidx.room.Room;

import com.lanvevio.sudokusolver.data.local.Database;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the Room database stored as "Delitos.db". Changing the name makes Room open a different,
 * empty file. AppComponent caches the result, so only one instance is built.
 */
public final class DatabaseFactory implements Provider {
  public final Provider<Context> contextProvider;

  public DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    // Room resolves the journal mode (WAL unless the device is low on RAM) and loads the generated Database_Impl.
    Database result = Room.databaseBuilder(context.getApplicationContext(), Database.class, "Delitos.db").build();
    Intrinsics.checkNotNullExpressionValue(result, "Room.databaseBuilder(\n  \u2026tos.db\"\n        ).build()");
    return result;
  }
}
