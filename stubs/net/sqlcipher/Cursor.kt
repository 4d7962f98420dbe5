// Stand-in for SQLCipher's Cursor (SQLCipher's native libraries can't load on this JVM): an android.database.Cursor.
package net.sqlcipher

interface Cursor : android.database.Cursor

internal class CursorWrapper(cursor: android.database.Cursor) : android.database.CursorWrapper(cursor), Cursor
