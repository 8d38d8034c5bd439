/*
 * Maps each java.time type onto java.sql.Date, Time or Timestamp, using valueOf or from to write
 * and toLocal… or toInstant to read. The local types keep their fields both ways. Zoned, offset
 * and instant values are reduced to an instant and come back at UTC, so the written zone or offset
 * is not the one read.
 */
package io.oblelor.sql.jdbc

import io.oblelor.sql.TimeEncoding

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Time
import java.sql.Timestamp
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Every java.time type through the legacy java.sql types. Instants, zoned and offset values
 * travel as a Timestamp of the same instant, an OffsetTime as the Time of its UTC clock time;
 * read back, they come in UTC.
 */
object JdbcTimeEncodingLegacy: TimeEncoding<Connection, PreparedStatement, ResultSet> {
  /**
   * Each decoder below calls a method on the getter's result, and the getters return null for SQL
   * NULL, so a NULL column throws; callers check isNull first.
   */
  override fun getLocalDateEncoder() = jdbcEncoder<LocalDate> { stmt, index, value -> stmt.setDate(index, java.sql.Date.valueOf(value)) }
  override fun getLocalTimeEncoder() = jdbcEncoder<LocalTime> { stmt, index, value -> stmt.setTime(index, Time.valueOf(value)) }
  override fun getLocalDateTimeEncoder() = jdbcEncoder<LocalDateTime> { stmt, index, value -> stmt.setTimestamp(index, Timestamp.valueOf(value)) }
  /**
   * Timestamp.from keeps only the instant, so the zone id and offset are lost and the decoder
   * answers in UTC.
   */
  override fun getZonedDateTimeEncoder() = jdbcEncoder<ZonedDateTime> { stmt, index, value -> stmt.setTimestamp(index, Timestamp.from(value.toInstant())) }
  override fun getInstantEncoder() = jdbcEncoder<Instant> { stmt, index, value -> stmt.setTimestamp(index, Timestamp.from(value)) }
  /**
   * The time is first moved to UTC and then the offset is dropped, so 23:30:15-05:00 is stored as
   * 04:30:15. Time holds no date, so the day that the shift crosses is not kept.
   */
  override fun getOffsetTimeEncoder() = jdbcEncoder<OffsetTime> { stmt, index, value ->
    stmt.setTime(index, Time.valueOf(value.withOffsetSameInstant(ZoneOffset.UTC).toLocalTime()))
  }
  override fun getOffsetDateTimeEncoder() = jdbcEncoder<OffsetDateTime> { stmt, index, value -> stmt.setTimestamp(index, Timestamp.from(value.toInstant())) }

  override fun getLocalDateDecoder() = jdbcDecoder { row, index -> row.getDate(index).toLocalDate() }
  override fun getLocalTimeDecoder() = jdbcDecoder { row, index -> row.getTime(index).toLocalTime() }
  override fun getLocalDateTimeDecoder() = jdbcDecoder { row, index -> row.getTimestamp(index).toLocalDateTime() }
  /**
   * The stored instant is placed at UTC, so a written 10:15:30+01:00 reads back as 09:15:30Z,
   * equal to it only by instant.
   */
  override fun getZonedDateTimeDecoder() = jdbcDecoder { row, index -> row.getTimestamp(index).toInstant().atZone(ZoneOffset.UTC) }
  override fun getInstantDecoder() = jdbcDecoder { row, index -> row.getTimestamp(index).toInstant() }
  /**
   * The stored 04:30:15 becomes 04:30:15Z, the same instant as the written 23:30:15-05:00.
   */
  override fun getOffsetTimeDecoder() = jdbcDecoder { row, index -> row.getTime(index).toLocalTime().atOffset(ZoneOffset.UTC) }
  override fun getOffsetDateTimeDecoder() = jdbcDecoder { row, index -> row.getTimestamp(index).toInstant().atOffset(ZoneOffset.UTC) }
}
