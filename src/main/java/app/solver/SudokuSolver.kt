/*
 * Solves a 9×9 sudoku held as 81 CellModel objects indexed by board position. It first narrows
 * candidates and places naked and hidden singles. When that logic stalls, it backtracks on copies
 * of the cells. solveSudoku is the entry point: it resets markers, runs findNumbers, and calls
 * ariadneThread only if empty cells remain. Before each guess, ariadneThread saves the board
 * through cellRepo and reloads it on a contradiction. In step mode, the guess stacks are stored in
 * an AriadneStateModel through ariadneRepo, so the next call resumes where the last one stopped.
 * Cells changed in the current call are marked with bg = 3.
 */
package app.solver

import app.sudoku.data.local.SudokuDao
import app.sudoku.di.cell.CellQueryInteractor
import app.sudoku.model.AriadneStateModel
import app.sudoku.model.CellModel
import app.sudoku.repository.AriadneRepository
import app.sudoku.repository.CellRepository
import app.util.SudokuUtils.toDigitString as listToString
import app.util.SudokuUtils.toIntList as stringToList
import timber.log.Timber

/**
 * Sudoku solver. It removes impossible candidates and places hidden singles.
 * When that logic gets stuck it guesses ("Ariadne thread"): every state before
 * a guess is saved to the database, so a wrong guess can be rolled back.
 */
class SudokuSolver(
    private val cellRepo: CellRepository,
    private val ariadneRepo: AriadneRepository,
    /** Used only for diagnostic logging via stateIds(). */
    private val daoDB: SudokuDao
) {

    /**
     * Adds the position and the candidates of [other] to [positions] and
     * [possible] while [cell] is still unresolved: no preset, no solution and
     * no guess.
     */
    private fun collectCellCandidates(
        cell: CellModel,
        other: CellModel,
        positions: MutableList<Int>,
        possible: MutableList<List<Int>>
    ) {
        if (cell.preset == 0 && cell.solution == 0 && cell.guess == 0) {
            positions.add(other.position)
            // positions and possible grow in step, so index k of both lists refers to the same
            // cell; applyHiddenSingles depends on this to map a digit back to its board position.
            possible.add(stringToList(other.possible))
        }
    }

    /**
     * If this cell has a value (preset, solution or guess), adds it to
     * [numbers] when not already present.
     */
    private fun addKnownValue(cell: CellModel, numbers: MutableList<Int>) {
        // The priority is preset, then solution, then guess, so a cell that has both a solution
        // and a stale guess reports the solution.
        val v = when {
            cell.preset > 0 -> cell.preset
            cell.solution > 0 -> cell.solution
            else -> cell.guess
        }
        // Zero means the cell is empty and adds nothing. The contains check keeps each digit once:
        // a 5 in the row and the same 5 in the box show up a single time.
        if (v > 0 && !numbers.contains(v)) numbers.add(v)
    }

    /**
     * Ariadne thread: solves the puzzle on copies of [cellList] by guessing.
     * Before each guess the state is saved under an increasing sudoku id that
     * starts at START_ARIADNE_THREAD_VALUE; on a contradiction the saved state
     * is loaded again and the next candidate is tried. With [stepByStep] only
     * one pass is made and the progress is kept in [ariadneState].
     * Returns NOT_SOLVED when all candidates are exhausted, SUDOKU_SOLVED when
     * the puzzle is solved, otherwise the result of the pass.
     */
    private suspend fun ariadneThread(
        cellList: List<CellModel>,
        ariadneState: AriadneStateModel,
        stepByStep: Boolean
    ): Int {
        Timber.d("qwer ariadneThread START  cellList[0].sudokuId: %s", cellList[0].sudokuId)
        // These three lists act as the backtracking stack. cellsPosnsForAriad holds the guessed
        // positions, indexOfPossibleForCells holds the candidate index tried at each level, and
        // possibleDigits holds the candidates of the top cell.
        var cellsPosnsForAriad: MutableList<Int> = ArrayList()
        var indexOfPossibleForCells: MutableList<Int> = ArrayList()
        var possibleDigits: MutableList<Int> = ArrayList()
        // Guessing and the id rewriting in savePreviouSudokuState act on these new objects.
        // Results reach cellList only through the explicit copy-back loops.
        val cellCopies = ArrayList<CellModel>()
        for (cell in cellList) {
            val ariadneCell = CellModel()
            ariadneCell.copyFrom(cell)
            cellCopies.add(ariadneCell)
        }
        var ariadneCellList: List<CellModel> = cellCopies
        // solveSudoku reads this flag on later steps and skips its own findNumbers call, leaving
        // the pass to this method.
        ariadneState.isAriadneThreadAlreadyHappened = true
        var sudokuIdForAriadne = ariadneState.sudokuIdForAriadne
        var currentPositionForAriadne = 0
        var currentIndexOfPossible = 0
        // A zero id means no thread has started for this puzzle. The board before the first guess
        // is saved under START_ARIADNE_THREAD_VALUE. Stack level k always matches saved id
        // START_ARIADNE_THREAD_VALUE + k, and push, pop, increment and delete keep that match.
        if (sudokuIdForAriadne == 0) {
            sudokuIdForAriadne = START_ARIADNE_THREAD_VALUE
            ariadneState.sudokuIdForAriadne = sudokuIdForAriadne
            savePreviouSudokuState(ariadneCellList, sudokuIdForAriadne)
            // The stack is still empty here, so pickBranchCell may choose any unresolved cell.
            cellsPosnsForAriad.add(pickBranchCell(ariadneCellList, cellsPosnsForAriad))
            currentPositionForAriadne = cellsPosnsForAriad[0]
            indexOfPossibleForCells.add(0)
            val cell = ariadneCellList[currentPositionForAriadne]
            possibleDigits = stringToList(cell.possible)
            // currentIndexOfPossible is still 0, so the first guess is the lowest candidate of the
            // chosen cell.
            setCandidateValue(cell, possibleDigits, currentIndexOfPossible)
            Timber.d(
                "qwer ariadneThread stepByStep AND first step  initialization -> add new cell, set guess: %s for position: %s where possible index: %s",
                cell.guess,
                currentPositionForAriadne,
                currentIndexOfPossible
            )
        } else {
            // When resuming a step, the stacks are rebuilt from the digit strings written at the
            // end of the previous step.
            cellsPosnsForAriad = stringToList(ariadneState.cellsPosnsForAriad)
            currentPositionForAriadne = ariadneState.currentPositionForAriadne
            currentIndexOfPossible = ariadneState.currentIndexOfPossible
            indexOfPossibleForCells = stringToList(ariadneState.indexOfPossibleForCells)
            possibleDigits = stringToList(ariadneState.possibleDigits)
            Timber.d(
                "qwer ariadneThread stepByStep AND  NOT first step  initialization -> for position: %s where possible index: %s",
                currentPositionForAriadne,
                currentIndexOfPossible
            )
        }

        // In step mode, passes lets the loop body run exactly once. The second time the loop is
        // entered, it saves progress and returns instead of running again.
        var doAgain = true
        var passes = 0
        var result = 0
        while (doAgain) {
            if (stepByStep) {
                if (passes > 0) {
                    // one pass done: keep the progress for the next step
                    ariadneState.cellsPosnsForAriad = listToString(cellsPosnsForAriad)
                    ariadneState.indexOfPossibleForCells = listToString(indexOfPossibleForCells)
                    ariadneState.possibleDigits = listToString(possibleDigits)
                    ariadneState.currentPositionForAriadne = currentPositionForAriadne
                    ariadneState.currentIndexOfPossible = currentIndexOfPossible
                    ariadneState.sudokuIdForAriadne = sudokuIdForAriadne
                    for (i in ariadneCellList.indices) {
                        // Only the solution, guess, candidates and bg are copied back, so the
                        // caller's cells keep their own ids and presets.
                        cellList[i].solution = ariadneCellList[i].solution
                        cellList[i].guess = ariadneCellList[i].guess
                        cellList[i].setPossible(ariadneCellList[i].possible)
                        cellList[i].setImpossible(ariadneCellList[i].impossible)
                        cellList[i].bg = ariadneCellList[i].bg
                    }
                    // result is NO_CHANGES after a guess or a retried candidate, and
                    // THERE_ARE_CHANGES after a logic-only step.
                    return result
                }
                passes++
            }
            Timber.d(
                "qwer ariadneThread while (doAgain) start possibleDigits: %s, cellsPosnsForAriad: %s, indexOfPossibleForCells: %s",
                possibleDigits,
                cellsPosnsForAriad,
                indexOfPossibleForCells
            )
            Timber.d(
                "qwer ariadneThread currentPositionForAriadne: %s, currentIndexOfPossibles: %s",
                currentPositionForAriadne,
                currentIndexOfPossible
            )
            // findNumbers returns NO_CHANGES, THERE_ARE_CHANGES, or the position (0..80) of a cell
            // left with no candidate. That position means the current guesses contradict the
            // board.
            val changes = findNumbers(ariadneCellList, stepByStep)
            Timber.d("qwer ariadneThread AFTER findNumbers changes: %s ", changes)
            // Logic is stuck under the current guesses. The board is saved before the new guess is
            // written, so reloading this id later gives back the branch cell with its full
            // candidate list.
            if (changes == NO_CHANGES) {
                Timber.d("qwer ariadneThread NO_CHANGES")
                // Example: with one guess pending at id 1,000,000, this saves under 1,000,001, and
                // the new guess becomes stack level 1.
                sudokuIdForAriadne++
                savePreviouSudokuState(ariadneCellList, sudokuIdForAriadne)
                // Passing the stack excludes cells that already carry a guess.
                cellsPosnsForAriad.add(pickBranchCell(ariadneCellList, cellsPosnsForAriad))
                currentPositionForAriadne = cellsPosnsForAriad.last()
                indexOfPossibleForCells.add(0)
                Timber.d(
                    "qwer ariadneThread NO_CHANGES 2 ariadneCellList.size: %s,  currentPositionForAriadne: %s",
                    ariadneCellList.size,
                    currentPositionForAriadne
                )
                val cell = ariadneCellList[currentPositionForAriadne]
                Timber.d("qwer ariadneThread NO_CHANGES 3 cell2: %s", cell)
                possibleDigits = stringToList(cell.possible)
                Timber.d("qwer ariadneThread NO_CHANGES 4")
                // A new level always starts at candidate index 0. This matches the 0 just pushed
                // onto indexOfPossibleForCells.
                setCandidateValue(cell, possibleDigits, 0)
                Timber.d(
                    "qwer ariadneThread NO_CHANGES -> add new cell, set guess: %s for position: %s where possible index: %s",
                    cell.guess,
                    currentPositionForAriadne,
                    0
                )
                currentIndexOfPossible = 0
                result = NO_CHANGES
            } else if (changes == THERE_ARE_CHANGES) {
                // A guess counts as a filled cell here, so a board completed only with guesses
                // ends the search.
                val isEmptyCells = ariadneCellList.any { it.preset == 0 && it.solution == 0 && it.guess == 0 }
                // A step's single pass can leave candidates stale, so a step guesses only once its
                // logic has stopped changing the board.
                if (isEmptyCells && stepByStep) result = THERE_ARE_CHANGES
                else if (isEmptyCells) {
                    sudokuIdForAriadne++
                    savePreviouSudokuState(ariadneCellList, sudokuIdForAriadne)
                    cellsPosnsForAriad.add(pickBranchCell(ariadneCellList, cellsPosnsForAriad))
                    currentPositionForAriadne = cellsPosnsForAriad.last()
                    indexOfPossibleForCells.add(0)
                    val cell = ariadneCellList[currentPositionForAriadne]
                    possibleDigits = stringToList(cell.possible)
                    setCandidateValue(cell, possibleDigits, 0)
                    Timber.d(
                        "qwer ariadneThread THERE_ARE_CHANGES set guess: %s for position: %s where possible index: %s",
                        cell.guess,
                        currentPositionForAriadne,
                        0
                    )
                    currentIndexOfPossible = 0
                    result = THERE_ARE_CHANGES
                } else {
                    Timber.d("qwer ariadneThread THERE_ARE_CHANGES -> return SUDOKU_SOLVED")
                    // the saved states are not needed any more
                    for (id in START_ARIADNE_THREAD_VALUE..sudokuIdForAriadne) {
                        cellRepo.deleteCells(id)
                    }
                    for (i in ariadneCellList.indices) {
                        // Guesses are copied back as guesses. solveSudoku turns them into
                        // solutions once it sees the board is full.
                        cellList[i].solution = ariadneCellList[i].solution
                        cellList[i].guess = ariadneCellList[i].guess
                        cellList[i].setPossible(ariadneCellList[i].possible)
                        cellList[i].setImpossible(ariadneCellList[i].impossible)
                        cellList[i].bg = ariadneCellList[i].bg
                    }
                    return SUDOKU_SOLVED
                }
            } else {
                // A contradiction at the root level with its last candidate leaves no branch to
                // try. Example: stack [40], possibleDigits [3, 7] and index 1 give 2 == 1 + 1, so
                // the puzzle has no solution.
                if (cellsPosnsForAriad.size == 1 && possibleDigits.size == currentIndexOfPossible + 1) {
                    Timber.d("qwer ariadneThread changes < NO_CHANGES -> if (cellsPosnsForAriad.size == 1 && possibleDigits.size == currentIndexOfPossible + 1)")
                    return NOT_SOLVED
                }
                // doAgain is turned back on below once a new candidate is in place. The only other
                // way out is a NOT_SOLVED return.
                doAgain = false
                // contradiction: go back to the saved state and try the next candidate
                var isCellPositionNotEmpty = true
                while (isCellPositionNotEmpty) {
                    Timber.d("qwer ariadneThread while (isCellPositionNotEmpty) START")
                    isCellPositionNotEmpty = false
                    // Reloading the board saved before the top guess discards everything the
                    // failed guess led to. The saved board still holds the branch cell's
                    // candidates.
                    ariadneCellList = getPreviousSudokuState(sudokuIdForAriadne)
                    currentIndexOfPossible++
                    if (possibleDigits.size > currentIndexOfPossible) {
                        val cell = ariadneCellList[currentPositionForAriadne]
                        setCandidateValue(cell, possibleDigits, currentIndexOfPossible)
                        // The top of indexOfPossibleForCells records which candidate the current
                        // level is on. A later step back reads it from there.
                        indexOfPossibleForCells[indexOfPossibleForCells.size - 1] = currentIndexOfPossible
                        Timber.d(
                            "qwer ariadneThread changes < NO_CHANGES -> if possibleDigits.size > currentIndexOfPossible -> set guess: %s for position: %s where possible index: %s, new possibleDigits: %s",
                            cell.guess,
                            currentPositionForAriadne,
                            currentIndexOfPossible,
                            possibleDigits
                        )
                        doAgain = true
                        result = NO_CHANGES
                    } else {
                        // all candidates of this cell failed: drop it and step back one more state
                        cellsPosnsForAriad.removeLast()
                        indexOfPossibleForCells.removeLast()
                        // The failed level's saved board is deleted and the id is decremented, so
                        // the id–level match still holds.
                        cellRepo.deleteCells(sudokuIdForAriadne)
                        sudokuIdForAriadne--
                        ariadneCellList = getPreviousSudokuState(sudokuIdForAriadne)
                        if (cellsPosnsForAriad.isEmpty()) {
                            Timber.d("qwer ariadneThread changes < NO_CHANGES -> if cellsPosnsForAriad.isEmpty")
                            return NOT_SOLVED
                        }
                        // The parent level becomes current, and its stored index tells which of
                        // its candidates had been tried.
                        currentPositionForAriadne = cellsPosnsForAriad[cellsPosnsForAriad.size - 1]
                        currentIndexOfPossible = indexOfPossibleForCells[indexOfPossibleForCells.size - 1]
                        // The stored value is index + 1 because the next loop round increments
                        // currentIndexOfPossible before guessing. Example: the parent was on index
                        // 0, so 1 is stored and possibleDigits[1] is tried next.
                        indexOfPossibleForCells[indexOfPossibleForCells.size - 1] = currentIndexOfPossible + 1
                        // The parent's saved board was written before its guess, so its cell still
                        // holds the full candidate string here.
                        possibleDigits = stringToList(ariadneCellList[currentPositionForAriadne].possible)
                        Timber.d(
                            "qwer ariadneThread changes < NO_CHANGES -> if possibleDigits.size < currentIndexOfPossible -> for position: %s where possible index: %s, new possibleDigits: %s",
                            currentPositionForAriadne,
                            currentIndexOfPossible,
                            possibleDigits
                        )
                        isCellPositionNotEmpty = true
                    }
                }
            }
        }
        return SUDOKU_SOLVED
    }

    /**
     * Looks for a digit that appears twice in the same row, column or box
     * (only presets count when [stepByStep] is true). Returns the digit and
     * the two positions, or an empty list when there is none.
     */
    fun findConflictChain(cellList: List<CellModel>, stepByStep: Boolean): List<Int> {
        // found stays empty unless a pair is found. Then it holds three entries: the digit, the
        // earlier position and the later position. Example: a 5 at positions 2 and 7 of row 0
        // gives [5, 2, 7].
        val found = mutableListOf<Int>()
        val possible = mutableListOf<Int>()
        val positions = mutableListOf<Int>()

        // rows
        for (iStart in 0..72 step 9) {
            for (i in 0..8) {
                if (checkCellPair(cellList, iStart, i, possible, positions, found, stepByStep)) return found
            }
            // Clearing after each unit means a digit only conflicts with the same digit in the
            // same row, column or box.
            possible.clear()
            positions.clear()
        }
        // columns
        for (i in 0..8) {
            // Columns: the arguments swap roles, so i is the fixed column and iStart steps down
            // through the rows.
            for (iStart in 0..72 step 9) {
                if (checkCellPair(cellList, i, iStart, possible, positions, found, stepByStep)) return found
            }
            possible.clear()
            positions.clear()
        }
        // boxes: box start positions versus offsets inside a box
        val rowsIndxs = listOf(0, 3, 6, 27, 30, 33, 54, 57, 60)
        val columnsIndxs = listOf(0, 1, 2, 9, 10, 11, 18, 19, 20)
        for (i in rowsIndxs) {
            for (iStart in columnsIndxs) {
                if (checkCellPair(cellList, i, iStart, possible, positions, found, stepByStep)) return found
            }
            possible.clear()
            positions.clear()
        }

        return found
    }

    /**
     * Builds 81 empty cells for [sudokuId] with new cellIds.
     */
    suspend fun create81EmptyCells(sudokuId: Int, cellQueryInteractor: CellQueryInteractor): List<CellModel> {
        Timber.d("qwer create81EmptyCells")
        // The first constructor argument runs upward from the stored cell count, and the third
        // runs 0..80. Example: 162 stored cells give 162 to 242.
        val firstIndex = cellQueryInteractor.repository.countCells()
        val cellList = mutableListOf<CellModel>()
        for (i in 0..80) {
            cellList.add(CellModel(firstIndex + i, sudokuId, i))
        }
        return cellList
    }

    /**
     * Main elimination pass: repeats finding impossible/possible numbers and
     * hidden singles until nothing changes (with [stepByStep] each is run
     * once). Returns the position of a cell without any candidate, otherwise
     * THERE_ARE_CHANGES if something changed or NO_CHANGES.
     */
    private fun findNumbers(cellList: List<CellModel>, stepByStep: Boolean): Int {
        Timber.d("qwer findNumbers START")
        // Starting at THERE_ARE_CHANGES makes the outer loop run at least once. changes counts the
        // inner passes that altered any cell.
        var moreChanges = THERE_ARE_CHANGES
        var changes = 0
        while (moreChanges == THERE_ARE_CHANGES) {
            var changesImp = THERE_ARE_CHANGES
            moreChanges = NO_CHANGES
            while (changesImp == THERE_ARE_CHANGES) {
                Timber.d("qwer findImpossiblePossible")
                changesImp = NO_CHANGES
                for (cell in cellList) {
                    // Only empty cells are processed, and guessed cells count as filled, so
                    // guesses constrain their neighbours like solutions do.
                    val v = if (cell.preset > 0) cell.preset else if (cell.solution > 0) cell.solution else cell.guess
                    if (v > 0) continue
                    val occupiedNumbers = mutableListOf<Int>()
                    val row = cell.position / 9
                    for (i in 0..8) addKnownValue(cellList[row * 9 + i], occupiedNumbers)
                    val column = cell.position % 9
                    for (i in 0..8) addKnownValue(cellList[i * 9 + column], occupiedNumbers)
                    // Row, column and box are scanned in turn. A digit in several of them is added
                    // once, because addKnownValue skips duplicates.
                    val boxStart = boxOffset(column, row)
                    for (i in listOf(0, 1, 2, 9, 10, 11, 18, 19, 20)) addKnownValue(cellList[i + boxStart], occupiedNumbers)
                    // Digits are only ever added to a cell's impossible list here, never removed,
                    // so candidates shrink from pass to pass.
                    val impossibleNumbers = stringToList(cell.impossible)
                    impossibleNumbers.sort()
                    occupiedNumbers.sort()
                    for (number in occupiedNumbers) {
                        if (!impossibleNumbers.contains(number)) {
                            // bg = 3 marks the cell as changed in this call. solveSudoku later
                            // reports every cell with bg > 0.
                            cell.bg = 3
                            impossibleNumbers.add(number)
                            changesImp = THERE_ARE_CHANGES
                        }
                    }
                    impossibleNumbers.sort()
                    cell.setImpossible(listToString(impossibleNumbers))
                    // All nine digits ruled out is a contradiction. The cell's position (0..80)
                    // replaces the status, stops this pass and is returned at once, because it is
                    // below NO_CHANGES.
                    if (impossibleNumbers.size == 9) {
                        // no candidate left: report the cell position
                        changesImp = cell.position
                        break
                    } else {
                        // The candidates are rebuilt as 1..9 minus the impossible digits. Example:
                        // impossible [1,2,3,5,6,8,9] leaves possible [4,7].
                        val possibleNumbers = stringToList(cell.possible)
                        possibleNumbers.sort()
                        for (number in 1..9) {
                            if (!impossibleNumbers.contains(number)) {
                                if (!possibleNumbers.contains(number)) {
                                    cell.bg = 3
                                    possibleNumbers.add(number)
                                    changesImp = THERE_ARE_CHANGES
                                }
                            } else {
                                if (possibleNumbers.contains(number)) {
                                    cell.bg = 3
                                    possibleNumbers.remove(number)
                                    changesImp = THERE_ARE_CHANGES
                                }
                            }
                        }
                        possibleNumbers.sort()
                        cell.setPossible(listToString(possibleNumbers))
                        // A naked single is placed at once. Cells checked later in the same pass
                        // already see this digit through addKnownValue.
                        if (possibleNumbers.size == 1) {
                            cell.solution = possibleNumbers[0]
                            cell.guess = 0
                            cell.setPossible("")
                            cell.setImpossible("")
                            cell.bg = 3
                        }
                    }
                }
                Timber.d("qwer findNumbers AFTER findImpossiblePossible changedImp: %s", changesImp)
                // Any value below NO_CHANGES is a board position, never a status, because all
                // status codes are 100 or more.
                if (changesImp < NO_CHANGES) {
                    Timber.d("qwer findNumbers if (changedImp < NO_CHANGES) changedImp: %s", changesImp)
                    return changesImp
                }
                if (changesImp == THERE_ARE_CHANGES) {
                    changes++
                }
                // Step mode makes a single elimination pass. A full solve repeats the pass until
                // it finds nothing new and flags the outer loop to run again.
                if (stepByStep) {
                    changesImp = NO_CHANGES
                } else if (changesImp == THERE_ARE_CHANGES) {
                    moreChanges = THERE_ARE_CHANGES
                }
            }
            // A step that placed digits by elimination ends here: the candidates of the cells
            // passed before a placement are stale until the next step.
            if (stepByStep && changes > 0) break
            var changedNum = THERE_ARE_CHANGES
            while (changedNum == THERE_ARE_CHANGES) {
                Timber.d("qwer findOnlyNumber")
                changedNum = NO_CHANGES
                for (cell in cellList) {
                    // A placed digit leaves the other cells' candidates stale, so the search stops
                    // at the first unit that places one and the candidates are worked out again.
                    if (changedNum == THERE_ARE_CHANGES) break
                    // The hidden-single search looks only at units of empty cells. The first unit
                    // that places a digit ends the sweep.
                    val v = if (cell.preset > 0) cell.preset else if (cell.solution > 0) cell.solution else cell.guess
                    if (v > 0) continue
                    val occurrenceValues = mutableListOf<List<Int>>()
                    val occurrencePositions = mutableListOf<Int>()
                    val row = cell.position / 9
                    for (i in 0..8) collectCellCandidates(cell, cellList[row * 9 + i], occurrencePositions, occurrenceValues)
                    // The row result is assigned directly. The breaks above guarantee changedNum
                    // was still NO_CHANGES before this unit.
                    changedNum = applyHiddenSingles(cellList, occurrencePositions, occurrenceValues)
                    occurrenceValues.clear()
                    occurrencePositions.clear()
                    if (changedNum == THERE_ARE_CHANGES) break
                    val column = cell.position % 9
                    // Column and box results only raise changedNum. A NO_CHANGES result never
                    // resets a change already found.
                    for (i in 0..8) collectCellCandidates(cell, cellList[i * 9 + column], occurrencePositions, occurrenceValues)
                    if (applyHiddenSingles(cellList, occurrencePositions, occurrenceValues) == THERE_ARE_CHANGES) {
                        changedNum = THERE_ARE_CHANGES
                    }
                    occurrenceValues.clear()
                    occurrencePositions.clear()
                    if (changedNum == THERE_ARE_CHANGES) break
                    val boxOff = boxOffset(column, row)
                    // The box is reached with boxOffset plus the nine in-box offsets, the same way
                    // as in the elimination pass.
                    for (i in listOf(0, 1, 2, 9, 10, 11, 18, 19, 20)) collectCellCandidates(cell, cellList[i + boxOff], occurrencePositions, occurrenceValues)
                    if (applyHiddenSingles(cellList, occurrencePositions, occurrenceValues) == THERE_ARE_CHANGES) {
                        changedNum = THERE_ARE_CHANGES
                    }
                    occurrenceValues.clear()
                    occurrencePositions.clear()
                }
                Timber.d("qwer findNumbers AFTER findOnlyNumber changedNum: %s", changedNum)
                if (changedNum < NO_CHANGES) {
                    Timber.d("qwer findNumbers if (changedNum < NO_CHANGES changedNum: %s", changedNum)
                    return changedNum
                }
                if (changedNum == THERE_ARE_CHANGES) {
                    changes++
                }
                // Step mode runs one hidden-single sweep. A full solve resets changedNum after a
                // placement so control goes back to the outer loop, which reruns elimination
                // before the next search.
                if (stepByStep) {
                    changedNum = NO_CHANGES
                } else if (changedNum == THERE_ARE_CHANGES) {
                    moreChanges = THERE_ARE_CHANGES
                    changedNum = NO_CHANGES
                }
            }
        }
        Timber.d("qwer findNumbers END changes: %s", changes)
        // Example: one elimination pass and one hidden-single sweep that changed cells give
        // changes = 2 and return THERE_ARE_CHANGES.
        return if (changes > 0) THERE_ARE_CHANGES else NO_CHANGES
    }

    /**
     * Given the cell positions and their candidates collected from one unit,
     * sets as solution every digit that occurs in exactly one cell. Returns
     * THERE_ARE_CHANGES if a value was placed, NO_CHANGES otherwise.
     */
    private fun applyHiddenSingles(
        cellList: List<CellModel>,
        occurrencePositions: List<Int>,
        occurrenceValues: List<List<Int>>
    ): Int {
        var ret = NO_CHANGES
        if (occurrenceValues.size > 0) {
            // Each digit 1..9 starts at count 0 and gains 1 for every cell in the unit that lists
            // it as a candidate.
            val counts = (1..9).associateWith { 0 }.toMutableMap()
            for (values in occurrenceValues) {
                for (number in values) {
                    counts[number] = counts[number]!! + 1
                }
            }
            for ((k, v) in counts) {
                // A count of 1 is a hidden single. Example: candidates {1,4}, {4,6} and {1,6,9}
                // count 9 once, so the third cell gets 9. Several digits can be placed in one
                // call.
                if (v == 1) {
                    for (i in occurrenceValues.indices) {
                        for (j in occurrenceValues[i]) {
                            if (j == k) {
                                // The index i into occurrenceValues is also the index into
                                // occurrencePositions, because both lists were filled together.
                                val cell = cellList[occurrencePositions[i]]
                                cell.solution = k
                                cell.setPossible("")
                                cell.setImpossible("")
                                cell.bg = 3
                                ret = THERE_ARE_CHANGES
                            }
                        }
                    }
                }
            }
        }
        return ret
    }

    /**
     * Picks the cell for the next guess: the unsolved cell with the fewest
     * candidates whose position is not in [conflictChain]; 0 if there is none.
     */
    private fun pickBranchCell(cellList: List<CellModel>, conflictChain: List<Int>): Int {
        // The starting size of 10 is above the largest possible candidate count of 9, so the first
        // eligible cell always replaces it.
        var posToCheck = 0
        var posSizePossible = 10
        cellList.forEach { cell ->
            if (cell.preset == 0 && cell.solution == 0 && cell.guess == 0) {
                val sizePoss = stringToList(cell.possible).size
                // Strict < keeps the earliest cell among equal counts. Example: sizes 3 at 12, 2
                // at 40 and 2 at 50 pick 40. The caller passes its stack of guessed positions, so
                // a cell is never guessed twice.
                if (sizePoss < posSizePossible && !conflictChain.contains(cell.position)) {
                    posToCheck = cell.position
                    posSizePossible = sizePoss
                }
            }
        }
        return posToCheck
    }

    /**
     * Loads the cells saved under [sudokuId] by the Ariadne thread.
     */
    private suspend fun getPreviousSudokuState(sudokuId: Int): List<CellModel> {
        // The loaded cells form the new working board and replace the ariadneThread list, which is
        // why a failed guess leaves no trace.
        val ariadneCellList = cellRepo.loadCells(sudokuId).toMutableList()
        // The size check protects the log's direct reads of indices 1, 3, 4 and 11. daoDB is used
        // only for logging.
        if (ariadneCellList.size > 11) {
            Timber.d(
                "qwer getPreviousSudokuState sudokuIdForAriadne: %s, ariadneCellList.size: %s, AllSudokuId: %s, 4: %s, 4p: %s, 3: %s, 3p: %s, 1: %s, 1p: %s, 11: %s, 11p: %s",
                sudokuId,
                ariadneCellList.size,
                daoDB.stateIds(),
                ariadneCellList[4].solution,
                ariadneCellList[4].possible,
                ariadneCellList[3].solution,
                ariadneCellList[3].possible,
                ariadneCellList[1].solution,
                ariadneCellList[1].possible,
                ariadneCellList[11].solution,
                ariadneCellList[11].possible
            )
        } else {
            Timber.d("qwer getPreviousSudokuState sudokuIdForAriadne: %s, ariadneCellList.size: %s, AllSudokuId: %s", sudokuId, ariadneCellList.size, daoDB.stateIds())
        }
        return ariadneCellList
    }

    /**
     * Compares the digit of the cell at [i] + [iStart] with the digits in
     * [possible]. On a match it adds the digit and both positions to [found]
     * and returns true; otherwise it records the digit and its position and
     * returns false.
     */
    private fun checkCellPair(
        cellList: List<CellModel>,
        i: Int,
        iStart: Int,
        possible: MutableList<Int>,
        numberPosition: MutableList<Int>,
        found: MutableList<Int>,
        stepByStep: Boolean
    ): Boolean {
        val cell = cellList[i + iStart]
        // In step mode only presets are compared, so clashes caused by solutions or guesses are
        // not reported then.
        val number = if (stepByStep) {
            if (cell.preset > 0) cell.preset else 0
        } else {
            when {
                cell.preset > 0 -> cell.preset
                cell.solution > 0 -> cell.solution
                cell.guess > 0 -> cell.guess
                else -> 0
            }
        }
        // Empty cells (0) are skipped. possible and numberPosition grow together, so indexOf on
        // one gives the position of the first occurrence in the other.
        if (number > 0) {
            if (possible.contains(number)) {
                val idx = possible.indexOf(number)
                found.add(number)
                found.add(numberPosition[idx])
                found.add(cell.position)
                return true
            } else {
                possible.add(number)
                numberPosition.add(cell.position)
            }
        }
        return false
    }

    /**
     * Saves [ariadneCellList] to the DB under [sudokuIdForAriadne] with new
     * ascending cellIds.
     */
    private suspend fun savePreviouSudokuState(ariadneCellList: List<CellModel>, sudokuIdForAriadne: Int) {
        // New cellIds continue after the stored count. Example: 243 stored cells give 244 to 324.
        // The cellId and sudokuId of the passed objects are overwritten, and those objects are the
        // working copies.
        var lastCellId = cellRepo.countCells()
        ariadneCellList.forEach { ac -> ac.cellId = ++lastCellId; ac.sudokuId = sudokuIdForAriadne }
        // Callers save the board before writing the next guess, so each saved board shows the
        // branch cell still unresolved.
        cellRepo.saveCells(ariadneCellList)
        if (ariadneCellList.size > 11) {
            Timber.d(
                "qwer savePreviouSudokuState sudokuIdForAriadne: %s, ariadneCellList.size: %s, AllSudokuId: %s, 4: %s, 4p: %s, 3: %s, 3p: %s, 1: %s, 1p: %s, 11: %s, 11p: %s",
                sudokuIdForAriadne,
                ariadneCellList.size,
                daoDB.stateIds(),
                ariadneCellList[4].solution,
                ariadneCellList[4].possible,
                ariadneCellList[3].solution,
                ariadneCellList[3].possible,
                ariadneCellList[1].solution,
                ariadneCellList[1].possible,
                ariadneCellList[11].solution,
                ariadneCellList[11].possible
            )
        } else {
            Timber.d("qwer savePreviouSudokuState sudokuIdForAriadne: %s, ariadneCellList.size: %s, AllSudokuId: %s", sudokuIdForAriadne, ariadneCellList.size, daoDB.stateIds())
        }
    }

    /**
     * Sets the candidate at index [posToCheck] as the guess of [cell] and
     * clears possible/impossible.
     */
    private fun setCandidateValue(cell: CellModel, existingNumbers: List<Int>, posToCheck: Int) {
        // The value goes into guess, not solution, so backtracking and the final promotion in
        // solveSudoku can tell guesses apart. The index must be within existingNumbers.
        cell.guess = existingNumbers[posToCheck]
        cell.setPossible("")
        cell.setImpossible("")
        cell.bg = 3
    }

    /**
     * Offset of the top-left cell of the box that holds [column] and [row].
     */
    private fun boxOffset(column: Int, row: Int): Int {
        // The result is row band × 27 + column band × 3. Example: row 4, column 7 gives 33, and
        // adding the in-box offsets reaches positions 33..53.
        return when (row) {
            in 0..2 -> when (column) {
                in 0..2 -> 0
                in 3..5 -> 3
                else -> 6
            }
            in 3..5 -> when (column) {
                in 0..2 -> 27
                in 3..5 -> 30
                else -> 33
            }
            else -> when (column) {
                in 0..2 -> 54
                in 3..5 -> 57
                else -> 60
            }
        }
    }

    /**
     * Entry point of the solver. With stepByStep=true it makes one pass, with
     * stepByStep=false it solves to the end.
     * Returns:
     *  - [SOLVED_ALLREADY] when no cell is empty;
     *  - [ALL_DIGITS_IMPOSSIBLE, position] when a cell has no candidate left;
     *  - [NOT_SOLVED] when the puzzle has no solution;
     *  - otherwise NO_CHANGES, THERE_ARE_CHANGES or SUDOKU_SOLVED followed by
     *    the positions of the changed cells.
     */
    suspend fun solveSudoku(cellList: List<CellModel>, stepByStep: Boolean, notStartedSolving: Boolean): List<Int> {
        Timber.d("qwer solveSudoku")
        var isEmptyCells = false
        // bg is reset first so the changed-cell list at the end reflects only this call. Guesses
        // are ignored in this test, so a board filled partly by guesses is still treated as
        // unsolved.
        for (cell in cellList) {
            cell.bg = 0
            if (cell.preset == 0 && cell.solution == 0) {
                isEmptyCells = true
            }
        }
        if (!isEmptyCells) {
            return listOf(SOLVED_ALLREADY)
        }

        var ariadneState: AriadneStateModel? = null
        // A step that continues a started solve loads the stored thread state. Any other call
        // drops the stored state for this puzzle and the cells above 999999, the range
        // savePreviouSudokuState writes to.
        if (!notStartedSolving && stepByStep) {
            ariadneState = ariadneRepo.loadState(cellList[0].sudokuId)
            Timber.d("qwer solveSudoku getAriadneBySudokuId areadneState: %s", ariadneState)
        } else {
            ariadneRepo.deleteState(cellList[0].sudokuId)
            cellRepo.deleteCellsAbove(999999)
        }

        if (ariadneState == null) {
            // The new state's first argument is the stored state count plus one. Example: 4 stored
            // states give 5.
            val ariadNum = ariadneRepo.countStates() + 1
            ariadneState = AriadneStateModel(ariadNum, cellList[0].sudokuId)
        }

        // A fresh start clears candidates and guesses. A continued step keeps them, because they
        // are the progress of earlier steps.
        if (notStartedSolving || !stepByStep) {
            cellList.forEach { cell ->
                cell.setPossible("")
                cell.setImpossible("")
                cell.guess = 0
            }
        }

        Timber.d("qwer solveSudoku isAriadneThreadAlreadyHappened: %s, stepByStep: %s", ariadneState.isAriadneThreadAlreadyHappened, stepByStep)

        val changes: Int
        // Once guessing has begun, each step goes straight to ariadneThread, which runs its own
        // findNumbers pass on the copies.
        if (ariadneState.isAriadneThreadAlreadyHappened && stepByStep) {
            changes = NO_CHANGES
        } else {
            changes = findNumbers(cellList, stepByStep)
            if (changes < NO_CHANGES) {
                Timber.d("qwer solveSudoku if (changes < NO_CHANGES) -> returnAllDigitsImpossible")
                // Example: the cell at position 22 runs out of candidates, so the result is [102,
                // 22].
                return arrayListOf(ALL_DIGITS_IMPOSSIBLE, changes)
            }
        }

        // Guesses count as filled here, so a board completed by earlier guessing steps does not
        // start the thread again.
        val isEmptyCellsAfterFindNumbers = cellList.any { it.preset == 0 && it.solution == 0 && it.guess == 0 }
        Timber.d("qwer solveSudoku isEmptyCellsAfterFindNumbers: %s, cellList.size: %s", isEmptyCellsAfterFindNumbers, cellList.size)
        var status = NO_CHANGES
        if (!stepByStep) {
            if (isEmptyCellsAfterFindNumbers) {
                // Any exception from the thread is logged and swallowed. status then stays
                // NO_CHANGES and the call reports whatever changed cells it has.
                try {
                    status = ariadneThread(cellList, ariadneState, false)
                } catch (e: Exception) {
                    Timber.d("qwer solveSudoku ariadneThread Exception: %s", e.message)
                }
            }
        } else if (isEmptyCellsAfterFindNumbers && changes == NO_CHANGES) {
            try {
                status = ariadneThread(cellList, ariadneState, true)
            } catch (e: Exception) {
                Timber.d("qwer solveSudoku ariadneThread stepByStep Exception: %s", e.message)
            }
        }
        Timber.d("qwer solveSudoku insertAriadne areadneState: %s", ariadneState)
        // The state is saved on every call so the next step can resume. The solved branch below
        // deletes it again.
        ariadneRepo.saveState(ariadneState)

        if (status < NO_CHANGES) {
            return arrayListOf(ALL_DIGITS_IMPOSSIBLE, status)
        }
        if (status == NOT_SOLVED || status == ALL_DIGITS_IMPOSSIBLE) {
            // NOT_SOLVED stands alone in the result, with no positions after it.
            return mutableListOf(NOT_SOLVED)
        }

        val changedCells = mutableListOf<Int>()
        var isEmptyNumbers = false
        cellList.forEach { cell ->
            if (cell.bg > 0) changedCells.add(cell.position)
            if (cell.preset == 0 && cell.solution == 0 && cell.guess == 0) {
                isEmptyNumbers = true
            }
        }

        if (changedCells.size == 0) {
            changedCells.add(0, NO_CHANGES)
            Timber.d("qwer solveSudoku changedCells: %s", changedCells)
            return changedCells
        }
        // Example: cells 12 and 40 changed and empty cells remain, so the result is [101, 12, 40].
        if (isEmptyNumbers) {
            changedCells.add(0, THERE_ARE_CHANGES)
            Timber.d("qwer solveSudoku changedCells: %s", changedCells)
            return changedCells
        }

        changedCells.add(0, SUDOKU_SOLVED)
        ariadneRepo.deleteState(ariadneState.sudokuId)
        // On a solved board each guess becomes a solution and bg is cleared. The returned list
        // still names the cells changed in this call.
        cellList.forEach { cell ->
            if (cell.guess > 0) {
                cell.solution = cell.guess
                cell.guess = 0
            }
            cell.bg = 0
        }

        Timber.d("qwer solveSudoku changedCells: %s", changedCells)
        return changedCells
    }

    /**
     * Every status code is above 80, the last board position. findNumbers can therefore return
     * either a status or a position, and callers tell them apart with < NO_CHANGES.
     * START_ARIADNE_THREAD_VALUE is the first sudoku id used for saved backtracking boards.
     */
    companion object {
        private const val NO_CHANGES = 100
        private const val THERE_ARE_CHANGES = 101
        private const val ALL_DIGITS_IMPOSSIBLE = 102
        private const val NOT_SOLVED = 103
        private const val SUDOKU_SOLVED = 104
        private const val SOLVED_ALLREADY = 105
        private const val START_ARIADNE_THREAD_VALUE = 1_000_000
    }
}
