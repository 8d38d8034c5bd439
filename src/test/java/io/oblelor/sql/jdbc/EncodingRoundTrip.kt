/*
 * Provides a round-trip check shared by the driver-specific encoding tests. Column binds a type
 * name, an encoder and decoder pair and a sample value. assertEveryFamilyRoundTrips builds a
 * temporary table from the column list, inserts one row through the encoders and reads it back
 * through the decoders. The caller supplies the connection and the SQL type names that differ
 * between databases for bytes, offset times and UUIDs. The NULL and preview checks rely on the
 * fixed column order.
 */
package io.oblelor.sql.jdbc

import io.oblelor.sql.BasicEncoding
import io.oblelor.sql.BooleanEncoding
import io.oblelor.sql.SqlDecoder
import io.oblelor.sql.SqlEncoder
import io.oblelor.sql.SqlEncoding
import io.oblelor.sql.TimeEncoding
import io.oblelor.sql.UuidEncoding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

import java.math.BigDecimal
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID

/**
 * One column of the round trip: its SQL type, the pair that writes and reads it, the value and
 * what must be equal after the trip (the instant, for zoned and offset values).
 */
private class Column<T>(
  val type: String, val encoder: SqlEncoder<Connection, PreparedStatement, T>, val decoder: SqlDecoder<Connection, ResultSet, T>,
  val value: T, val same: (T) -> Any? = { it }
) {
  // Writes this column's own value; the shared T ties the encoder to the value without casts.
  fun write(conn: Connection, stmt: PreparedStatement, index: Int) = encoder.encode(conn, stmt, index, value)
  // Both sides pass through same before comparing. The default keeps plain equality, while a
  // custom same turns byte arrays into lists, because arrays compare by reference, or reduces time
  // values to a common form. type is the failure message, so a failure names the SQL type.
  fun check(conn: Connection, row: ResultSet, index: Int) = assertEquals(type, same(value), same(decoder.decode(conn, row, index)))
}

/**
 * Writes one row holding a value of every family with the encoding set's encoders into a new
 * table and a NULL after them, reads it back with its decoders and checks each value, the NULL
 * check and the preview.
 */
fun <E> assertEveryFamilyRoundTrips(conn: Connection, api: E, bytesType: String, offsetTimeType: String, uuidType: String)
  where E: SqlEncoding<Connection, PreparedStatement, ResultSet>, E: BasicEncoding<Connection, PreparedStatement, ResultSet>,
        E: BooleanEncoding<Connection, PreparedStatement, ResultSet>, E: TimeEncoding<Connection, PreparedStatement, ResultSet>,
        E: UuidEncoding<Connection, PreparedStatement, ResultSet>
{
  // The Paris zone gives an offset other than UTC, so an encoding that reads back in UTC differs
  // in zone but must still match by instant.
  val zoned = ZonedDateTime.of(2024, 3, 5, 10, 15, 30, 0, ZoneId.of("Europe/Paris"))
  // Positions follow list order from 1, and the final checks count on the String column being
  // eighth and the NULL column following all twenty.
  val columns = listOf(
    Column("SMALLINT", api.getByteEncoder(), api.getByteDecoder(), 7),
    Column("VARCHAR(1)", api.getCharEncoder(), api.getCharDecoder(), 'x'),
    Column("DOUBLE PRECISION", api.getDoubleEncoder(), api.getDoubleDecoder(), 2.25),
    Column("REAL", api.getFloatEncoder(), api.getFloatDecoder(), 1.5f),
    Column("INT", api.getIntEncoder(), api.getIntDecoder(), 42),
    Column("BIGINT", api.getLongEncoder(), api.getLongDecoder(), 5_000_000_000),
    Column("SMALLINT", api.getShortEncoder(), api.getShortDecoder(), 300),
    Column("VARCHAR(20)", api.getStringEncoder(), api.getStringDecoder(), "text"),
    Column("NUMERIC(10, 2)", api.getBigDecimalEncoder(), api.getBigDecimalDecoder(), BigDecimal("12.34")),
    Column(bytesType, api.getByteArrayEncoder(), api.getByteArrayDecoder(), byteArrayOf(1, 2, 3)) { it.toList() },
    Column("TIMESTAMP", api.getDateEncoder(), api.getDateDecoder(), Date(1_700_000_000_123)),
    Column("BOOLEAN", api.getBooleanEncoder(), api.getBooleanDecoder(), true),
    Column("DATE", api.getLocalDateEncoder(), api.getLocalDateDecoder(), LocalDate.of(2024, 2, 29)),
    Column("TIME", api.getLocalTimeEncoder(), api.getLocalTimeDecoder(), LocalTime.of(10, 15, 30)),
    Column("TIMESTAMP", api.getLocalDateTimeEncoder(), api.getLocalDateTimeDecoder(), LocalDateTime.of(2024, 3, 5, 10, 15, 30, 123_000_000)),
    Column("TIMESTAMP WITH TIME ZONE", api.getZonedDateTimeEncoder(), api.getZonedDateTimeDecoder(), zoned) { it.toInstant() },
    Column("TIMESTAMP WITH TIME ZONE", api.getInstantEncoder(), api.getInstantDecoder(), Instant.ofEpochSecond(1_700_000_000, 456_000_000)),
    Column(offsetTimeType, api.getOffsetTimeEncoder(), api.getOffsetTimeDecoder(), OffsetTime.of(23, 30, 15, 0, ZoneOffset.ofHours(-5))) {
      // Both sides are compared in UTC: the written 23:30:15-05:00 and a read-back 04:30:15Z both
      // become 04:30:15Z.
      it.withOffsetSameInstant(ZoneOffset.UTC)
    },
    Column("TIMESTAMP WITH TIME ZONE", api.getOffsetDateTimeEncoder(), api.getOffsetDateTimeDecoder(), zoned.toOffsetDateTime().withOffsetSameInstant(ZoneOffset.ofHours(9))) {
      // The +09:00 offset differs from both Paris and UTC, so only the instant is compared.
      it.toInstant()
    },
    Column(uuidType, api.getUuidEncoder(), api.getUuidDecoder(), UUID.randomUUID())
  )
  // Names the columns c1, c2, and so on in list order, for example "c1 SMALLINT, c2 VARCHAR(1),
  // …".
  val types = columns.mapIndexed { i, column -> "c${i + 1} ${column.type}" }.joinToString()
  // A temporary table belongs to this connection, so runs leave no table behind and do not clash
  // with one another.
  conn.createStatement().use { it.execute("CREATE TEMPORARY TABLE every_family ($types, empty INT)") }
  // One placeholder per column and then a literal NULL for the empty column: twenty "?, " followed
  // by NULL, which makes 21 columns.
  conn.prepareStatement("INSERT INTO every_family VALUES (${"?, ".repeat(columns.size)}NULL)").use { stmt ->
    columns.forEachIndexed { i, column -> column.write(conn, stmt, i + 1) }
    stmt.executeUpdate()
  }
  conn.createStatement().use { it.executeQuery("SELECT * FROM every_family").use { row ->
    assertTrue(row.next())
    columns.forEachIndexed { i, column -> column.check(conn, row, i + 1) }
    // Column 21 is the literal NULL and must report null, while column 1 holds 7 and must not.
    assertTrue(api.isNull(columns.size + 1, row))
    assertFalse(api.isNull(1, row))
    // Column 8 is the String column, whose text preview is the value itself.
    assertEquals("text", api.preview(8, row))
  } }
}
