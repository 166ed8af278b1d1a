/*
 * Implements a suspend function type so the job itself can be launched as a coroutine block.
 * invoke only delegates to execute, which runs the solver check with true on the main thread and
 * either shows message "102" or marks the conflicting cells.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ExitNumberPadJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the Java bindings launch; the continuation is the coroutine's own and not kept. */
    constructor(viewModel: HomeViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }

    suspend fun execute() = withContext(Dispatchers.Main) {
        // With no cells loaded the job ends without a message.
        val staticCells =
            viewModel.mutableCells.value?.data ?: return@withContext
        val conflictChain = viewModel.solver.findConflictChain(staticCells, true)
        if (conflictChain.isEmpty()) {
            viewModel.mutableMessage.value = OneShot("102")
        } else {
            viewModel.markSelectedCells(conflictChain, staticCells)
        }
    }
}
