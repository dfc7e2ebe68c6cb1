/*
 * Migration is needed for the ALL_KEYS set itself, matched by identity, or when any requested key
 * is missing from localCourses' key names.
 */
package unnamed

private suspend inline fun CacheSnapshot.needsMigration(
    keysToMigrate: Set<String>
): Boolean {
    val existingKeys = localCourses.keys.map { it.name }
    return keysToMigrate === MigrationKeys.ALL_KEYS || keysToMigrate.any { it !in existingKeys }
}
