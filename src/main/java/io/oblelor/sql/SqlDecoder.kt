package io.oblelor.sql

/**
 * Reads one value of type T from a result row at a column index; the session is passed along for
 * decoders that need it.
 */
fun interface SqlDecoder<Session, Row, T> {
  /**
   * The index follows the row's own numbering. JDBC columns count from 1.
   */
  fun decode(session: Session, row: Row, index: Int): T
}
