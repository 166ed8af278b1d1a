/*
 * Hosts the app's navigation drawer, toolbar and navigation host, and turns two drawer menu items
 * into calls on the home fragment. onCreate inflates the bound layout, ties the action bar and
 * drawer to the NavController, then gives each of the two menu items a listener. Each listener
 * closes the drawer and passes the current destination and an action string to handleMenuAction.
 * That method acts only when the destination's display name ends with the home destination string,
 * and then finds the visible fragment through getCurrentFragment. navController and drawerLayout
 * are set in onCreate and must be set before a listener or up navigation runs.
 */
package com.lanvevio.sudokusolver.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import dagger.android.support.DaggerAppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvevio.sudokusolver.R
import com.lanvevio.sudokusolver.common.view.DynamicInformation
import app.ui.binding.MainNavigationBinding
import app.dialog.DialogCallback
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import timber.log.Timber

class MainActivity : DaggerAppCompatActivity(), DialogCallback {

    lateinit var viewDataBinding: MainNavigationBinding
    lateinit var navigationView: NavigationView
    lateinit var navController: NavController
    lateinit var generateMenuItem: MenuItem
    lateinit var emptyGridMenuItem: MenuItem
    lateinit var drawerLayout: DrawerLayout
    lateinit var viewModelLazy: ViewModelProvider.Factory


    override fun onPreview(result: List<String>) {}

    override fun onRemove(result: List<String>) {}

    /**
     * Only the first element of result is logged, so an empty list throws
     * IndexOutOfBoundsException here.
     */
    override fun onConfirm(result: List<String>) {
        Timber.d("qwer onPositiveDialogClick action: %s", result[0])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("qwer onCreate")
        // setContentView inflates activity_main and returns its binding; the lifecycle owner lets
        // LiveData bindings in the layout follow this activity.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.root.findViewById<DynamicInformation>(R.id.mainInfo)

        viewDataBinding.root.findViewById<FloatingActionButton>(R.id.fab)
        // Kept in a field so the menu listeners can close the drawer and onSupportNavigateUp can
        // use it as the openable layout.
        drawerLayout = viewDataBinding.drawerLayout

        findViewById<View>(R.id.navHostFragment)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        // Throws ClassCastException if the container does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        val navController = navController
        // The graph's start destination is the only top-level destination
        val configuration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(drawerLayout)
            .build()
        // With the drawer as openable layout, the toolbar shows the drawer icon on the top-level
        // destination and an up arrow elsewhere.
        NavigationUI.setupActionBarWithNavController(this, navController, configuration)
        NavigationUI.setupWithNavController(viewDataBinding.navView, navController)
        navigationView = viewDataBinding.root.findViewById(R.id.nav_view)
        generateMenuItem = navigationView.menu.findItem(R.id.generate)
        emptyGridMenuItem = navigationView.menu.findItem(R.id.emptyGrid)


        // The integer picks the branch in MenuItemClickListener: 0 means generate, 1 means empty
        // grid.
        generateMenuItem.setOnMenuItemClickListener(MenuItemClickListener(0, this))
        emptyGridMenuItem.setOnMenuItemClickListener(MenuItemClickListener(1, this))
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController =
            Navigation.findNavController(this, R.id.navHostFragment)

        val drawerLayout = drawerLayout
        // Rebuilds the same configuration as onCreate, so up from the top-level destination opens
        // the drawer instead of popping the back stack.
        val configuration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(drawerLayout)
            .build()
        return NavigationUI.navigateUp(navController, configuration)
    }

    /**
     * Returns the child of the nav host whose class name equals the current destination's class
     * name, or null when there is no host or no match.
     */
    fun getCurrentFragment(): Fragment? {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        val controller = navController
        // This cast throws if there is no current destination or it is not a fragment destination.
        val fragmentClassName: String =
            (controller.currentDestination as FragmentNavigator.Destination).className
        if (navHost != null) {
            for (fragment in navHost.childFragmentManager.fragments) {
                if (fragment != null && fragment::class.java.name == fragmentClassName) {
                    return fragment
                }
            }
        }
        return null
    }


    @SuppressLint("RestrictedApi")
    fun handleMenuAction(destination: NavDestination?, action: String) {
        if (destination == null) return
        try {
            // The destination name is the part of the display name after the last '/'
            val displayName = destination.displayName
            // For a display name such as "pkg:id/homeFragment", lastIndexOf gives the slash's
            // index and the substring yields "homeFragment"; a name without a slash ends the
            // method with no action.
            val lastSlashIndex = displayName.lastIndexOf('/')
            if (lastSlashIndex == -1) return
            val destinationName = displayName.substring(lastSlashIndex + 1)

            // Both comparisons ignore case. Any other destination skips the block and nothing
            // happens.
            if (getString(R.string.home_destination).equals(
                    destinationName,
                    true
                )
            ) {
                if (getString(R.string.menu_generate).equals(
                        action,
                        true
                    )
                ) {
                    (getCurrentFragment() as HomeFragment?)?.generateSudoku()
                } else if (getString(R.string.menu_empty_grid).equals(
                        action,
                        true
                    )
                ) {
                    (getCurrentFragment() as HomeFragment?)?.createEmptySudoku()
                }
                return
            }
        } catch (ex: Exception) {
            // Any failure in the lookup or in a cast to HomeFragment is only logged, so the click
            // has no effect.
            Timber.d("qwer Exception: %s", ex.message)
        }
    }


    /**
     * The activity is held as Any and cast back to MainActivity in each branch.
     */
    private class MenuItemClickListener(private val order: Int, private val activity: Any) :
        MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Each branch returns true to mark the click as handled; order values other than 0 and
            // 1 throw.
            when (order) {
                0 -> {
                    with(activity as MainActivity) {
                        drawerLayout.close()
                        handleMenuAction(
                            navController.currentDestination,
                            getString(R.string.menu_generate)
                        )
                    }
                    return true
                }

                1 -> {
                    with(activity as MainActivity) {
                        drawerLayout.close()
                        handleMenuAction(
                            navController.currentDestination,
                            getString(R.string.menu_empty_grid)
                        )
                    }
                    return true
                }

                else -> throw NullPointerException()
            }
        }
    }
}
