/*
 * Builds the app's Dagger object graph and hands out Android injectors. The constructor chains
 * providers from the application Context to one Room database, its DAO, three repositories with
 * adapters over them, and one SharedPreferences instance. inject gives the application a
 * dispatching injector that maps MainActivity, HomeFragment and FileFragment to providers of
 * per-target factories. Each factory creates a subcomponent that builds interactor factories over
 * the component's shared adapters and injects a ViewModelFactory, plus SharedPreferences for
 * HomeFragment. Only the database, DAO and preferences are wrapped in DoubleCheck here, so those
 * three are created once and reused for the component's lifetime.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvevio.sudokusolver.SudokuSolverApp;
import com.lanvevio.sudokusolver.data.local.Database;
import com.lanvevio.sudokusolver.ui.activity.MainActivity;
import com.lanvevio.sudokusolver.ui.fragment.FileFragment;
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment;

import app.di.provider.CellHolderProvider;
import app.di.provider.SudokuHolderProvider;
import app.di.provider.StateHolderProvider;

import app.solver.PayloadFactory;
import app.solver.SudokuSolver;
import app.solver.SudokuSolverFactory;

import app.sudoku.data.local.AriadneStateRepository;
import app.sudoku.data.local.AriadneStateRepositoryFactory;
import app.sudoku.data.local.CellLocalSource;
import app.sudoku.data.local.CellRepositoryFactory;
import app.sudoku.data.local.SudokuDao;
import app.sudoku.data.local.SudokuRepositoryImpl;
import app.sudoku.data.local.SudokuRepositoryImpl_Factory;

import app.sudoku.di.cell.CellInteractor;
import app.sudoku.di.cell.CellInteractorFactory;
import app.sudoku.di.cell.CellQueryInteractor;
import app.sudoku.di.cell.CellQueryInteractorFactory;
import app.sudoku.di.cell.CellUpdateInteractor;
import app.sudoku.di.cell.CellUpdateInteractorFactory;

import app.sudoku.di.sudoku.SudokuInteractor;
import app.sudoku.di.sudoku.SudokuInteractorFactory;
import app.sudoku.di.sudoku.SudokuQueryInteractor;
import app.sudoku.di.sudoku.SudokuQueryInteractorFactory;
import app.sudoku.di.sudoku.SudokuSaveInteractor;
import app.sudoku.di.sudoku.SudokuSaveInteractorFactory;
import app.sudoku.di.sudoku.SudokuUpdateInteractor;
import app.sudoku.di.sudoku.SudokuUpdateInteractorFactory;

import app.sudoku.presentation.EmptyViewModel;
import app.sudoku.presentation.EmptyViewModel_Factory;
import app.sudoku.presentation.FileViewModel;
import app.sudoku.presentation.FileViewModel_Factory;
import app.sudoku.presentation.HomeViewModel;
import app.sudoku.presentation.ViewModelDependencies_Factory;

import app.sudoku.data.AriadneStateAdapter;
import app.sudoku.data.AriadneStateAdapterFactory;
import app.sudoku.data.CellRepositoryAdapter;
import app.sudoku.data.CellRepositoryAdapterFactory;
import app.sudoku.data.SudokuRepositoryAdapter;
import app.sudoku.data.SudokuRepositoryAdapterFactory;

import app.util.SudokuUtils;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Root injector for SudokuSolverApp; its inner factory and subcomponent classes are non-static so
 * they read this component's provider fields directly.
 */
public final class AppComponent implements AndroidInjector {

    /**
     * These three are assigned by field initializers before the constructor body runs and capture
     * this component; each get returns a new factory for its target type.
     */
    public Provider<Object> mainActivityInjectorProvider = new MainActivityInjectorProvider(this);
    public Provider<Object> homeFragmentInjectorProvider = new HomeFragmentInjectorProvider(this);
    public Provider<Object> fileFragmentInjectorProvider = new FileFragmentInjectorProvider(this);
    /**
     * Holds the Context passed to the constructor and returns that same instance on every get.
     */
    public Provider<Context> applicationContext;
    /**
     * Caches the first database built by DatabaseFactory, so every DAO lookup shares one Room
     * database.
     */
    public Provider<Database> databaseProvider;
    /**
     * Single DAO instance taken from the cached database; all three repository factories read from
     * it.
     */
    public Provider<SudokuDao> daoProvider;
    /**
     * Holds the cell repository factory itself; the adapter stored in solverProvider wraps this
     * same object.
     */
    public Provider<CellLocalSource> gameRepositoryProvider;
    /**
     * Raw-typed adapter over the cell repository; passed to SudokuSolverFactory and to the three
     * cell interactor factories in every subcomponent.
     */
    public Provider solverProvider;
    public Provider<AriadneStateRepository> historyRepositoryProvider;
    /**
     * Raw-typed adapter over the state repository; only SudokuSolverFactory receives it.
     */
    public Provider historyRepository;
    public Provider<SudokuRepositoryImpl> puzzleRepositoryProvider;
    /**
     * Raw-typed adapter over the sudoku repository; feeds the four sudoku interactor factories in
     * each subcomponent.
     */
    public Provider settingsProvider;
    /**
     * Caches the one SharedPreferences instance from PreferencesFactory; HomeFragment receives it.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Steps run in dependency order: each factory captures a provider field assigned earlier, so
     * moving a line above the one that sets its input would capture null. No database or
     * preferences object is opened here; DoubleCheck defers creation until the first get. The
     * second parameter is not read.
     */
    public AppComponent(Context context, MainActivityInjectorProvider main) {
        // A null context fails here with a NullPointerException, before any provider is built.
        Objects.requireNonNull(context, "instance cannot be null");
        this.applicationContext = InstanceFactory.create(context);
        Provider<Database> databaseFactory = new DatabaseFactory(this.applicationContext);
        // DoubleCheck locks on first use, so concurrent first calls still yield one database.
        this.databaseProvider = DoubleCheck.provider(databaseFactory);
        Provider<SudokuDao> daoFactory = new DaoFactory(this.databaseProvider);
        this.daoProvider = DoubleCheck.provider(daoFactory);
        // The cell, state and sudoku repository factories all share the same cached DAO provider.
        Provider cellRepositoryFactory = new CellRepositoryFactory(this.daoProvider, CellHolderProvider.InstanceHolder.INSTANCE);
        this.gameRepositoryProvider = cellRepositoryFactory;
        // Wraps the same cell repository factory object stored in gameRepositoryProvider, so both
        // paths reach one factory.
        this.solverProvider = new CellRepositoryAdapterFactory(cellRepositoryFactory);
        Provider ariadneStateRepositoryFactory = new AriadneStateRepositoryFactory(this.daoProvider, StateHolderProvider.InstanceHolder.INSTANCE);
        this.historyRepositoryProvider = ariadneStateRepositoryFactory;
        // Adapter over the same state repository factory held in historyRepositoryProvider.
        this.historyRepository = new AriadneStateAdapterFactory(ariadneStateRepositoryFactory);
        SudokuRepositoryImpl_Factory sudokuRepositoryFactory = new SudokuRepositoryImpl_Factory(this.daoProvider, SudokuHolderProvider.InstanceHolder.INSTANCE);
        this.puzzleRepositoryProvider = sudokuRepositoryFactory;
        // The sudoku repository factory is shared between puzzleRepositoryProvider and this
        // adapter.
        this.settingsProvider = new SudokuRepositoryAdapterFactory(sudokuRepositoryFactory);
        Provider<SharedPreferences> preferencesFactory = new PreferencesFactory(this.applicationContext);
        // Preferences get the same lazy, single-instance wrapping as the database.
        this.sharedPreferencesProvider = DoubleCheck.provider(preferencesFactory);
    }

    /**
     * Accepts only SudokuSolverApp; any other argument fails the cast with ClassCastException.
     */
    @Override
    public void inject(Object arg) {
        SudokuSolverApp sudokuSolverApp = (SudokuSolverApp) arg;
        // A new dispatching injector is built on every call, but its entries point at this
        // component's long-lived provider fields.
        DaggerApplication_MembersInjector.injectAndroidInjector(sudokuSolverApp, injectorFactories());
    }

    /**
     * Builds the class-keyed lookup that lets Dagger find the injector factory for an activity or
     * fragment. The subcomponents call it too, so MainActivity and both fragments each get a
     * dispatching injector with the same three entries. With three entries the size check picks
     * the unmodifiable view, and the string-keyed map is empty, so lookup is by class alone.
     */
    public final DispatchingAndroidInjector<Object> injectorFactories() {
        Map map = SudokuUtils.newLinkedHashMapWithExpectedSize(3);
        map.put(MainActivity.class, mainActivityInjectorProvider);
        map.put(HomeFragment.class, homeFragmentInjectorProvider);
        map.put(FileFragment.class, fileFragmentInjectorProvider);
        Map injectorFactoriesWithClassKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map injectorFactoriesWithStringKeys = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
    }

    /**
     * Creates one FileFragmentSubcomponent per fragment instance; its constructor argument is
     * ignored.
     */
    public final class FileFragmentInjectorFactory implements AndroidInjector.Factory {

        public FileFragmentInjectorFactory(MainActivityInjectorProvider provider) {
        }

        @Override
        public AndroidInjector create(Object o) {
            // A non-FileFragment argument fails this cast with ClassCastException.
            FileFragment fileFragment = (FileFragment) o;
            // The null fills the subcomponent's second constructor parameter, which the
            // subcomponent does not read.
            return new FileFragmentSubcomponent(fileFragment, null);
        }
    }

    /**
     * Per-fragment graph: nine provider fields, each a factory built over the outer component's
     * shared adapters and DAO.
     */
    public final class FileFragmentSubcomponent implements AndroidInjector {

        public Provider<SudokuSolver> fileLoaderProvider;
        public Provider<SudokuInteractor> puzzleParserProvider;
        public Provider<SudokuUpdateInteractor> puzzleSerializerProvider;
        public Provider<CellInteractor> solutionHelperProvider;
        public Provider<SudokuSaveInteractor> boardProvider;
        public Provider<CellUpdateInteractor> stateProvider;
        public Provider<SudokuQueryInteractor> ratingProvider;
        public Provider<CellQueryInteractor> cellProvider;
        public Provider<HomeViewModel> viewModelsProvider;

        /**
         * Builds the eight interactor factories, then passes those same objects to
         * ViewModelDependencies_Factory. The HomeViewModel provider therefore shares them with the
         * fields. Cell-related factories take solverProvider; sudoku-related ones take
         * settingsProvider.
         */
        public FileFragmentSubcomponent(FileFragment fileFragment, MainActivityInjectorProvider provider) {
            // The solver factory is the only one that needs all three shared inputs: the cell
            // adapter, the state adapter and the DAO.
            SudokuSolverFactory sudokuSolverFactory = new SudokuSolverFactory(solverProvider, historyRepository, daoProvider);
            this.fileLoaderProvider = sudokuSolverFactory;
            SudokuInteractorFactory sudokuInteractorFactory = new SudokuInteractorFactory(settingsProvider);
            this.puzzleParserProvider = sudokuInteractorFactory;
            SudokuUpdateInteractorFactory sudokuUpdateInteractorFactory = new SudokuUpdateInteractorFactory(settingsProvider);
            this.puzzleSerializerProvider = sudokuUpdateInteractorFactory;
            CellInteractorFactory cellInteractorFactory = new CellInteractorFactory(solverProvider);
            this.solutionHelperProvider = cellInteractorFactory;
            SudokuSaveInteractorFactory sudokuSaveInteractorFactory = new SudokuSaveInteractorFactory(settingsProvider);
            this.boardProvider = sudokuSaveInteractorFactory;
            CellUpdateInteractorFactory cellUpdateInteractorFactory = new CellUpdateInteractorFactory(solverProvider);
            this.stateProvider = cellUpdateInteractorFactory;
            SudokuQueryInteractorFactory sudokuQueryInteractorFactory = new SudokuQueryInteractorFactory(settingsProvider);
            this.ratingProvider = sudokuQueryInteractorFactory;
            CellQueryInteractorFactory cellQueryInteractorFactory = new CellQueryInteractorFactory(solverProvider);
            this.cellProvider = cellQueryInteractorFactory;
            // Arguments are positional and must follow the create signature's order; swapping two
            // factories with compatible raw types would compile yet wire the wrong dependency.
            this.viewModelsProvider = ViewModelDependencies_Factory.create(sudokuSolverFactory, PayloadFactory.InstanceHolder.INSTANCE, sudokuInteractorFactory, sudokuUpdateInteractorFactory, cellInteractorFactory, sudokuSaveInteractorFactory, cellUpdateInteractorFactory, sudokuQueryInteractorFactory, cellQueryInteractorFactory);
        }

        /**
         * Sets the fragment's own Android injector first, then replaces its viewModelFactory with
         * a new factory backed by a fresh three-entry map.
         */
        @Override
        public void inject(Object o) {
            FileFragment fileFragment = (FileFragment) o;
            DaggerFragment_MembersInjector.injectAndroidInjector(fileFragment, injectorFactories());
            Map mapOfClassOfAndProviderOfViewModelValue = SudokuUtils.newLinkedHashMapWithExpectedSize(3);
            // EmptyViewModel and FileViewModel use shared singleton factories, while HomeViewModel
            // uses this subcomponent's provider built from the interactor factories.
            mapOfClassOfAndProviderOfViewModelValue.put(EmptyViewModel.class, EmptyViewModel_Factory.InstanceHolder.INSTANCE);
            mapOfClassOfAndProviderOfViewModelValue.put(HomeViewModel.class, viewModelsProvider);
            mapOfClassOfAndProviderOfViewModelValue.put(FileViewModel.class, FileViewModel_Factory.InstanceHolder.INSTANCE);
            // The size is always 3 here, so the unmodifiable view is taken and the map cannot be
            // changed after injection.
            Map viewModelProviders = mapOfClassOfAndProviderOfViewModelValue.size() != 0 ? Collections.unmodifiableMap(mapOfClassOfAndProviderOfViewModelValue) : Collections.emptyMap();
            fileFragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
            // Resolved but not injected into this target.
            SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        }
    }

    /**
     * Creates one MainActivitySubcomponent per activity instance; its constructor argument is
     * ignored.
     */
    public final class MainActivityInjectorFactory implements AndroidInjector.Factory {

        public MainActivityInjectorFactory(MainActivityInjectorProvider provider) {
        }

        @Override
        public AndroidInjector create(Object o) {
            // A non-MainActivity argument fails this cast with ClassCastException.
            MainActivity mainActivity = (MainActivity) o;
            return new MainActivitySubcomponent(mainActivity, null);
        }
    }

    /**
     * Same wiring as the fragment subcomponents, but it targets MainActivity and injects through
     * the AppCompat activity members injector.
     */
    public final class MainActivitySubcomponent implements AndroidInjector {
        public Provider<SudokuSolver> fileLoaderProvider;
        public Provider<SudokuInteractor> puzzleParserProvider;
        public Provider<SudokuUpdateInteractor> puzzleSerializerProvider;
        public Provider<CellInteractor> solutionHelperProvider;
        public Provider<SudokuSaveInteractor> boardProvider;
        public Provider<CellUpdateInteractor> stateProvider;
        public Provider<SudokuQueryInteractor> ratingProvider;
        public Provider<CellQueryInteractor> cellProvider;
        public Provider<HomeViewModel> viewModelsProvider;

        /**
         * The factory construction matches the fragment subcomponents line for line, so changes to
         * the graph must be repeated in all three.
         */
        public MainActivitySubcomponent(MainActivity mainActivity, MainActivityInjectorProvider provider) {
            SudokuSolverFactory sudokuSolverFactory = new SudokuSolverFactory(solverProvider, historyRepository, daoProvider);
            this.fileLoaderProvider = sudokuSolverFactory;
            SudokuInteractorFactory sudokuInteractorFactory = new SudokuInteractorFactory(settingsProvider);
            this.puzzleParserProvider = sudokuInteractorFactory;
            SudokuUpdateInteractorFactory sudokuUpdateInteractorFactory = new SudokuUpdateInteractorFactory(settingsProvider);
            this.puzzleSerializerProvider = sudokuUpdateInteractorFactory;
            CellInteractorFactory cellInteractorFactory = new CellInteractorFactory(solverProvider);
            this.solutionHelperProvider = cellInteractorFactory;
            SudokuSaveInteractorFactory sudokuSaveInteractorFactory = new SudokuSaveInteractorFactory(settingsProvider);
            this.boardProvider = sudokuSaveInteractorFactory;
            CellUpdateInteractorFactory cellUpdateInteractorFactory = new CellUpdateInteractorFactory(solverProvider);
            this.stateProvider = cellUpdateInteractorFactory;
            SudokuQueryInteractorFactory sudokuQueryInteractorFactory = new SudokuQueryInteractorFactory(settingsProvider);
            this.ratingProvider = sudokuQueryInteractorFactory;
            CellQueryInteractorFactory cellQueryInteractorFactory = new CellQueryInteractorFactory(solverProvider);
            this.cellProvider = cellQueryInteractorFactory;
            this.viewModelsProvider = ViewModelDependencies_Factory.create(sudokuSolverFactory, PayloadFactory.InstanceHolder.INSTANCE, sudokuInteractorFactory, sudokuUpdateInteractorFactory, cellInteractorFactory, sudokuSaveInteractorFactory, cellUpdateInteractorFactory, sudokuQueryInteractorFactory, cellQueryInteractorFactory);
        }

        /**
         * Sets the activity's Android injector, then stores the view-model factory in
         * viewModelLazy rather than a viewModelFactory field.
         */
        @Override
        public void inject(Object obj) {
            MainActivity mainActivity = (MainActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(mainActivity, injectorFactories());
            Map mapOfClassOfAndProviderOfViewModelValue = SudokuUtils.newLinkedHashMapWithExpectedSize(3);
            mapOfClassOfAndProviderOfViewModelValue.put(EmptyViewModel.class, EmptyViewModel_Factory.InstanceHolder.INSTANCE);
            mapOfClassOfAndProviderOfViewModelValue.put(HomeViewModel.class, viewModelsProvider);
            mapOfClassOfAndProviderOfViewModelValue.put(FileViewModel.class, FileViewModel_Factory.InstanceHolder.INSTANCE);
            Map viewModelProviders = mapOfClassOfAndProviderOfViewModelValue.size() != 0 ? Collections.unmodifiableMap(mapOfClassOfAndProviderOfViewModelValue) : Collections.emptyMap();
            // The activity gets its own ViewModelFactory over a new map; it is not shared with the
            // fragments.
            mainActivity.viewModelLazy = new ViewModelFactory(viewModelProviders);
            // Resolved but not injected into this target.
            SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        }
    }

    /**
     * Creates one HomeFragmentSubcomponent per fragment instance; its constructor argument is
     * ignored.
     */
    public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {

        public HomeFragmentInjectorFactory(MainActivityInjectorProvider mainActivityInjectorProvider) {

        }

        @Override
        public AndroidInjector create(Object o) {
            // A non-HomeFragment argument fails this cast with ClassCastException.
            HomeFragment homeFragment = (HomeFragment) o;
            return new HomeFragmentSubcomponent(homeFragment, null);
        }
    }

    /**
     * The only subcomponent that stores the shared SharedPreferences in its target.
     */
    public final class HomeFragmentSubcomponent implements AndroidInjector {

        public Provider<SudokuSolver> fileLoaderProvider;
        public Provider<SudokuInteractor> puzzleParserProvider;
        public Provider<SudokuUpdateInteractor> puzzleSerializerProvider;
        public Provider<CellInteractor> solutionHelperProvider;
        public Provider<SudokuSaveInteractor> boardProvider;
        public Provider<CellUpdateInteractor> stateProvider;
        public Provider<SudokuQueryInteractor> ratingProvider;
        public Provider<CellQueryInteractor> cellProvider;
        public Provider<HomeViewModel> viewModelsProvider;

        /**
         * Builds the same eight interactor factories and HomeViewModel provider as the other two
         * subcomponents.
         */
        public HomeFragmentSubcomponent(HomeFragment homeFragment, MainActivityInjectorProvider provider) {
            SudokuSolverFactory sudokuSolverFactory = new SudokuSolverFactory(solverProvider, historyRepository, daoProvider);
            this.fileLoaderProvider = sudokuSolverFactory;
            SudokuInteractorFactory sudokuInteractorFactory = new SudokuInteractorFactory(settingsProvider);
            this.puzzleParserProvider = sudokuInteractorFactory;
            SudokuUpdateInteractorFactory sudokuUpdateInteractorFactory = new SudokuUpdateInteractorFactory(settingsProvider);
            this.puzzleSerializerProvider = sudokuUpdateInteractorFactory;
            CellInteractorFactory cellInteractorFactory = new CellInteractorFactory(solverProvider);
            this.solutionHelperProvider = cellInteractorFactory;
            SudokuSaveInteractorFactory sudokuSaveInteractorFactory = new SudokuSaveInteractorFactory(settingsProvider);
            this.boardProvider = sudokuSaveInteractorFactory;
            CellUpdateInteractorFactory cellUpdateInteractorFactory = new CellUpdateInteractorFactory(solverProvider);
            this.stateProvider = cellUpdateInteractorFactory;
            SudokuQueryInteractorFactory sudokuQueryInteractorFactory = new SudokuQueryInteractorFactory(settingsProvider);
            this.ratingProvider = sudokuQueryInteractorFactory;
            CellQueryInteractorFactory cellQueryInteractorFactory = new CellQueryInteractorFactory(solverProvider);
            this.cellProvider = cellQueryInteractorFactory;
            this.viewModelsProvider = ViewModelDependencies_Factory.create(sudokuSolverFactory, PayloadFactory.InstanceHolder.INSTANCE, sudokuInteractorFactory, sudokuUpdateInteractorFactory, cellInteractorFactory, sudokuSaveInteractorFactory, cellUpdateInteractorFactory, sudokuQueryInteractorFactory, cellQueryInteractorFactory);
        }

        /**
         * Unlike the other two targets, the fragment's preference field is filled here in addition
         * to its injector and view-model factory.
         */
        @Override
        public void inject(Object obj) {
            HomeFragment homeFragment = (HomeFragment) obj;
            DaggerFragment_MembersInjector.injectAndroidInjector(homeFragment, injectorFactories());
            Map mapOfClassOfAndProviderOfViewModelValue = SudokuUtils.newLinkedHashMapWithExpectedSize(3);
            mapOfClassOfAndProviderOfViewModelValue.put(EmptyViewModel.class, EmptyViewModel_Factory.InstanceHolder.INSTANCE);
            mapOfClassOfAndProviderOfViewModelValue.put(HomeViewModel.class, viewModelsProvider);
            mapOfClassOfAndProviderOfViewModelValue.put(FileViewModel.class, FileViewModel_Factory.InstanceHolder.INSTANCE);
            Map viewModelProviders = mapOfClassOfAndProviderOfViewModelValue.size() != 0 ? Collections.unmodifiableMap(mapOfClassOfAndProviderOfViewModelValue) : Collections.emptyMap();
            // Same three-entry, unmodifiable view-model map as the other subcomponents.
            homeFragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
            // Reads the component-wide DoubleCheck instance, so every HomeFragment sees the same
            // preferences object.
            homeFragment.preference = sharedPreferencesProvider.get();
        }
    }
}
