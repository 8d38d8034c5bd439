/*
 * Adapts a two-argument cursor extractor into a one-argument cursor function, supplying Unused
 * first.
 */
package io.oblelor.sql.android

import io.oblelor.sql.sqlite.Unused

private fun streamExtractor(extractor: (Unused, AndroidxCursorWrapper) -> Any?): (AndroidxCursorWrapper) -> Any? = { cursor ->
  extractor(Unused, cursor)
}
