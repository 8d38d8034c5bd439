package io.oblelor.sql.android

import android.database.Cursor

/**
 * Row type of the Android extractors: the cursor positioned on the row being read.
 */
class AndroidxCursorWrapper(val cursor: Cursor)
