/*
 * Serves as the SQL Server JDBC encoding facade, forwarding every encoder, decoder, null-check and
 * preview request to one of four delegates grouped by type. Basic scalars, null checks and
 * previews go to the shared basic delegate, and booleans go to the shared object-based boolean
 * delegate, as in the Postgres legacy facade. It differs in two places: time values use a
 * JdbcTimeEncoding instance constructed for each facade, and UUIDs use a string-based delegate. No
 * state is kept besides these references, so getters may be called in any order.
 */
package io.oblelor.sql.jdbc

import io.oblelor.sql.BasicEncoding
import io.oblelor.sql.BooleanEncoding
import io.oblelor.sql.SqlDecoder
import io.oblelor.sql.SqlEncoder
import io.oblelor.sql.SqlEncoding
import io.oblelor.sql.TimeEncoding
import io.oblelor.sql.UuidEncoding

import java.math.BigDecimal
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID

/**
 * Each of the five interfaces is satisfied purely by forwarding, so callers typed against one
 * interface, such as UuidEncoding, see the same delegates as callers that use the whole class.
 */
class SqlServerEncodingApi: SqlEncoding<Connection, PreparedStatement, ResultSet>,
  BasicEncoding<Connection, PreparedStatement, ResultSet>,
  BooleanEncoding<Connection, PreparedStatement, ResultSet>,
  TimeEncoding<Connection, PreparedStatement, ResultSet>,
  UuidEncoding<Connection, PreparedStatement, ResultSet>
{
  /**
   * Both facades use this same delegate, so any change to it alters scalar handling for the
   * Postgres legacy facade and for SQL Server alike.
   */
  private val basicDelegate = JdbcEncodingBasic
  /**
   * This is the same boolean delegate the Postgres legacy facade uses, so boolean behavior does
   * not differ between the two.
   */
  private val booleanDelegate = JdbcBooleanObjectEncoding
  /**
   * This is constructed with parentheses, so every SqlServerEncodingApi gets its own time
   * delegate, while the other three fields refer to single shared instances.
   */
  private val timeDelegate = JdbcTimeEncoding()
  // UUIDs are stored as strings
  private val uuidDelegate = JdbcUuidStringEncoding

  /**
   * Null checks for all column kinds, including UUIDs held as strings, use the basic delegate
   * rather than the UUID or time delegates.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = basicDelegate.isNull(index, row)

  /**
   * Preview is answered by the basic delegate for any column index, whatever type the column was
   * written with.
   */
  override fun preview(index: Int, row: ResultSet): String = basicDelegate.preview(index, row)

  /**
   * Encoder getters return the delegate's encoder as is and add no conversion, so all value
   * handling lives in JdbcEncodingBasic.
   */
  override fun getByteEncoder(): SqlEncoder<Connection, PreparedStatement, Byte> = basicDelegate.getByteEncoder()
  override fun getCharEncoder(): SqlEncoder<Connection, PreparedStatement, Char> = basicDelegate.getCharEncoder()
  override fun getDoubleEncoder(): SqlEncoder<Connection, PreparedStatement, Double> = basicDelegate.getDoubleEncoder()
  override fun getFloatEncoder(): SqlEncoder<Connection, PreparedStatement, Float> = basicDelegate.getFloatEncoder()
  override fun getIntEncoder(): SqlEncoder<Connection, PreparedStatement, Int> = basicDelegate.getIntEncoder()
  override fun getLongEncoder(): SqlEncoder<Connection, PreparedStatement, Long> = basicDelegate.getLongEncoder()
  override fun getShortEncoder(): SqlEncoder<Connection, PreparedStatement, Short> = basicDelegate.getShortEncoder()
  override fun getStringEncoder(): SqlEncoder<Connection, PreparedStatement, String> = basicDelegate.getStringEncoder()
  override fun getBigDecimalEncoder(): SqlEncoder<Connection, PreparedStatement, BigDecimal> = basicDelegate.getBigDecimalEncoder()
  override fun getByteArrayEncoder(): SqlEncoder<Connection, PreparedStatement, ByteArray> = basicDelegate.getByteArrayEncoder()
  override fun getDateEncoder(): SqlEncoder<Connection, PreparedStatement, Date> = basicDelegate.getDateEncoder()

  /**
   * Decoders cover the same eleven types as the encoders above and come from the same delegate, so
   * each writer has its matching reader.
   */
  override fun getByteDecoder(): SqlDecoder<Connection, ResultSet, Byte> = basicDelegate.getByteDecoder()
  override fun getCharDecoder(): SqlDecoder<Connection, ResultSet, Char> = basicDelegate.getCharDecoder()
  override fun getDoubleDecoder(): SqlDecoder<Connection, ResultSet, Double> = basicDelegate.getDoubleDecoder()
  override fun getFloatDecoder(): SqlDecoder<Connection, ResultSet, Float> = basicDelegate.getFloatDecoder()
  override fun getIntDecoder(): SqlDecoder<Connection, ResultSet, Int> = basicDelegate.getIntDecoder()
  override fun getLongDecoder(): SqlDecoder<Connection, ResultSet, Long> = basicDelegate.getLongDecoder()
  override fun getShortDecoder(): SqlDecoder<Connection, ResultSet, Short> = basicDelegate.getShortDecoder()
  override fun getStringDecoder(): SqlDecoder<Connection, ResultSet, String> = basicDelegate.getStringDecoder()
  override fun getBigDecimalDecoder(): SqlDecoder<Connection, ResultSet, BigDecimal> = basicDelegate.getBigDecimalDecoder()
  override fun getByteArrayDecoder(): SqlDecoder<Connection, ResultSet, ByteArray> = basicDelegate.getByteArrayDecoder()
  override fun getDateDecoder(): SqlDecoder<Connection, ResultSet, Date> = basicDelegate.getDateDecoder()

  override fun getBooleanEncoder(): SqlEncoder<Connection, PreparedStatement, Boolean> = booleanDelegate.getBooleanEncoder()
  override fun getBooleanDecoder(): SqlDecoder<Connection, ResultSet, Boolean> = booleanDelegate.getBooleanDecoder()

  /**
   * All seven time encoders, offset types included, come from the constructed time delegate,
   * whereas the Postgres legacy facade routes these same getters to JdbcTimeEncodingLegacy.
   */
  override fun getLocalDateEncoder(): SqlEncoder<Connection, PreparedStatement, LocalDate> = timeDelegate.getLocalDateEncoder()
  override fun getLocalTimeEncoder(): SqlEncoder<Connection, PreparedStatement, LocalTime> = timeDelegate.getLocalTimeEncoder()
  override fun getLocalDateTimeEncoder(): SqlEncoder<Connection, PreparedStatement, LocalDateTime> = timeDelegate.getLocalDateTimeEncoder()
  override fun getZonedDateTimeEncoder(): SqlEncoder<Connection, PreparedStatement, ZonedDateTime> = timeDelegate.getZonedDateTimeEncoder()
  override fun getInstantEncoder(): SqlEncoder<Connection, PreparedStatement, Instant> = timeDelegate.getInstantEncoder()
  override fun getOffsetTimeEncoder(): SqlEncoder<Connection, PreparedStatement, OffsetTime> = timeDelegate.getOffsetTimeEncoder()
  override fun getOffsetDateTimeEncoder(): SqlEncoder<Connection, PreparedStatement, OffsetDateTime> = timeDelegate.getOffsetDateTimeEncoder()

  /**
   * Time decoders share that one delegate instance with the encoders, so both directions for a
   * given facade go through the same object.
   */
  override fun getLocalDateDecoder(): SqlDecoder<Connection, ResultSet, LocalDate> = timeDelegate.getLocalDateDecoder()
  override fun getLocalTimeDecoder(): SqlDecoder<Connection, ResultSet, LocalTime> = timeDelegate.getLocalTimeDecoder()
  override fun getLocalDateTimeDecoder(): SqlDecoder<Connection, ResultSet, LocalDateTime> = timeDelegate.getLocalDateTimeDecoder()
  override fun getZonedDateTimeDecoder(): SqlDecoder<Connection, ResultSet, ZonedDateTime> = timeDelegate.getZonedDateTimeDecoder()
  override fun getInstantDecoder(): SqlDecoder<Connection, ResultSet, Instant> = timeDelegate.getInstantDecoder()
  override fun getOffsetTimeDecoder(): SqlDecoder<Connection, ResultSet, OffsetTime> = timeDelegate.getOffsetTimeDecoder()
  override fun getOffsetDateTimeDecoder(): SqlDecoder<Connection, ResultSet, OffsetDateTime> = timeDelegate.getOffsetDateTimeDecoder()

  /**
   * The encoder and decoder both come from the string delegate, so changing that field switches
   * UUID binding and reading at once.
   */
  override fun getUuidEncoder(): SqlEncoder<Connection, PreparedStatement, UUID> = uuidDelegate.getUuidEncoder()
  override fun getUuidDecoder(): SqlDecoder<Connection, ResultSet, UUID> = uuidDelegate.getUuidDecoder()
}
