/*
 * Keeps the old driver name usable as an alias of the controller.
 */
package io.oblelor.sql.android

/**
 * ReplaceWith lets IDEs rewrite each use to the new type.
 */
@Deprecated("Use io.oblelor.controller.android.DatabaseController instead", ReplaceWith("io.oblelor.controller.android.DatabaseController"))
typealias TerpalAndroidDriver = io.oblelor.controller.android.DatabaseController
