package io.oblelor.sql.android

private val triggerStart = Regex("""^\s*CREATE\s+(TEMP(ORARY)?\s+)?TRIGGER\b""", RegexOption.IGNORE_CASE)
private val triggerEnd = Regex("""\bEND\s*$""", RegexOption.IGNORE_CASE)

/**
 * Splits on semicolons, but a piece is joined with the next while it leaves a string literal open
 * or a CREATE TRIGGER body before its END, so such a statement runs whole. Blank pieces are skipped.
 */
suspend fun TerpalAndroidDriver.runRawStatements(sql: String) {
  val pieces = sql.split(";")
  var statement = ""
  pieces.forEachIndexed { i, piece ->
    statement += piece
    val open = statement.count { it == '\'' } % 2 == 1 ||
      triggerStart.containsMatchIn(statement) && !triggerEnd.containsMatchIn(statement)
    if (open && i < pieces.lastIndex) {
      statement += ";"
    } else {
      if (statement.trim().isNotEmpty()) {
        runActionScoped(statement, emptyList())
      }
      statement = ""
    }
  }
}
