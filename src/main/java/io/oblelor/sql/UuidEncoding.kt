package io.oblelor.sql

import java.util.UUID

/**
 * Encoder and decoder of the UUID family.
 */
interface UuidEncoding<Session, Stmt, Row> {
  /**
   * The column form depends on the set: a UUID object or its text.
   */
  fun getUuidEncoder(): SqlEncoder<Session, Stmt, UUID>
  fun getUuidDecoder(): SqlDecoder<Session, Row, UUID>
}
