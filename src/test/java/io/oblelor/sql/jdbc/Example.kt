package io.oblelor.sql.jdbc

import java.sql.DriverManager
import java.time.LocalDate
import java.util.UUID

/**
 * Writes an Int, a String, a LocalDate and a UUID into a temporary table on the PostgreSQL server
 * that PG_JDBC_URL names, reads them back with PostgresLegacyEncodingApi and prints them.
 */
fun main() {
  val api = PostgresLegacyEncodingApi()
  // With PG_JDBC_URL unset, getConnection receives null and throws.
  DriverManager.getConnection(System.getenv("PG_JDBC_URL")).use { conn ->
    conn.createStatement().use { it.execute("CREATE TEMPORARY TABLE example (n INT, name TEXT, day DATE, id UUID)") }
    // The parameter order matches the column order n, name, day, id.
    conn.prepareStatement("INSERT INTO example VALUES (?, ?, ?, ?)").use { stmt ->
      api.getIntEncoder().encode(conn, stmt, 1, 42)
      api.getStringEncoder().encode(conn, stmt, 2, "Ada")
      api.getLocalDateEncoder().encode(conn, stmt, 3, LocalDate.of(1815, 12, 10))
      api.getUuidEncoder().encode(conn, stmt, 4, UUID.randomUUID())
      stmt.executeUpdate()
    }
    conn.createStatement().use { it.executeQuery("SELECT * FROM example").use { row ->
      while (row.next()) {
        println("n = ${api.getIntDecoder().decode(conn, row, 1)}")
        println("name = ${api.getStringDecoder().decode(conn, row, 2)}")
        println("day = ${api.getLocalDateDecoder().decode(conn, row, 3)}")
        println("id = ${api.getUuidDecoder().decode(conn, row, 4)}")
      }
    } }
  }
}
