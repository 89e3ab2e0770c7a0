/*
 * Waits 100 ms, then reposts the last category as current.
 */
package app.editor

class RestoreCategoryJob(private val effectVm: EffectViewModel) {

    suspend fun run() {
        kotlinx.coroutines.delay(100L)
        effectVm.categoryData.postValue(effectVm.lastCategory)
    }
}
