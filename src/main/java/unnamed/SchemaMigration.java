/*
 * Base for a database schema migration from startVersion to endVersion. Subclasses override
 * migrateDatabase or migrateConnection, because the default versions throw
 * MissingImplementationError.
 */
package unnamed;

public abstract class SchemaMigration {

   public final int startVersion;
   public final int endVersion;

   public SchemaMigration(int startVersion, int endVersion) {
      this.startVersion = startVersion;
      this.endVersion = endVersion;
   }

   public void migrateDatabase(SupportDatabase db) {
      throw new MissingImplementationError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
   }

   /**
    * A SupportConnection is unwrapped to its database and handed to migrateDatabase, so overriding
    * only that method covers both paths; any other connection type throws.
    */
   public void migrateConnection(DatabaseConnection connection) {
      if(!(connection instanceof SupportConnection)) {
         throw new MissingImplementationError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
      } else {
         this.migrateDatabase(((SupportConnection)connection).database);
      }
   }
}
