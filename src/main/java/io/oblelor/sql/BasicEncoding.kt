/*
 * Declares one writer getter and one reader getter for each basic Kotlin or Java type. Both use
 * the same Session, Stmt and Row parameters, so a single object can serve one driver's statement
 * and row classes. A caller fetches an encoder and calls encode with the session, statement,
 * parameter index and value. Later it fetches the decoder of the same type to read that column
 * back.
 */
package io.oblelor.sql

import java.math.BigDecimal
import java.util.Date

/**
 * Encoders and decoders of the basic family: numbers, characters, text, bytes and java.util.Date.
 */
interface BasicEncoding<Session, Stmt, Row> {
  /**
   * Each encoder getter here pairs with the decoder getter of the same type below, and the
   * round-trip test writes with one and reads with the other.
   */
  fun getByteEncoder(): SqlEncoder<Session, Stmt, Byte>
  fun getCharEncoder(): SqlEncoder<Session, Stmt, Char>
  fun getDoubleEncoder(): SqlEncoder<Session, Stmt, Double>
  fun getFloatEncoder(): SqlEncoder<Session, Stmt, Float>
  fun getIntEncoder(): SqlEncoder<Session, Stmt, Int>
  fun getLongEncoder(): SqlEncoder<Session, Stmt, Long>
  fun getShortEncoder(): SqlEncoder<Session, Stmt, Short>
  fun getStringEncoder(): SqlEncoder<Session, Stmt, String>
  fun getBigDecimalEncoder(): SqlEncoder<Session, Stmt, BigDecimal>
  fun getByteArrayEncoder(): SqlEncoder<Session, Stmt, ByteArray>
  fun getDateEncoder(): SqlEncoder<Session, Stmt, Date>

  fun getByteDecoder(): SqlDecoder<Session, Row, Byte>
  fun getCharDecoder(): SqlDecoder<Session, Row, Char>
  fun getDoubleDecoder(): SqlDecoder<Session, Row, Double>
  fun getFloatDecoder(): SqlDecoder<Session, Row, Float>
  fun getIntDecoder(): SqlDecoder<Session, Row, Int>
  fun getLongDecoder(): SqlDecoder<Session, Row, Long>
  fun getShortDecoder(): SqlDecoder<Session, Row, Short>
  fun getStringDecoder(): SqlDecoder<Session, Row, String>
  fun getBigDecimalDecoder(): SqlDecoder<Session, Row, BigDecimal>
  fun getByteArrayDecoder(): SqlDecoder<Session, Row, ByteArray>
  fun getDateDecoder(): SqlDecoder<Session, Row, Date>
}
