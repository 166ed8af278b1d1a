/*
 * Holds the state of a sudoku screen in LiveData and changes it in response to UI events: picking
 * a mode or radio button, tapping cells, entering numbers, solving and generating puzzles. Most
 * actions launch a coroutine on the main dispatcher and move the work to IO, publishing results
 * with postValue. The cell list inside _cells, wrapped in a Resource whose state is Loading,
 * Success or Failure, is the shared board that solving, clicks and highlighting read and change in
 * place. The mode string decides which path addNumber and cellClicked take. Creating an empty
 * grid, checking it, loading and saving are handed to job types and aliased functions that receive
 * this view model, and the public mutable* and use-case getters expose the backing fields and
 * interactors.
 */
package app.sudoku.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sudoku.model.CellModel
import app.sudoku.model.SudokuModel
import app.solver.SudokuSolver
import app.ui.hint.OneShot
import app.ui.hint.Resource
import app.ui.hint.ResourceState
import app.solver.Payload
import app.sudoku.di.cell.CellInteractor
import app.sudoku.di.cell.CellQueryInteractor
import app.sudoku.di.cell.CellUpdateInteractor
import app.sudoku.di.sudoku.SudokuInteractor
import app.sudoku.di.sudoku.SudokuQueryInteractor
import app.sudoku.di.sudoku.SudokuUpdateInteractor
import app.sudoku.di.sudoku.SudokuSaveInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList
import app.sudoku.presentation.retrieveOrGenerateSudoku as retrieveOrGenerateSudokuJob
import app.sudoku.presentation.saveAndExitFilling as saveAndExitFillingJob

class HomeViewModel(
    private val sudokuSolver: SudokuSolver,
    private val sudokuGenerator: Payload,
    private val deleteAllSudokuCascadeUseCase: SudokuInteractor,
    private val getSudokuUseCase: SudokuQueryInteractor,
    private val getCellsBySudokuIdUseCase: CellInteractor,
    private val insertSudokuUseCase: SudokuSaveInteractor,
    private val insertAllCellUseCase: CellUpdateInteractor,
    private val getMaxIdSudokuUseCase: SudokuUpdateInteractor,
    private val getMaxIdCellUseCase: CellQueryInteractor,
) : ViewModel() {

    /**
     * The sudoku currently on screen. generateSudoku replaces it with a new id one above the
     * stored maximum, and deletes stored sudokus first only when this is non-null.
     */
    var currentSudoku: SudokuModel? = null
    /**
     * Read by loadNumbersForLayout; while it is null, no highlights are posted.
     */
    var selectedCell: CellModel? = null
    private val _counter = MutableLiveData<Int>()
    val counter: MutableLiveData<Int> = _counter
    private val _message = MutableLiveData<OneShot<String>>()
    val message: LiveData<OneShot<String>> = _message
    private val _status = MutableLiveData<OneShot<String>>()
    val status: MutableLiveData<OneShot<String>> = _status
    private val _selectedNumbers = MutableLiveData<OneShot<List<Int>>>()
    val selectedNumbers: LiveData<OneShot<List<Int>>> = _selectedNumbers
    private val _loading = MutableLiveData<OneShot<Boolean>>()
    val loading: LiveData<OneShot<Boolean>> = _loading
    private val _numbers = MutableLiveData<OneShot<List<Int>>>()
    val numbers: LiveData<OneShot<List<Int>>> = _numbers
    private val _highlights = MutableLiveData<OneShot<List<Int>>>()
    val highlights: MutableLiveData<OneShot<List<Int>>> = _highlights
    private val _mode = MutableLiveData<String>()
    @JvmField
    val mode: LiveData<String> = _mode
    private val _cells = MutableLiveData<Resource<List<CellModel>>>()
    /**
     * These getters return the backing MutableLiveData objects themselves, so code holding them
     * can set values that observers of the read-only views receive.
     */
    val mutableCells get() = _cells
    val mutableNumbers get() = _numbers
    val mutableHighlights get() = _highlights
    val mutableMessage get() = _message
    val mutableCounter get() = _counter
    val mutableSelectedNumbers get() = _selectedNumbers
    val mutableLoading get() = _loading
    val solver get() = sudokuSolver
    val loadSudoku get() = getSudokuUseCase
    val loadCells get() = getCellsBySudokuIdUseCase
    val deleteAllSudoku get() = deleteAllSudokuCascadeUseCase
    val maxSudokuId get() = getMaxIdSudokuUseCase
    val maxCellId get() = getMaxIdCellUseCase
    val saveSudoku get() = insertSudokuUseCase
    val saveCells get() = insertAllCellUseCase
    /**
     * True while the board is Loading or in Failure; a null value counts as not loading.
     * solveSudoku and the tap-to-stop branch of cellClicked refuse to start while it is true.
     */
    val isLoading: Boolean
        get() = _cells.value?.state is ResourceState.Loading || _cells.value?.state is ResourceState.Failure
    /**
     * Indices painted with bg 2 by markSelectedCells; clearPendingCells sets them back to bg 0 and
     * empties the list on the next cell tap in solving or filling mode.
     */
    private val pendingCellIndices = ArrayList<Int>()
    /**
     * Chooses which cell field loadNumbersForLayout turns into highlights.
     */
    var selectedRadioButton = "Solution"
    /**
     * Passed to the solver on each run; it stays false between step-by-step runs and becomes true
     * again whenever any other mode is set.
     */
    var isFirstRun = true


    // radio button
    fun setRadioButton(selected: String) {
        Timber.d("qwer setRadioButton selected: %s", selected)
        // loadNumbersForLayout only uses postValue, so it can run on the IO thread.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                selectedRadioButton = selected
                loadNumbersForLayout()
            }
        }
    }

    fun setMode(selected: String, update: Boolean) {
        when (selected) {
            "stepByStep" -> {}
            "solving" -> {}
            "fullSolve" -> {}
            "filling" -> {}
        }
        // Only staying in stepByStep keeps isFirstRun false, so successive steps continue from
        // where the last run stopped instead of starting over.
        if (selected != "stepByStep") isFirstRun = true
        // setValue must run on the main thread and updates the value at once; callers on IO, such
        // as generateSudoku, pass false to post instead.
        if (update) _mode.value = selected
        else _mode.postValue(selected)
    }

    fun solveSudoku(isStepByStep: Boolean) {
        // Refuses a solve while a previous one is marked Loading, and while filling is in
        // progress, reporting the latter through status.
        if (isLoading) return
        if (_mode.value == "filling") {
            _status.postValue(OneShot("finish_filling_first"))
            return
        }
        // Only step-by-step mode also fires a loading event; a full solve just switches mode.
        if (isStepByStep) {
            setMode("stepByStep", true)
            _loading.value = OneShot(true)
        } else {
            setMode("fullSolve", true)
        }
        // Loading is set here on the main thread as well, so a second tap before the posted value
        // lands is refused by the check above.
        _cells.value?.data?.let { _cells.value = Resource(ResourceState.Loading.INSTANCE, it) }
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // Without a loaded board there is nothing to solve, and the coroutine ends without
                // posting Success or changing isFirstRun.
                val cells = _cells.value?.data ?: return@withContext
                _cells.postValue(Resource(ResourceState.Loading.INSTANCE, _cells.value?.data))
                // The solver gets the same cell objects that _cells holds, and the list posted
                // with Success below is that same list, so observers see whatever state the solver
                // left in those cells.
                val result = sudokuSolver.solveSudoku(cells, isStepByStep, isFirstRun)

                // The first element of the result is a status code. 102 and 103 both post message
                // "101", 104 posts "105", and 100, 101 and 105 are only logged; a code outside 100
                // to 105 matches no branch.
                when (result.first()) {
                    100 -> {
                        Timber.d("qwer solveSudoku NO_CHANGES")
                    }
                    101 -> {
                        Timber.d("qwer solveSudoku THERE_ARE_CHANGES")
                    }
                    102 -> {
                        Timber.d("qwer solveSudoku ALL_DIGITS_IMPOSSIBLE")
                        _message.postValue(OneShot("101"))
                    }
                    103 -> {
                        Timber.d("qwer solveSudoku WRONG_INITIAL_DIGITS")
                        _message.postValue(OneShot("101"))
                    }
                    104 -> {
                        Timber.d("qwer solveSudoku SUDOKU_SOLVED")
                        _message.postValue(OneShot("105"))
                    }
                    105 -> {
                        Timber.d("qwer solveSudoku SUDOKU_ALREADY_SOLVED")
                    }
                }
                // Whatever the outcome, the next step-by-step run is told it is not the first.
                isFirstRun = false
                _selectedNumbers.postValue(OneShot(listOf(-1)))
                _cells.postValue(Resource(ResourceState.Success.INSTANCE, _cells.value?.data))
            }
        }
    }

    fun retrieveOrGenerateSudoku(numberToFill: Int) {
        CoroutineScope(Dispatchers.Main).launch { retrieveOrGenerateSudokuJob(numberToFill) }
    }

    fun createEmptySudoku() {
        CoroutineScope(Dispatchers.Main).launch { CreateEmptySudokuJob(this@HomeViewModel).execute() }
    }

    fun checkGrid() {
        CoroutineScope(Dispatchers.Main).launch { CheckGridJob(this@HomeViewModel).execute() }
    }

    fun saveAndExitFilling() {
        CoroutineScope(Dispatchers.Main).launch { saveAndExitFillingJob() }
    }

    /**
     * Leaves a step-by-step or full solve for plain solving, as a tap on a cell does.
     */
    fun pauseSolverAction() {
        if (_mode.value == "stepByStep" || _mode.value == "fullSolve") setMode("solving", true)
    }

    fun generateSudoku(level: Int, isDialog: Boolean) {
        // From a dialog the old board stays visible until the new cells are posted; otherwise the
        // board is cleared to Loading with no data.
        if (!isDialog) _cells.value = Resource(ResourceState.Loading.INSTANCE, null, null)
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // Deletes all stored sudokus through the cascade use case, but only when a sudoku
                // is already loaded.
                currentSudoku?.let { deleteAllSudokuCascadeUseCase.repository.deleteAll() }
                val maxSudokuId = getMaxIdSudokuUseCase.repository.getMaxId()
                // The cell count is used as the highest cell id: with 81 stored cells, the new
                // cells get ids 82 through 162.
                val maxCellId = getMaxIdCellUseCase.repository.countCells()
                currentSudoku = SudokuModel(maxSudokuId + 1)
                // Runs on IO, so the mode is posted rather than set.
                setMode("solving", false)
                val sudokuId = currentSudoku?.sudokuModelId!!
                val firstCellId = maxCellId + 1

                Timber.d("qwer generateSudoku")
                // Start from a valid solved grid and shuffle it while keeping it valid
                var grid = arrayOf(
                    arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9),
                    arrayOf(4, 5, 6, 7, 8, 9, 1, 2, 3),
                    arrayOf(7, 8, 9, 1, 2, 3, 4, 5, 6),
                    arrayOf(2, 3, 4, 5, 6, 7, 8, 9, 1),
                    arrayOf(5, 6, 7, 8, 9, 1, 2, 3, 4),
                    arrayOf(8, 9, 1, 2, 3, 4, 5, 6, 7),
                    arrayOf(3, 4, 5, 6, 7, 8, 9, 1, 2),
                    arrayOf(6, 7, 8, 9, 1, 2, 3, 4, 5),
                    arrayOf(9, 1, 2, 3, 4, 5, 6, 7, 8)
                )
                // Each of the 99 rounds does four row swaps inside a band and four column swaps
                // inside a stack, then one band swap, one stack swap and a transpose. Every one of
                // these moves keeps each row, column and 3x3 box holding 1 to 9 once. When the two
                // random indices are equal, that swap is skipped.
                repeat(99) {
                    repeat(4) {
                        // swap two rows inside one block of rows
                        val rowBlock = (0..2).random()
                        val rowA = (0..2).random()
                        val rowB = (0..2).random()
                        if (rowA != rowB) {
                            // Both rows lie in the same band, for example rowBlock 1, rowA 0 and
                            // rowB 2 swap rows 3 and 5.
                            val first = rowA + rowBlock * 3
                            val second = rowBlock * 3 + rowB
                            for (col in 0..8) {
                                val temp = grid[first][col]
                                grid[first][col] = grid[second][col]
                                grid[second][col] = temp
                            }
                        }
                        // swap two columns inside one block of columns
                        val colBlock = (0..2).random()
                        val colA = (0..2).random()
                        val colB = (0..2).random()
                        if (colA != colB) {
                            // Both columns lie in the same stack, for example colBlock 2, colA 1
                            // and colB 0 swap columns 7 and 6.
                            val first = colA + colBlock * 3
                            val second = colBlock * 3 + colB
                            for (row in 0..8) {
                                val temp = grid[row][first]
                                grid[row][first] = grid[row][second]
                                grid[row][second] = temp
                            }
                        }
                    }
                    // swap two blocks of rows
                    val rowBlockA = (0..2).random()
                    val rowBlockB = (0..2).random()
                    if (rowBlockA != rowBlockB) {
                        // Swaps whole bands row by row through offset, for example blocks 0 and 2
                        // exchange rows 0, 1 and 2 with rows 6, 7 and 8.
                        val first = rowBlockA * 3
                        val second = rowBlockB * 3
                        for (col in 0..8) {
                            for (offset in 0..2) {
                                val temp = grid[first + offset][col]
                                grid[first + offset][col] = grid[second + offset][col]
                                grid[second + offset][col] = temp
                            }
                        }
                    }
                    // swap two blocks of columns
                    val colBlockA = (0..2).random()
                    val colBlockB = (0..2).random()
                    if (colBlockA != colBlockB) {
                        // Swaps whole stacks, for example blocks 1 and 2 exchange columns 3, 4 and
                        // 5 with columns 6, 7 and 8.
                        val first = colBlockA * 3
                        val second = colBlockB * 3
                        for (row in 0..8) {
                            for (offset in 0..2) {
                                val temp = grid[row][first + offset]
                                grid[row][first + offset] = grid[row][second + offset]
                                grid[row][second + offset] = temp
                            }
                        }
                    }
                    // transpose the grid
                    val transposed = Array(9) { Array(9) { 0 } }
                    for (row in 0..8) {
                        for (col in 0..8) {
                            transposed[row][col] = grid[col][row]
                        }
                    }
                    grid = transposed
                }

                // clear random cells until only `level` digits are left
                val cellsToClear = 81 - level
                var cleared = 0
                while (cleared < cellsToClear) {
                    val row = (0..8).random()
                    val col = (0..8).random()
                    if (grid[row][col] > 0) {
                        grid[row][col] = 0
                        cleared++
                    }
                }

                val cells = ArrayList<CellModel>()
                var position = 0
                for (row in 0..8) {
                    for (col in 0..8) {
                        // Cells are stored row by row, so position is row * 9 + col and the id is
                        // firstCellId + position; cleared cells carry 0.
                        cells.add(CellModel(firstCellId + position, sudokuId, position, grid[row][col]))
                        position++
                    }
                }

                // The sudoku row is saved before its cells. After that the new board is posted as
                // Success together with a loading event.
                insertSudokuUseCase.repository.saveSudoku(currentSudoku!!)
                insertAllCellUseCase.repository.saveCells(cells)
                _cells.postValue(Resource(ResourceState.Success.INSTANCE, cells, null))
                _loading.postValue(OneShot(true))
            }
        }
    }


    fun addNumber(number: Int) {
        // Every mode other than solving, including stepByStep and fullSolve, goes down the filling
        // path.
        if (_mode.value == "solving") {
            Timber.d(
                "qwer addedNumberSolving selected: %s, selectedRadioButton: %s",
                number,
                selectedRadioButton
            )
            CoroutineScope(Dispatchers.Main).launch {
                addedNumberSolving(number)
            }
        } else {
            Timber.d("qwer addedNumberFilling selected: %s", number)
            CoroutineScope(Dispatchers.Main).launch {
                addedNumberFilling(number)
            }
        }
    }

    /**
     * Solving and filling taps first clear cells marked by an earlier selection, on the main
     * thread, before the job runs.
     */
    fun cellClicked(index: Int) {
        if (_mode.value == "solving") {
            clearPendingCells()
            CoroutineScope(Dispatchers.Main).launch {
                CellClickSolvingJob(this@HomeViewModel, index).execute()
            }
        } else if (_mode.value == "filling") {
            clearPendingCells()
            CoroutineScope(Dispatchers.Main).launch {
                cellClickedFilling(index)
            }
        } else {
            Timber.d("qwer cellClicked STEP_BY_STEP_MODE and FULL_SOLVE_MODE")
            // A tap during step-by-step or full solve stops the solver. The mode is set
            // synchronously to solving, so the recursive call below takes the solving branch and
            // handles the tap as an ordinary click.
            if (isLoading) return
            Timber.d("qwer stopButtonPressed")
            setMode("solving", true)
            _loading.value = OneShot(true)
            CoroutineScope(Dispatchers.Main).launch {
                _cells.postValue(Resource(ResourceState.Success.INSTANCE, _cells.value?.data, null))
            }
            cellClicked(index)
        }
    }

    fun clearPendingCells() {
        // With nothing marked, no selected-numbers event is posted.
        if (pendingCellIndices.isEmpty()) return
        val cells = _cells.value ?: return
        val cells1 = cells.data ?: return
        val list = ArrayList<Int>()
        for (i in pendingCellIndices) {
            list.add(i)
            // The indices are copied into list before the pending list is cleared, so the posted
            // event still names every cell whose background was reset.
            cells1[i].bg = 0
        }
        pendingCellIndices.clear()
        // Uses setValue, so this must run on the main thread, as cellClicked does.
        _selectedNumbers.value = OneShot(list)
    }

    internal fun changeCellAndUpdateCells(cl: CellModel) {
        val sudokuCell = _cells.value ?: return
        val sudokuCell1 = sudokuCell.data ?: return
        // The cell at cl.position is updated in place with copyFrom rather than replaced, so the
        // list keeps the same objects. Only that position is then posted as a selected-numbers
        // event.
        val cell = sudokuCell1[cl.position]
        Timber.d("qwer changeCellAndUpdateCells before copying fields cl: %s", cell)
        cell.copyFrom(cl)
        Timber.d("qwer changeCellAndUpdateCells after copying fields cl: %s", cell)
        _selectedNumbers.postValue(OneShot(listOf(cl.position)))
    }

    internal fun loadNumbersForLayout() {
        val cell = selectedCell ?: return
        // Solution 0 gives an empty string, and so does a guess of 0. Include and Exclude use the
        // cell's possible and impossible strings as they are, and any other radio value falls
        // through to guess.
        val s = when (selectedRadioButton) {
            "Solution" -> if (cell.solution == 0) "" else cell.solution.toString()
            "Include" -> cell.possible
            "Exclude" -> cell.impossible
            else -> if (cell.guess != 0) cell.guess.toString() else ""
        }
        val numbers = app.util.SudokuUtils.toIntList(s)
        Timber.d("qwer getNumbersAndInsertInLayout numbers: %s", numbers)
        _highlights.postValue(OneShot(numbers))
    }

    /**
     * s is read at indices 1 and 2 only. When it has three or more entries, those two cells get bg
     * 2 and are queued for clearPendingCells; a shorter list only posts message "103".
     */
    internal fun markSelectedCells(s: List<Int>, sudokuCell1: List<CellModel>) {
        _message.postValue(OneShot("103"))
        if (s.size > 2) {
            pendingCellIndices.add(s[1])
            pendingCellIndices.add(s[2])
            sudokuCell1[s[1]].bg = 2
            sudokuCell1[s[2]].bg = 2
            _selectedNumbers.postValue(OneShot(pendingCellIndices))
        }
    }

}
