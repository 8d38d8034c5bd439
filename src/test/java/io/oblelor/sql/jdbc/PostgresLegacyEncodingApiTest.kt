/*
 * Passes PostgreSQL's own type names to the shared round trip: BYTEA for bytes, UUID for UUIDs and
 * TIME for offset times. The connection is closed once the check ends.
 */
package io.oblelor.sql.jdbc

import org.junit.Test

import java.sql.DriverManager

/**
 * PostgresLegacyEncodingApi on the PostgreSQL server that PG_JDBC_URL names.
 */
class PostgresLegacyEncodingApiTest {
  @Test
  fun everyFamilyRoundTripsThroughLegacyTimeAndUuidObjects() {
    DriverManager.getConnection(System.getenv("PG_JDBC_URL")).use { conn ->
      assertEveryFamilyRoundTrips(conn, PostgresLegacyEncodingApi(), bytesType = "BYTEA", offsetTimeType = "TIME", uuidType = "UUID")
    }
  }
}
