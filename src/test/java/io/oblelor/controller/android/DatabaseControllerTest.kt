/*
 * Exercises DatabaseController against a real SQLite file that Robolectric opens in a temporary
 * folder. One test toggles write-ahead logging through the constructor. One checks
 * runActionScoped's return values across a create, insert, update and delete sequence. One runs a
 * multi-statement script through runRawStatements.
 */
package io.oblelor.controller.android

import android.database.sqlite.SQLiteDatabase
import io.oblelor.sql.android.WalMode
import io.oblelor.sql.android.runRawStatements
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DatabaseController on a database file under Robolectric, used as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class DatabaseControllerTest {
  @get:Rule
  val folder = TemporaryFolder()
  /**
   * lazy defers opening until a test first uses the database, which is after the TemporaryFolder
   * rule has created its folder; newFile cannot be called before that.
   */
  private val database by lazy { SQLiteDatabase.openOrCreateDatabase(folder.newFile("test.db"), null) }

  @After
  fun close() = database.close()

  /**
   * Collects column 0 of every row. generateSequence stops at the first null, which comes when
   * moveToNext returns false, and would also come early from a NULL value.
   */
  private fun rows(sql: String): List<String> = database.rawQuery(sql, null).use { cursor ->
    generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
  }

  @Test
  fun walModeTurnsWriteAheadLoggingOnAndOff() {
    DatabaseController(database, WalMode.Enabled)
    assertTrue(database.isWriteAheadLoggingEnabled)
    // The same database is reused, so this second controller must actively turn logging off.
    DatabaseController(database, WalMode.Disabled)
    assertFalse(database.isWriteAheadLoggingEnabled)
  }

  @Test
  fun actionsReturnRowIdsAndChangedCounts() {
    val controller = DatabaseController(database)
    assertEquals(0L, controller.runActionScoped("CREATE TABLE person (id INTEGER PRIMARY KEY, name TEXT, age INT)", emptyList()))
    assertEquals(1L, controller.runActionScoped("INSERT INTO person (name, age) VALUES (?, ?)", listOf("Ann", 30)))
    assertEquals(2L, controller.runActionScoped("INSERT INTO person (name, age) VALUES (?, ?)", listOf("Bob", null)))
    // Ann (30 < 35) and Bob (NULL age) both match, so 2 rows change and both get age 41.
    assertEquals(2L, controller.runActionScoped("UPDATE person SET age = ? WHERE age IS NULL OR age < ?", listOf(41, 35)))
    assertEquals(1L, controller.runActionScoped("DELETE FROM person WHERE name = ?", listOf("Ann")))
    assertEquals(listOf("Bob 41"), rows("SELECT name || ' ' || age FROM person"))
  }

  @Test
  fun scriptKeepsSemicolonsInLiteralsAndTriggerBodies() = runBlocking {
    // The script holds a doubled semicolon, a literal containing semicolons and a trigger body
    // with inner semicolons before END. The assertions check that each statement ran whole.
    DatabaseController(database).runRawStatements(
      """
      CREATE TABLE note (body TEXT);
      CREATE TABLE log (entry TEXT);;
      CREATE TRIGGER note_log AFTER INSERT ON note BEGIN
        INSERT INTO log VALUES ('one; ' || new.body);
        INSERT INTO log VALUES ('two');
      END;
      INSERT INTO note VALUES ('a; b');
      """
    )
    assertEquals(listOf("a; b"), rows("SELECT body FROM note"))
    // One insert fired the trigger once, which added both log entries; ORDER BY makes the
    // comparison independent of insertion order.
    assertEquals(listOf("one; a; b", "two"), rows("SELECT entry FROM log ORDER BY entry"))
  }
}
