/*
 * Declares writer and reader getters for seven java.time types over the same Session, Stmt and Row
 * parameters as the other families. This lets one object implement several families at once, as
 * the round-trip test's type bounds require.
 */
package io.oblelor.sql

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZonedDateTime

/**
 * Encoders and decoders of the java.time family.
 */
interface TimeEncoding<Session, Stmt, Row> {
  fun getLocalDateEncoder(): SqlEncoder<Session, Stmt, LocalDate>
  fun getLocalTimeEncoder(): SqlEncoder<Session, Stmt, LocalTime>
  fun getLocalDateTimeEncoder(): SqlEncoder<Session, Stmt, LocalDateTime>
  /**
   * The shown implementations do not all keep the zone: JdbcTimeEncodingLegacy reads it back in
   * UTC, so only the instant is sure to survive.
   */
  fun getZonedDateTimeEncoder(): SqlEncoder<Session, Stmt, ZonedDateTime>
  fun getInstantEncoder(): SqlEncoder<Session, Stmt, Instant>
  fun getOffsetTimeEncoder(): SqlEncoder<Session, Stmt, OffsetTime>
  fun getOffsetDateTimeEncoder(): SqlEncoder<Session, Stmt, OffsetDateTime>

  fun getLocalDateDecoder(): SqlDecoder<Session, Row, LocalDate>
  fun getLocalTimeDecoder(): SqlDecoder<Session, Row, LocalTime>
  fun getLocalDateTimeDecoder(): SqlDecoder<Session, Row, LocalDateTime>
  fun getZonedDateTimeDecoder(): SqlDecoder<Session, Row, ZonedDateTime>
  fun getInstantDecoder(): SqlDecoder<Session, Row, Instant>
  fun getOffsetTimeDecoder(): SqlDecoder<Session, Row, OffsetTime>
  fun getOffsetDateTimeDecoder(): SqlDecoder<Session, Row, OffsetDateTime>
}
