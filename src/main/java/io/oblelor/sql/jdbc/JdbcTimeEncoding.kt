/*
 * Relies on the driver's own java.time support. Five types go to setObject and come back from
 * getObject(index, type) unchanged. ZonedDateTime and Instant are converted to OffsetDateTime in
 * both directions. The class holds no state.
 */
package io.oblelor.sql.jdbc

import io.oblelor.sql.TimeEncoding

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * java.time values handed to the driver as they are (JDBC 4.2). ZonedDateTime and Instant have no
 * JDBC type of their own, so they travel as OffsetDateTime and are turned back from it.
 */
class JdbcTimeEncoding: TimeEncoding<Connection, PreparedStatement, ResultSet> {
  override fun getLocalDateEncoder() = jdbcObjectEncoder<LocalDate>()
  override fun getLocalTimeEncoder() = jdbcObjectEncoder<LocalTime>()
  override fun getLocalDateTimeEncoder() = jdbcObjectEncoder<LocalDateTime>()
  /**
   * toOffsetDateTime keeps the instant and the offset in force at that moment but drops the zone
   * id, so a Europe/Paris value in winter is sent with a fixed +01:00.
   */
  override fun getZonedDateTimeEncoder() = jdbcEncoder<ZonedDateTime> { stmt, index, value -> stmt.setObject(index, value.toOffsetDateTime()) }
  /**
   * An Instant is sent at offset UTC, the same instant.
   */
  override fun getInstantEncoder() = jdbcEncoder<Instant> { stmt, index, value -> stmt.setObject(index, value.atOffset(ZoneOffset.UTC)) }
  override fun getOffsetTimeEncoder() = jdbcObjectEncoder<OffsetTime>()
  override fun getOffsetDateTimeEncoder() = jdbcObjectEncoder<OffsetDateTime>()

  override fun getLocalDateDecoder() = jdbcObjectDecoder<LocalDate>()
  override fun getLocalTimeDecoder() = jdbcObjectDecoder<LocalTime>()
  override fun getLocalDateTimeDecoder() = jdbcObjectDecoder<LocalDateTime>()
  /**
   * The zone on read is the offset the driver returns, not the written zone id, so only the
   * instant is sure to match; the round-trip test compares toInstant().
   */
  override fun getZonedDateTimeDecoder() = jdbcDecoder { row, index -> row.getObject(index, OffsetDateTime::class.java).toZonedDateTime() }
  override fun getInstantDecoder() = jdbcDecoder { row, index -> row.getObject(index, OffsetDateTime::class.java).toInstant() }
  override fun getOffsetTimeDecoder() = jdbcObjectDecoder<OffsetTime>()
  override fun getOffsetDateTimeDecoder() = jdbcObjectDecoder<OffsetDateTime>()
}
