package io.oblelor.sql.jdbc

import io.oblelor.sql.UuidEncoding

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.UUID

/**
 * UUIDs stored as their text and parsed back from it.
 */
object JdbcUuidStringEncoding: UuidEncoding<Connection, PreparedStatement, ResultSet> {
  /**
   * toString gives the 36-character hyphenated form, which fits VARCHAR(36).
   */
  override fun getUuidEncoder() = jdbcEncoder<UUID> { stmt, index, value -> stmt.setString(index, value.toString()) }
  /**
   * fromString throws IllegalArgumentException on text that is not a UUID.
   */
  override fun getUuidDecoder() = jdbcDecoder { row, index -> UUID.fromString(row.getString(index)) }
}
