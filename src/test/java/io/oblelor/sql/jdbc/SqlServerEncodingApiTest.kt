package io.oblelor.sql.jdbc

import org.junit.Test

import java.sql.DriverManager

/**
 * SqlServerEncodingApi on H2 in SQL Server mode, which stands in for SQL Server here. H2 knows no
 * DATETIMEOFFSET, so offset values use its TIME/TIMESTAMP WITH TIME ZONE; UUIDs are kept as text.
 */
class SqlServerEncodingApiTest {
  @Test
  fun everyFamilyRoundTripsThroughJavaTimeObjectsAndUuidText() {
    // A named in-memory H2 database lasts only while this connection is open, so each run starts
    // empty.
    DriverManager.getConnection("jdbc:h2:mem:sqlserver;MODE=MSSQLServer").use { conn ->
      assertEveryFamilyRoundTrips(conn, SqlServerEncodingApi(), bytesType = "VARBINARY(16)", offsetTimeType = "TIME WITH TIME ZONE", uuidType = "VARCHAR(36)")
    }
  }
}
