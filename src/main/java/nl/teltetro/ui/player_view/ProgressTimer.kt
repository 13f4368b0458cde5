/*
 * Runs at most one repeating coroutine at a time: a start while one runs is ignored, and stop
 * cancels it so that a later start begins afresh.
 */
package nl.teltetro.ui.player_view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ticks on the main thread every [intervalMillis] while started, handing [onTick] the seconds
 * since the start.
 */
internal class ProgressTimer(
    private val intervalMillis: Long,
    private val onTick: suspend (Double) -> Unit
) {
    private var job: Job? = null

    fun start() {
        if (job != null) {
            return
        }
        // Each start makes its own scope on the main dispatcher, so only stop ends the loop.
        job = CoroutineScope(Dispatchers.Main).launch {
            var elapsedMillis = 0L
            while (true) {
                delay(intervalMillis)
                // Elapsed time counts ticks, not the clock: with 500 ms the values are 0.5, 1.0
                // and 1.5 seconds, and they begin again at 0.5 after a stop and a new start.
                elapsedMillis += intervalMillis
                onTick(elapsedMillis / 1000.0)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
