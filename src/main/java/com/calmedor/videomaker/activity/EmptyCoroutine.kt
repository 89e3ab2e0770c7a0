/*
 * Holds a suspend function that returns at once without doing anything.
 */
package com.calmedor.videomaker.activity

class EmptyCoroutine {
    suspend fun run() {
    }
}
