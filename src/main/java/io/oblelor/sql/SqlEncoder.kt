package io.oblelor.sql

/**
 * Writes one value of type T into a statement at a parameter index; the session is passed along
 * for encoders that need it.
 */
fun interface SqlEncoder<Session, Stmt, T> {
  /**
   * The index follows the statement's numbering. JDBC parameters count from 1.
   */
  fun encode(session: Session, stmt: Stmt, index: Int, value: T)
}
