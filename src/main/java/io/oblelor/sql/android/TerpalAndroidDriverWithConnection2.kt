/*
 * Runs the given suspend block in the caller's scope and returns its result unchanged.
 */
package io.oblelor.sql.android

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.withConnectionBlock(block: suspend CoroutineScope.() -> Any?): Any? = block()
