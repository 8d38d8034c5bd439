/*
 * Binds each basic type with the PreparedStatement setter of its kind and reads it with the
 * matching ResultSet getter. Each lambda is wrapped by jdbcEncoder or jdbcDecoder, which ignore
 * the connection argument. It also answers isNull and preview from the same ResultSet, so the one
 * object implements both SqlEncoding and BasicEncoding.
 */
package io.oblelor.sql.jdbc

import io.oblelor.sql.BasicEncoding
import io.oblelor.sql.SqlEncoding

import java.math.BigDecimal
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Timestamp
import java.util.Date

/**
 * Basic types, each through its own JDBC setter and getter; a Char travels as a one-character
 * string and a java.util.Date as a timestamp of the same milliseconds. Primitive decoders have no
 * null of their own, so callers ask isNull first.
 */
object JdbcEncodingBasic: SqlEncoding<Connection, PreparedStatement, ResultSet>,
  BasicEncoding<Connection, PreparedStatement, ResultSet>
{
  /**
   * getObject returns null only for SQL NULL, so a stored 0 or empty string gives false and does
   * not depend on an earlier getter call.
   */
  override fun isNull(index: Int, row: ResultSet): Boolean = row.getObject(index) == null
  /**
   * getString gives null for SQL NULL, which is shown as the text null; the round-trip test
   * expects the column holding "text" to preview as text.
   */
  override fun preview(index: Int, row: ResultSet): String = row.getString(index) ?: "null"

  override fun getByteEncoder() = jdbcEncoder(PreparedStatement::setByte)
  /**
   * Bound as a String of length one; getCharDecoder takes its first character back.
   */
  override fun getCharEncoder() = jdbcEncoder<Char> { stmt, index, value -> stmt.setString(index, value.toString()) }
  override fun getDoubleEncoder() = jdbcEncoder(PreparedStatement::setDouble)
  override fun getFloatEncoder() = jdbcEncoder(PreparedStatement::setFloat)
  override fun getIntEncoder() = jdbcEncoder(PreparedStatement::setInt)
  override fun getLongEncoder() = jdbcEncoder(PreparedStatement::setLong)
  override fun getShortEncoder() = jdbcEncoder(PreparedStatement::setShort)
  override fun getStringEncoder() = jdbcEncoder(PreparedStatement::setString)
  override fun getBigDecimalEncoder() = jdbcEncoder(PreparedStatement::setBigDecimal)
  override fun getByteArrayEncoder() = jdbcEncoder(PreparedStatement::setBytes)
  /**
   * Only the Date's millisecond count travels, so Date(1_700_000_000_123) becomes a Timestamp of
   * exactly that epoch value.
   */
  override fun getDateEncoder() = jdbcEncoder<Date> { stmt, index, value -> stmt.setTimestamp(index, Timestamp(value.time)) }

  /**
   * Under JDBC the primitive getters return zero for SQL NULL, so a NULL column decodes as 0
   * unless isNull is asked first.
   */
  override fun getByteDecoder() = jdbcDecoder { row, index -> row.getByte(index) }
  /**
   * Reads the stored text and takes its character at index 0; an empty string or a NULL column
   * makes this indexing throw.
   */
  override fun getCharDecoder() = jdbcDecoder { row, index -> row.getString(index)[0] }
  override fun getDoubleDecoder() = jdbcDecoder { row, index -> row.getDouble(index) }
  override fun getFloatDecoder() = jdbcDecoder { row, index -> row.getFloat(index) }
  override fun getIntDecoder() = jdbcDecoder { row, index -> row.getInt(index) }
  override fun getLongDecoder() = jdbcDecoder { row, index -> row.getLong(index) }
  override fun getShortDecoder() = jdbcDecoder { row, index -> row.getShort(index) }
  override fun getStringDecoder() = jdbcDecoder<String> { row, index -> row.getString(index) }
  override fun getBigDecimalDecoder() = jdbcDecoder<BigDecimal> { row, index -> row.getBigDecimal(index) }
  override fun getByteArrayDecoder() = jdbcDecoder<ByteArray> { row, index -> row.getBytes(index) }
  /**
   * Rebuilds the Date from the Timestamp's milliseconds, mirroring getDateEncoder.
   */
  override fun getDateDecoder() = jdbcDecoder { row, index -> Date(row.getTimestamp(index).time) }
}
