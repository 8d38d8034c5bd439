package io.oblelor.sql.jdbc

import io.oblelor.sql.SqlDecoder
import io.oblelor.sql.SqlEncoder

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet

/**
 * Encoder from a statement setter; the JDBC delegates need no more of the connection than that.
 */
internal fun <T> jdbcEncoder(set: (PreparedStatement, Int, T) -> Unit): SqlEncoder<Connection, PreparedStatement, T> =
  SqlEncoder { _, stmt, index, value -> set(stmt, index, value) }

/**
 * Decoder from a row getter; indexes are JDBC's, from 1.
 */
internal fun <T> jdbcDecoder(get: (ResultSet, Int) -> T): SqlDecoder<Connection, ResultSet, T> =
  SqlDecoder { _, row, index -> get(row, index) }

/**
 * Hands the value to the driver as it is, with setObject.
 */
internal fun <T> jdbcObjectEncoder(): SqlEncoder<Connection, PreparedStatement, T> =
  jdbcEncoder { stmt, index, value -> stmt.setObject(index, value) }

/**
 * Asks the driver for the column as a T, with getObject(index, type).
 */
internal inline fun <reified T : Any> jdbcObjectDecoder(): SqlDecoder<Connection, ResultSet, T> =
  jdbcDecoder { row, index -> row.getObject(index, T::class.javaObjectType) }
