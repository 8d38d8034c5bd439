package io.oblelor.sql.android

/**
 * Splits on every semicolon, so a semicolon inside a string literal or trigger body would cut that
 * statement in two.
 */
private suspend fun TerpalAndroidDriver.runRawStatements(sql: String) {
  sql.split(";").forEach { statement ->
    if (statement.trim().isNotEmpty()) {
      runActionScoped(statement, emptyList())
    }
  }
}
