/*
 * Wraps a row extractor so callers pass only the cursor, with Unused filling the first argument.
 */
package io.oblelor.sql.android

import io.oblelor.sql.sqlite.Unused

private fun streamRawExtractor(extractor: (Unused, AndroidxCursorWrapper) -> Any?): (AndroidxCursorWrapper) -> Any? = { cursor ->
  extractor(Unused, cursor)
}
