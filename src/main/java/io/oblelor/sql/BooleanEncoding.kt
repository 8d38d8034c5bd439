package io.oblelor.sql

/**
 * Encoder and decoder of the Boolean family.
 */
interface BooleanEncoding<Session, Stmt, Row> {
  /**
   * This is a family of its own, so a set such as JdbcBooleanObjectEncoding can supply it alone.
   */
  fun getBooleanEncoder(): SqlEncoder<Session, Stmt, Boolean>
  fun getBooleanDecoder(): SqlDecoder<Session, Row, Boolean>
}
