/*
 * Drives the home screen of the sudoku solver: it binds the grid, number pad and loading indicator
 * to a HomeViewModel and turns the view model's LiveData into UI changes. After the root view is
 * laid out, it measures the screen and posts a grid size back to the view model, which then
 * reaches the numbers observer and resizes the grid. Menu actions, dialogs and cell taps call into
 * the view model, and dialog results come back through onConfirm and onRemove keyed by string ids.
 * Two nested observer classes switch on an integer given at construction to decide what each
 * update means. SharedPreferences hold a first-launch flag and the last chosen count of cells to
 * fill, which seeds puzzle generation on each start.
 */
package com.lanvevio.sudokusolver.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.lanvevio.sudokusolver.R

import app.ui.hint.OneShot
import app.ui.hint.ResourceState
import app.ui.binding.FragmentHomeBinding
import app.sudoku.presentation.HomeViewModel
import app.list.CellAdapter
import app.list.CellClickListener
import app.list.spacing.CellSpacingDecoration
import app.dialog.DialogCallback
import app.dialog.TipsDialog
import app.sudoku.solver.ui.home.ShowNumberPadDelayed
import app.sudoku.solver.ui.home.NumberCallback
import app.sudoku.solver.ui.home.ShowLoadingDelayed
import app.sudoku.solver.ui.number.NumberClickListener
import app.util.SudokuUtils
import dagger.android.support.DaggerFragment

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as the dialog callback for its own AlertDialogs and for TipsDialog, and as the cell click
 * listener handed to CellAdapter.
 */
class HomeFragment : DaggerFragment(), DialogCallback, CellClickListener {

    /**
     * Created lazily on first access with the injected factory, so it must not be touched before
     * DaggerFragment has injected viewModelFactory.
     */
    val viewModel: HomeViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preference: SharedPreferences

    /**
     * Assigned in onCreateView; every observer and helper below reads views through it, so none of
     * them may run before that.
     */
    lateinit var viewDataBinding: FragmentHomeBinding
    /**
     * Stays null until onActivityCreated creates it, which is why the observers reach it through
     * safe calls.
     */
    var gridAdapter: CellAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("qwer onCreateView")

        viewDataBinding = FragmentHomeBinding.inflate(inflater, container, false)

        // Without this flag onCreateOptionsMenu is not called and the check, solve and tips
        // actions never appear.
        setHasOptionsMenu(true)

        val root = viewDataBinding.root
        // Posted so that it runs after the first layout pass, when the root, number pad and
        // step-by-step views report real heights instead of zero.
        root.post { calculateGridHeight(root) }

        return viewDataBinding.root
    }

    // Sends the grid size to the view model once the layout has been measured
    private fun calculateGridHeight(view: View) {
        // Uses whichever bottom panel is visible, so the space left for the grid matches the panel
        // shown now.
        val padHeight = if (viewDataBinding.numberPad.root.visibility == View.VISIBLE) {
            viewDataBinding.numberPad.root.height
        } else {
            viewDataBinding.stepByStep.root.height
        }

        // physical screen size in inches, using the real display size where available
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Starts from the display metrics size and then replaces it with the real display size
        // when the reflective call succeeds.
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        var widthPixels = metrics.widthPixels
        var heightPixels = metrics.heightPixels
        try {
            val realSize = Point()
            // Calls Display.getRealSize by reflection; if the lookup or call throws, the exception
            // is swallowed and the metrics size from above is kept.
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, realSize)
            widthPixels = realSize.x
            heightPixels = realSize.y
        } catch (e: Exception) {
        }
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Pixel count divided by dots per inch gives the physical width, for example 1440 px at
        // 560 xdpi is about 2.57 inches.
        val widthInInches = widthPixels.toDouble() / displayMetrics.xdpi
        val heightInInches = heightPixels.toDouble() / displayMetrics.ydpi
        Timber.d(
            "qwer getScreenSizeInches widthInInches: %s, heightInInches: %s, mWidthPixels: %s, mHeightPixels: %s",
            widthInInches, heightInInches, widthPixels, heightPixels
        )

        val viewHeight = view.height
        val viewWidth = view.width
        val margin = resources.getDimensionPixelSize(R.dimen.sudoku_grid_margin)
        // Space left for the grid: the view height minus the pad, a margin on both sides and 4
        // more pixels, e.g. 1800 - 400 - 2*16 - 4 = 1364.
        val maxHeight = viewHeight - padHeight - margin * 2 - 4
        // The first list element is a flag read by GridNumbersObserver type 2: a positive value
        // makes the grid square with a top margin, while 0 sets only its height.
        when {
            // Wide screens get a square grid three quarters of the view width, e.g. a 1600 px wide
            // view gives side 1200 and the list [1200, 1200].
            widthInInches > 4.5 -> {
                val side = (viewWidth * 3 / 4.0).toInt()
                viewModel.mutableNumbers.setValue(OneShot(listOf(side, side)))
            }
            // When the width would not fit vertically the height is capped, e.g. width 1080 and
            // maxHeight 900 give [0, 900]; otherwise width 1080 and maxHeight 1364 give [0, 1080].
            viewWidth > maxHeight -> viewModel.mutableNumbers.setValue(OneShot(listOf(0, maxHeight)))
            else -> viewModel.mutableNumbers.setValue(OneShot(listOf(0, viewWidth)))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag defaults to true, so it is true on the very first launch and stays true until
        // the timer below writes false.
        if (preference.getBoolean(requireContext().getString(R.string.pref_is_first_launch), true)) {
            // Read now: by the time the timer fires the fragment may be detached from its context.
            val firstLaunchKey = requireContext().getString(R.string.pref_is_first_launch)
            // The preference write runs 400 ms later on the Timer's own background thread, not on
            // the main thread.
            Timer().schedule(
                object : TimerTask() {
                    override fun run() {
                        preference.edit()
                            .putBoolean(firstLaunchKey, false)
                            .apply()
                    }
                }, 400
            )
        }
        Timber.d("qwer onActivityCreated")
        // Lets data binding expressions observe LiveData for the lifetime of the fragment's view.
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        viewDataBinding.viewModel = viewModel

        gridAdapter = CellAdapter(this)
        viewDataBinding.sudokuGrid.adapter = gridAdapter

        // Although named spanCount, this value is a pixel size read from a spacing dimension and
        // passed to CellSpacingDecoration.
        val spanCount = resources.getDimensionPixelSize(R.dimen.space_extra_xsmall)
        viewDataBinding.sudokuGrid.addItemDecoration(CellSpacingDecoration(spanCount))

        // An empty click listener makes the cover view consume taps, so while the counter observer
        // below shows it, the pad underneath cannot be pressed.
        viewDataBinding.coverPadView.setOnClickListener {}

        // The activity-level floating action button is hidden on this screen; its listener only
        // logs.
        requireActivity().findViewById<FloatingActionButton>(R.id.fab).visibility = View.GONE

        requireActivity().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            Timber.d("qwer rhinofl fab.setOnClickListener")
        }

        // Registered with viewLifecycleOwner so that updates stop when the view is destroyed, even
        // though the fragment itself lives on.
        viewModel.mutableCells.observe(
            viewLifecycleOwner,
            {
                Timber.d("qwer updateCells: %s",it?.state)
                if (it != null) {
                    // Loading shows the spinner and Failure hides it; Success also keeps the
                    // spinner visible and schedules ShowLoadingDelayed with this fragment 3000 ms
                    // later.
                    when (it.state) {
                        is ResourceState.Loading -> {
                            viewDataBinding.pbLoading.visibility = View.VISIBLE
                        }

                        is ResourceState.Failure -> viewDataBinding.pbLoading.visibility = View.GONE
                        is ResourceState.Success -> {
                            Timber.d("qwer LOADING_INITIAL")
                            viewDataBinding.pbLoading.visibility = View.VISIBLE
                            Timer().schedule(ShowLoadingDelayed(this), 3000)
                        }
                    }
                    // The cell list is submitted for every state that carries data, not only on
                    // Success.
                    val allCell = it.data
                    if (allCell != null) {
                        gridAdapter?.submitList(allCell)
                    }
                }
            })

        // All three GridNumbersObserver registrations share one class, and the integer picks the
        // branch: 0 rebuilds the pad numbers, 1 refreshes grid cells and 2 resizes the grid.
        viewModel.highlights.observe(
            viewLifecycleOwner, GridNumbersObserver(0, this)
        )

        viewModel.selectedNumbers.observe(
            viewLifecycleOwner, GridNumbersObserver(1, this)
        )

        // MessageObserver type 0 shows an AlertDialog chosen by an id string; type 1 shows a
        // Snackbar.
        viewModel.message.observe(
            viewLifecycleOwner, MessageObserver(0, this)
        )

        viewModel.status.observe(
            viewLifecycleOwner, MessageObserver(1, this)
        )

        // A true value schedules ShowNumberPadDelayed 200 ms later, while false or an already
        // taken value does nothing.
        viewModel.loading.observe(
            viewLifecycleOwner,
            {
                val showNumberPad = it.take()
                if (showNumberPad != null) {
                    Timber.d("qwer getNumberPadHeight getContentIfNotHandled")
                    if (showNumberPad)
                        Timer().schedule(ShowNumberPadDelayed(this), 200)
                }
            })

        // The cover over the pad is shown only when the counter is exactly 0; any other value
        // hides it.
        viewModel.counter.observe(
            viewLifecycleOwner,
            {
                viewDataBinding.coverPadView.visibility = if (it == 0) View.VISIBLE else View.GONE
            })

        viewModel.numbers.observe(
            viewLifecycleOwner, GridNumbersObserver(2, this)
        )

        // Reads the count saved by onConfirm when the user chose one; a missing or non-positive
        // value falls back to 30 below.
        var numberToFill = preference.getInt(
            requireContext().getString(R.string.pref_number_to_fill), 0
        )
        Timber.d("qwer getNumberToFillFromPref numberToFill: %s", numberToFill)
        numberToFill = if (numberToFill <= 0) 30 else numberToFill
        viewModel.retrieveOrGenerateSudoku(numberToFill)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Public entry points that callers outside this file can use; each one forwards to the view
     * model after logging.
     */
    fun createEmptySudoku() {
        Timber.d("qwer createEmptySudoku")
        viewModel.createEmptySudoku()
    }

    // Asks how many cells to fill; the choice comes back through onConfirm
    fun generateSudoku() {
        Timber.d("qwer generateSudoku")
        val context = requireContext()
        val view = View.inflate(requireContext(), R.layout.alert_dialog_spinner, null)
        val title = getString(R.string.choose_number)
        val message = getString(R.string.how_many_cells_fill_numbers)
        val ok = getString(R.string.ok)

        val spinner = view.findViewById<Spinner>(R.id.item_spinner)
        // Spinner values run from 10 to 69, since index i holds i + 10.
        val numbers = Array(60) { it + 10 }
        val adapter = ArrayAdapter(context, R.layout.item_spinner_txt_file_type, numbers)
        spinner.adapter = adapter
        // Index 20 holds the value 30, the same default used when the stored preference is
        // missing.
        spinner.setSelection(20)
        // Tracks the spinner choice in a local captured by the listener, so the OK button reads
        // the last position picked.
        var selectedPosition = 20
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                selectedPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setView(view)
        // Routes the choice through onConfirm with id "106", e.g. position 20 sends ["106", "30"],
        // which generates a puzzle and stores the count.
        builder.setPositiveButton(ok) { _, _ ->
            onConfirm(listOf("106", spinner.getItemAtPosition(selectedPosition).toString()))
        }
        val alertDialog = builder.create()
        // The dialog can only be closed with OK, so each time it opens it ends in a generate call.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Each action returns true when handled, including when SudokuUtils.isTooSoon stops it;
     * unknown ids return false so other handlers may act.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_check -> {
                Timber.d("qwer action_check clicked")
                if (SudokuUtils.isTooSoon())
                    return true
                viewModel.checkGrid()
                return true
            }
            R.id.action_solve_sudoku -> {
                Timber.d("qwer action_solve_sudoku clicked")
                // The full solve passes 200 to isTooSoon, while the other actions use its default
                // argument.
                if (SudokuUtils.isTooSoon(200))
                    return true
                // false asks for the full solution at once; the step-by-step action below passes
                // true.
                viewModel.solveSudoku(false)
                return true
            }
            R.id.action_solve_step_by_step -> {
                Timber.d("qwer action_solve_step_by_step clicked")
                if (SudokuUtils.isTooSoon())
                    return true
                viewModel.solveSudoku(true)
                return true
            }
            R.id.action_tips -> {
                if (SudokuUtils.isTooSoon())
                    return true
                // The id "160" given to the dialog is the value onConfirm matches, where it is
                // only logged.
                val tipsDialog = TipsDialog(
                    requireContext(), "160", this
                )
                val fragmentActivity = requireActivity()
                // show the tips dialog over the whole screen
                if (tipsDialog.window != null) {
                    tipsDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val width = fragmentActivity.resources.displayMetrics.widthPixels
                    val height = fragmentActivity.resources.displayMetrics.heightPixels
                    tipsDialog.show()
                    tipsDialog.window!!.setLayout(width, height)
                    tipsDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                } else {
                    tipsDialog.show()
                }
                return true
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        Timber.d("qwer onPause")
        // Stops whatever solver work the view model is running when the fragment leaves the
        // foreground.
        viewModel.pauseSolverAction()
    }

    /**
     * Receives positive-button results as [id, extra]; only "102" and "106" have effects, the
     * other listed ids log, and an id not listed does nothing.
     */
    override fun onConfirm(actionOrComment: List<String>) {
        Timber.d("qwer onPositiveDialogClick")
        when (actionOrComment[0]) {
            "100" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_ALL_NUMBERS_IMPOSSIBLE")
            }
            "102" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_SUDOKU_CREATED")
                viewModel.saveAndExitFilling()
            }
            "103" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_REPEATED_NUMBER")
            }
            "104" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_EMPTY_CELL")
            }
            "105" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_CONGRATULATIONS")
            }
            "160" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_TIPS_HOME")
            }
            "106" -> {
                Timber.d("qwer onPositiveDialogClick ACTION_CHOOSE_NUMBER_FILL_CELLS %s",actionOrComment[1])
                // A value that cannot be parsed becomes 30; the count is used for generation first
                // and then saved, so it also seeds the next start in onActivityCreated.
                val numberToFill = SudokuUtils.parseIntOrDefault(actionOrComment[1], 30)
                viewModel.generateSudoku(numberToFill, false)
                Timber.d("qwer setNumberToFillInPref preference.edit .numberToFill: %s", numberToFill)
                preference.edit()
                    .putInt(requireContext().getString(R.string.pref_number_to_fill), numberToFill)
                    .apply()
            }
        }
    }

    /**
     * Holds the fragment as Any and casts it on every update, so the owner passed in must be a
     * HomeFragment and T must be a OneShot of a list of ints.
     */
    class GridNumbersObserver<T>(private val numberType: Int, private val owner: Any): Observer<T> {

        override fun onChanged(t: T) {
            when(numberType) {
                0 -> {
                    // Type 0: removes every child of the selected numbers layout and inflates one
                    // TextView per number, each clicking through NumberClickListener to the view
                    // model.
                    val numbers = (t as OneShot<List<Int>>).take()
                    (owner as HomeFragment).let {
                        if (numbers != null) {
                            val numbersLayout: LinearLayout? = it.viewDataBinding.numberPad.selectedNumbersLL
                            val numberCallback = NumberCallback(it.viewModel)
                            val layoutInflater = it.layoutInflater
                            Timber.d("qwer numbersConvertAndInsertInLLayout numbers: %s", numbers)
                            if (numbersLayout != null) {
                                numbersLayout.removeAllViews()
                                val context = numbersLayout.context
                                for (number in numbers) {
                                    val numberView = layoutInflater.inflate(R.layout.selected_number, null) as TextView
                                    numberView.text = SudokuUtils.intToString(number)
                                    numberView.setOnClickListener(NumberClickListener(numberCallback, number))
                                    numbersLayout.addView(numberView)
                                    // Margins are set after addView because the layout params only
                                    // exist once the view has been added to the LinearLayout.
                                    val params = numberView.layoutParams as LinearLayout.LayoutParams
                                    params.setMargins(
                                        0, 0,
                                        context.resources.getDimensionPixelSize(R.dimen.space_small), 0
                                    )
                                    numberView.layoutParams = params
                                }
                            }
                        }
                    }
                }
                // Type 1: a list longer than 10, or the single value -1, refreshes the whole grid;
                // otherwise each value is a cell position to refresh, e.g. [3, 12] updates only
                // cells 3 and 12.
                1 -> {
                    val selectedNumbers = (t as OneShot<List<Int>>).take()
                    (owner as HomeFragment).let {
                        if (selectedNumbers != null) {
                            if (selectedNumbers.size > 10 || selectedNumbers.size == 1 && selectedNumbers[0] == -1)
                                it.gridAdapter?.notifyDataSetChanged()
                            else selectedNumbers.forEach { num ->
                                it.gridAdapter?.notifyItemChanged(num)
                            }
                        }
                    }
                }
                // Type 2: receives the pair built by calculateGridHeight, [flag, size]; the list
                // must have at least two elements.
                2 -> {
                    val id = (t as OneShot<List<Int>>).take()
                    (owner as HomeFragment).let {
                            if (id != null) {
                                Timber.d("qwer setMaxGridHeight getContentIfNotHandled id: %s", id)
                                val sudokuLp = it.viewDataBinding.sudokuGrid.layoutParams
                                // The height is always the second value, e.g. [0, 1080] gives
                                // height 1080 with the width left unchanged.
                                sudokuLp.height = id[1]
                                // With a positive first value, e.g. [1200, 1200], the grid becomes
                                // 1200 by 1200 and gets the large top margin.
                                if (id[0] > 0) {
                                    sudokuLp.width = id[1]
                                    val gridLp = it.viewDataBinding.sudokuGrid.layoutParams as ViewGroup.MarginLayoutParams
                                    gridLp.topMargin = it.resources.getDimensionPixelSize(R.dimen.space_large)
                                    it.viewDataBinding.sudokuGrid.layoutParams = gridLp
                                }
                                // Reassigning the layout params applies the height and width
                                // changes to the grid.
                                it.viewDataBinding.sudokuGrid.layoutParams = sudokuLp
                            }
                        }
                    }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Casts both the owner and the payload like GridNumbersObserver, so T must be a OneShot of a
     * nullable String.
     */
    class MessageObserver<T>(private val dialogOrSnackbar: Int, private val owner: Any) : Observer<T> {

        override fun onChanged(t: T) {
            when (dialogOrSnackbar) {
                0 -> {
                    // Type 0: turns a dialog id into a title and body, with "102" as the only id
                    // that also gets a cancel button.
                    val dialogId = (t as OneShot<String?>).take()
                    (owner as HomeFragment).let {
                        if (dialogId != null) {
                            Timber.d("qwer showAlerDialog id: %s", dialogId)
                            var title = ""
                            var body = ""
                            val ok = it.getString(R.string.ok)
                            var cancel = ""

                            // Any id not listed, including "105", falls into the congratulations
                            // text.
                            when (dialogId) {
                                "100" -> {
                                    title = it.getString(R.string.wrong)
                                    body = it.getString(R.string.all_numbers_excluded)
                                }
                                "101" -> {
                                    title = it.getString(R.string.wrong)
                                    body = it.getString(R.string.impossible_solve_initial_digits_wrong)
                                }
                                "102" -> {
                                    title = it.getString(R.string.new_sudoku)
                                    body = it.getString(R.string.are_you_done_creating_sudoku)
                                    cancel = it.getString(R.string.cancel)
                                }
                                "103" -> {
                                    title = it.getString(R.string.error)
                                    body = it.getString(R.string.number_cannot_be_repeated)
                                }
                                "104" -> {
                                    title = it.getString(R.string.go_ahead)
                                    body = it.getString(R.string.there_are_empty_cells_but_no_repeating_numbers)
                                }
                                else -> {
                                    title = it.getString(R.string.winner)
                                    body = it.getString(R.string.congratulations_you_solved_it)
                                }
                            }
                            val builder = AlertDialog.Builder(
                                it.requireContext()
                            )
                            builder.setTitle(title)
                            builder.setMessage(body)
                            // The positive button sends [id, ""] back to onConfirm, so for example
                            // id "102" ends in saveAndExitFilling.
                            if (ok.isNotEmpty()) {
                                builder.setPositiveButton(ok) { _, _ ->
                                    it.onConfirm(listOf(dialogId, ""))
                                }
                            }
                            // cancel is only set for "102"; its neutral button calls onRemove,
                            // which only logs.
                            if (cancel.isNotEmpty()) {
                                builder.setNeutralButton(cancel) { _, _ ->
                                    it.onRemove(listOf(dialogId, ""))
                                }
                            }
                            val alertDialog = builder.create()
                            alertDialog.setCancelable(false)
                            alertDialog.setCanceledOnTouchOutside(false)
                            alertDialog.show()
                        }
                    }
                }
                // Type 1: three fixed keys map to their strings; any other text is read as a count
                // after its first underscore.
                1 -> {
                    val message = (t as OneShot<String?>).take()
                    (owner as HomeFragment).let {
                        message?.let { msg ->
                            val snackBarMessage = when (msg) {
                                "start_solving" ->
                                    it.getString(R.string.start_solving)
                                "start_filling" ->
                                    it.getString(R.string.start_filling)
                                "finish_filling_first" ->
                                    it.getString(R.string.finish_filling_first)
                                else -> {
                                    // For example "moved_3" gives 3 and the plural format,
                                    // "moved_1" gives the singular string, and text with no
                                    // underscore or a non-number after it gives 0.
                                    var order = 0
                                    val index = msg.indexOf("_")
                                    if (index > -1) {
                                        Timber.d(
                                            "qwer showSnackbar test: %s",
                                            msg.substring(index + 1)
                                        )
                                        order = SudokuUtils.parseIntOrDefault(
                                            msg.substring(index + 1), 0
                                        )
                                    }
                                    if (order == 1) {
                                        it.getString(R.string.changed_position_one)
                                    } else {
                                        String.format(it.getString(R.string.changed_positions_), order)
                                    }
                                }
                            }
                            // Anchored to the binding root, so it is only valid while the
                            // fragment's view exists.
                            Snackbar.make(it.viewDataBinding.root, snackBarMessage, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Reveals the grid and hides the progress spinner; onLastBind calls it on the main thread.
     */
    fun showSudokuGrid() {
        viewDataBinding.sudokuGrid.visibility = View.VISIBLE
        viewDataBinding.pbLoading.visibility = View.GONE
    }

    /**
     * Neutral-button result from the "102" dialog; it only logs.
     */
    override fun onRemove(comment: List<String>) {
        Timber.d("qwer onNeutraDialogClick")
    }

    /**
     * Left empty; DialogCallback requires it, but nothing here reacts to previews.
     */
    override fun onPreview(actionOrComment: List<String>) {

    }

    /**
     * Passes the tapped position to the view model, which decides what selecting that cell means.
     */
    override fun onCellSelected(position: Int) {
        Timber.d("qwer onClickCell")
        viewModel.cellClicked(position)
    }
    /**
     * Waits 400 ms on a Timer thread and then posts to the UI thread, since views may only be
     * changed on the main thread.
     */
    override fun onLastBind() {
        Timer().schedule(
            object : TimerTask(){
                override fun run() {
                    // activity is read with a safe call, so if the fragment has been detached by
                    // the time the timer fires, the grid is not shown.
                    activity?.runOnUiThread {
                        showSudokuGrid()
                    }
                }

            }, 400
        )
    }
}
