/*
 * Invokes the suspend block on the receiving CoroutineScope and returns its result as is.
 */
package io.oblelor.sql.android

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.withConnectionLabelBlock(block: suspend CoroutineScope.() -> Any?): Any? = block()
