/*
 * Serves as a JDBC encoding facade that answers every encoder, decoder, null-check and preview
 * request by forwarding it to one of four delegates, chosen by type group: basic scalars,
 * booleans, time values and UUIDs. The class keeps no state besides those four references, so
 * getters can be called in any order and each returns exactly what the matching delegate returns.
 * Encoders are typed to write through a PreparedStatement and decoders to read from a ResultSet,
 * both tied to a Connection. Time types go to the legacy time delegate, and UUIDs go to the
 * object-based delegate.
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
 * Implementing all five interfaces on one class lets code that needs only one capability, such as
 * TimeEncoding, accept this instance while the whole set of delegates stays consistent.
 */
class PostgresLegacyEncodingApi: SqlEncoding<Connection, PreparedStatement, ResultSet>,
  BasicEncoding<Connection, PreparedStatement, ResultSet>,
  BooleanEncoding<Connection, PreparedStatement, ResultSet>,
  TimeEncoding<Connection, PreparedStatement, ResultSet>,
  UuidEncoding<Connection, PreparedStatement, ResultSet>
{
  /**
   * This is referenced without a constructor call, so it is one shared instance rather than one
   * per facade. The scalar, Date, null-check and preview calls below all route here.
   */
  private val basicDelegate = JdbcEncodingBasic
  /**
   * The boolean encoder and decoder come only from this shared delegate, so replacing it changes
   * both directions together.
   */
  private val booleanDelegate = JdbcBooleanObjectEncoding
  // Legacy time encoding is used for all time types here
  private val timeDelegate = JdbcTimeEncodingLegacy
  /**
   * UUID getters route here, while the SQL Server facade uses a string-based delegate instead, so
   * the two facades bind UUIDs differently.
   */
  private val uuidDelegate = JdbcUuidObjectEncoding



  /**
   * Null detection for every column type, including booleans, times and UUIDs, goes through the
   * basic delegate rather than the type-specific ones, so one method decides nullness whatever the
   * column holds.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = basicDelegate.isNull(index, row)

  /**
   * Preview is likewise taken from the basic delegate alone, and the index and row pass through
   * unchanged.
   */
  override fun preview(index: Int, row: ResultSet): String = basicDelegate.preview(index, row)

  /**
   * Each encoder getter returns the delegate's encoder directly, with no wrapping or caching here.
   * Handling of nulls, ranges and conversions is therefore entirely up to the delegate.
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
   * Decoders mirror the encoder list one for one over the same eleven types and come from the same
   * delegate, so each written type has its matching reader there.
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

  override fun getLocalDateEncoder(): SqlEncoder<Connection, PreparedStatement, LocalDate> = timeDelegate.getLocalDateEncoder()
  override fun getLocalTimeEncoder(): SqlEncoder<Connection, PreparedStatement, LocalTime> = timeDelegate.getLocalTimeEncoder()
  override fun getLocalDateTimeEncoder(): SqlEncoder<Connection, PreparedStatement, LocalDateTime> = timeDelegate.getLocalDateTimeEncoder()
  override fun getZonedDateTimeEncoder(): SqlEncoder<Connection, PreparedStatement, ZonedDateTime> = timeDelegate.getZonedDateTimeEncoder()
  override fun getInstantEncoder(): SqlEncoder<Connection, PreparedStatement, Instant> = timeDelegate.getInstantEncoder()

  /**
   * The offset types are grouped separately but call the same legacy delegate as the five encoders
   * above. SqlServerEncodingApi instead gets these from a JdbcTimeEncoding instance it constructs.
   */
  override fun getOffsetTimeEncoder(): SqlEncoder<Connection, PreparedStatement, OffsetTime> = timeDelegate.getOffsetTimeEncoder()
  override fun getOffsetDateTimeEncoder(): SqlEncoder<Connection, PreparedStatement, OffsetDateTime> = timeDelegate.getOffsetDateTimeEncoder()

  /**
   * Time decoders use the same delegate as the time encoders, which keeps writing and reading for
   * each time type within one implementation.
   */
  override fun getLocalDateDecoder(): SqlDecoder<Connection, ResultSet, LocalDate> = timeDelegate.getLocalDateDecoder()
  override fun getLocalTimeDecoder(): SqlDecoder<Connection, ResultSet, LocalTime> = timeDelegate.getLocalTimeDecoder()
  override fun getLocalDateTimeDecoder(): SqlDecoder<Connection, ResultSet, LocalDateTime> = timeDelegate.getLocalDateTimeDecoder()
  override fun getZonedDateTimeDecoder(): SqlDecoder<Connection, ResultSet, ZonedDateTime> = timeDelegate.getZonedDateTimeDecoder()
  override fun getInstantDecoder(): SqlDecoder<Connection, ResultSet, Instant> = timeDelegate.getInstantDecoder()

  override fun getOffsetTimeDecoder(): SqlDecoder<Connection, ResultSet, OffsetTime> = timeDelegate.getOffsetTimeDecoder()
  override fun getOffsetDateTimeDecoder(): SqlDecoder<Connection, ResultSet, OffsetDateTime> = timeDelegate.getOffsetDateTimeDecoder()

  /**
   * The UUID encoder and decoder both come from the object-based delegate, so changing that field
   * affects binding and reading together.
   */
  override fun getUuidEncoder(): SqlEncoder<Connection, PreparedStatement, UUID> = uuidDelegate.getUuidEncoder()
  override fun getUuidDecoder(): SqlDecoder<Connection, ResultSet, UUID> = uuidDelegate.getUuidDecoder()


}
