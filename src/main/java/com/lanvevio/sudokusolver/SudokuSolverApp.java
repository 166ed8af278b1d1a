package com.lanvevio.sudokusolver;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import app.di.AppComponent;

/**
 * Adds nothing to its superclass; onCreate only delegates.
 */
public class SudokuSolverApp extends DaggerApplication {
  @Override
  public void onCreate() {
    super.onCreate();
  }

  /**
   * The app's component, built from the application context; it injects the app itself.
   */
  @Override
  protected AndroidInjector<SudokuSolverApp> applicationInjector() {
    return new AppComponent(this, null);
  }

}
