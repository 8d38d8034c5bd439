package io.oblelor.sql

/**
 * What every encoding set answers about a row apart from typed values: whether a column is NULL
 * and a text form of it.
 */
interface SqlEncoding<Session, Stmt, Row> {
  fun isNull(index: Int, row: Row): Boolean
  /**
   * This must give a text even for NULL. The JDBC set returns "null".
   */
  fun preview(index: Int, row: Row): String
}
