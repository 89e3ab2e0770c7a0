package app.common

import app.core.extension.runOnIO
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block given to launch: it runs task on the IO dispatcher and resumes when task is done.
 * completion is the compiled lambda's continuation slot, always null from the callers.
 */
class CoroutineTask(
    private val task: suspend () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = runOnIO(task)
}
