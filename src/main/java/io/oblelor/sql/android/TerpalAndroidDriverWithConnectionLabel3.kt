/*
 * Runs the block in the same coroutine scope and returns its result without wrapping it.
 */
package io.oblelor.sql.android

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.withConnectionLabelBlock(block: suspend CoroutineScope.() -> Any?): Any? = block()
