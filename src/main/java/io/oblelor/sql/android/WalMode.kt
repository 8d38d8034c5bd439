/*
 * Three singleton options; because the interface is sealed, a when over them can be exhaustive
 * without an else branch.
 */
package io.oblelor.sql.android

sealed interface WalMode {
  object Enabled : WalMode
  object Default : WalMode
  object Disabled : WalMode
}
