package unnamed

/**
 * Compiles [sql] into a statement on the database connection and applies
 * [block] to it.
 *
 * The statement is closed automatically afterwards.
 *
 * @param sql The SQL query string.
 * @param block Consumer receiving the compiled statement.
 * @return The value returned by [block].
 */
internal fun AppRoomDatabase.runQuery(
    sql: String,
    block: ClickCallback
): Any? = connection.compileStatement(sql).use { stmt -> block.invoke(stmt) }
