package app.util

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.sudoku.model.CellModel
import app.ui.hint.Resource
import app.ui.hint.ResourceState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's helpers: digit lists stored as text ("1,5,9"), display text, the tap guard of the
 * toolbar and the coroutine starts of the Java bindings.
 */
object SudokuUtils {

    private var lastTapAt = -1L

    /** The digits or positions held in [text], in their order; any non-digit separates them. */
    @JvmStatic
    fun toIntList(text: String?): MutableList<Int> =
        Regex("\\d+").findAll(text ?: "").map { it.value.toInt() }.toMutableList()

    @JvmStatic
    fun toDigitString(numbers: List<Int>): String = numbers.joinToString(",")

    @JvmStatic
    fun singletonIntList(number: Int): List<Int> = mutableListOf(number)

    @JvmStatic
    fun sortDigits(numbers: MutableList<Int>) = numbers.sort()

    @JvmStatic
    fun parseIntOrDefault(text: String?, default: Int): Int = text?.trim()?.toIntOrNull() ?: default

    @JvmStatic
    fun intToString(number: Int): String = number.toString()

    /**
     * True when the last accepted tap was less than [intervalMs] ago; otherwise the tap is
     * accepted and remembered.
     */
    @JvmStatic
    @JvmOverloads
    fun isTooSoon(intervalMs: Int = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastTapAt >= 0 && now - lastTapAt in 0 until intervalMs) return true
        lastTapAt = now
        return false
    }

    @JvmStatic
    fun <K, V> newLinkedHashMapWithExpectedSize(expectedSize: Int): MutableMap<K, V> =
        LinkedHashMap(if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1).toInt())

    @JvmStatic
    fun postCells(liveData: MutableLiveData<Resource<List<CellModel>>>, cells: List<CellModel>) =
        liveData.postValue(Resource(ResourceState.Success.INSTANCE, cells))

    @JvmStatic
    fun createScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)

    /** Java's form of launch: a null context or start takes the default. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
        marker: Any?,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
