package io.oblelor.controller.android

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import io.oblelor.sql.android.WalMode

/**
 * Runs SQL actions on an Android SQLite database. On creation the WalMode turns write-ahead
 * logging on or off, or leaves the database's own setting for Default.
 */
class DatabaseController(private val database: SQLiteDatabase, walMode: WalMode = WalMode.Default) {
  /**
   * The mode is set on the database itself, not on this controller, so a later controller on the
   * same database overrides it.
   */
  init {
    when (walMode) {
      WalMode.Enabled -> database.enableWriteAheadLogging()
      WalMode.Disabled -> database.disableWriteAheadLogging()
      // Default makes no call, so the mode the database was opened with stays.
      WalMode.Default -> {}
    }
  }

  /**
   * Runs one statement with the parameters bound in order and returns the new row id for an
   * INSERT, the number of rows changed for an UPDATE or DELETE, and 0 for anything else.
   */
  fun runActionScoped(sql: String, params: List<Any?>): Long =
    database.compileStatement(sql).use { statement ->
      params.forEachIndexed { i, param -> DatabaseUtils.bindObjectToProgram(statement, i + 1, param) }
      // Only the first keyword decides the call. "  insert or replace …" trims to "INSERT", while
      // "REPLACE INTO …" falls to execute and returns 0.
      when (sql.trim().take(6).uppercase()) {
        "INSERT" -> statement.executeInsert()
        "UPDATE", "DELETE" -> statement.executeUpdateDelete().toLong()
        else -> { statement.execute(); 0L }
      }
    }
}
