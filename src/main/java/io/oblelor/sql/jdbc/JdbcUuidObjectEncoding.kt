package io.oblelor.sql.jdbc

import io.oblelor.sql.UuidEncoding

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.UUID

/**
 * UUIDs bound and read as UUID objects, for drivers with a UUID type of their own.
 */
object JdbcUuidObjectEncoding: UuidEncoding<Connection, PreparedStatement, ResultSet> {
  /**
   * The driver must map java.util.UUID itself; no text form is involved.
   */
  override fun getUuidEncoder() = jdbcObjectEncoder<UUID>()
  override fun getUuidDecoder() = jdbcObjectDecoder<UUID>()
}
