package io.oblelor.sql.jdbc

import io.oblelor.sql.BooleanEncoding

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet

/**
 * Booleans bound with setObject and read with getObject(index, Boolean).
 */
object JdbcBooleanObjectEncoding: BooleanEncoding<Connection, PreparedStatement, ResultSet> {
  /**
   * setObject leaves the SQL type to the driver.
   */
  override fun getBooleanEncoder() = jdbcObjectEncoder<Boolean>()
  /**
   * javaObjectType passes java.lang.Boolean, not the primitive class.
   */
  override fun getBooleanDecoder() = jdbcObjectDecoder<Boolean>()
}
