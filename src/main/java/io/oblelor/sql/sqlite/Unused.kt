package io.oblelor.sql.sqlite

/**
 * Placeholder for the session argument of extractors on SQLite, where rows need no session.
 */
object Unused
