/*
 * Calls the block directly with the receiver scope and passes back whatever it returns, null
 * included.
 */
package io.oblelor.sql.android

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.withConnectionBlock(block: suspend CoroutineScope.() -> Any?): Any? = block()
