package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

abstract class EventLoop : TaskDispatcher() {
    /**
     * Count of references to this event loop. It is incremented by [incrementUseCount]
     * and decremented by [decrementUseCount]. An unbounded use counts as 2^32 bounded ones.
     */
    var useCount = 0L

    // Set once a bounded use is registered; [shutdown] then runs when the count drops to zero
    var hasPendingShutdown = false

    fun useCountUnit(unbounded: Boolean) = if (unbounded) 1L shl 32 else 1L

    fun incrementUseCount(unbounded: Boolean = false) {
        useCount += useCountUnit(unbounded)
        if (!unbounded) hasPendingShutdown = true
    }

    /**
     * A release subtracts the unit of the released kind. Shutdown runs only once the count is zero
     * or below and a bounded use was registered.
     */
    fun decrementUseCount(unbounded: Boolean = false) {
        useCount -= useCountUnit(unbounded)
        if (useCount > 0) return
        if (hasPendingShutdown) shutdown()
    }

    open fun shutdown() {

    }

    // True while at least one unbounded use holds this event loop
    val isActive get() = useCount >= useCountUnit(true)
    /** Queue of tasks waiting to run on this event loop. */
    var queue: ArrayQueue<MusicPagerAdapter<*>>? = null

    /**
     * Masking the index needs a power-of-two array length, and doubling keeps it one. The array
     * grows as soon as its last free slot fills, so head == tail always means empty.
     */
    fun enqueue(task: MusicPagerAdapter<*>) {
        val queue = queue ?: ArrayQueue<MusicPagerAdapter<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        if (queue.tail == head) {
            // Ring buffer is full: double its size and move the contents to start at index 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // With size 8 and head 3, slots 3..7 move to 0..4 and slots 0..2 to 5..7, leaving head
            // 0 and tail 8.
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, elements.size - head, 0, head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        return dequeue()?.run {
            run()
            true
        } ?: false
    }

    private fun dequeue(): MusicPagerAdapter<*>? {
        val queue = queue ?: return null
        val head = queue.head
        if (head == queue.tail) return null
        val elements = queue.elements
        val element = elements[head]
        // Clearing the slot drops the queue's reference to the task.
        elements[head] = null
        queue.head = (head + 1) and (elements.size - 1)
        return element as MusicPagerAdapter<*>
    }
}
