/*
 * Builds the Room database that stores five tables and hands out one shared data-access object.
 * createOpenHelper gives RoomOpenHelper a delegate and two hash strings. The delegate creates or
 * drops the tables, forwards lifecycle events to the registered callbacks, clears FTS sync
 * triggers before migrating, and checks the live schema against the expected one. onOpen puts the
 * open connection in the base class's mDatabase and starts invalidation tracking before any
 * callback runs. Three places must agree: the table names given to the invalidation tracker, the
 * CREATE TABLE statements and the expected columns in onValidateSchema.
 */
package com.selteza.nmms.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Concrete database class. Table names, column definitions and the identity hash appear in several
 * places below, and a schema change must update every one of them together.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile lets the unlocked null check in onDataBaseAction see an instance fully published by
   * another thread's write inside the synchronized block.
   */
  @Volatile
  @JvmField
  var _onDataBaseAction: OnDataBaseAction_Impl? = null

  /**
   * Double-checked lazy initialisation. Once the instance exists, the first check returns it
   * without locking. Otherwise the method locks on this database, checks again and creates the
   * instance only if it is still null. For example, two threads call at once and both see null:
   * one takes the lock and creates the object, and the other then finds it set and returns that
   * same instance.
   */
  override fun onDataBaseAction(): OnDataBaseAction {
    if (_onDataBaseAction != null) {
      return _onDataBaseAction!!
    }
    // The second null check inside the lock stops a thread that waited on the lock from replacing
    // the instance the first thread created.
    return synchronized(this) {
      if (_onDataBaseAction == null) {
        // The DAO is built with this database instance, so its queries run on this database's
        // connection.
        _onDataBaseAction = OnDataBaseAction_Impl(this)
      }
      _onDataBaseAction!!
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The two empty maps mean there are no shadow tables and no views mapped to tables. Only
    // writes to these five named tables notify observers. A table that is created in
    // createAllTables but left out of this list would change without notifying anyone.
    return InvalidationTracker(this, emptyMap(), emptyMap(), "masterData", "attendance", "attendanceDetails", "work_geo_location", "muster_roll_exemption")
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper receives the delegate, the schema's identity hash and a legacy hash. On open
    // it compares the hash stored in room_master_table against them. The first string must stay
    // identical to the value inserted in createAllTables.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(RoomOpenHelper(config, AppDatabaseOpenHelperDelegate(this),
      "08573141ef01816b90dc51817dd01bd8", "6d2e3964396c540e141468902b61db63")).build())
  }

  /**
   * Returns a fresh empty list no matter which specs are passed in, so this class adds no
   * automatic migration steps.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations = mutableListOf<Migration>()
    return autoMigrations
  }

  /**
   * Empty set: the builder is not required to supply any AutoMigrationSpec instances for this
   * database.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val specs = mutableSetOf<Class<out AutoMigrationSpec>>()
    return specs
  }

  /**
   * Registers the DAO interface with an empty list, declaring that it needs no type converter
   * classes supplied from outside.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val classesToTypeConverters = mutableMapOf<Class<*>, List<Class<*>>>()
    // A new DAO interface would need its own entry here, or Room would not know its converter
    // requirements.
    classesToTypeConverters.put(OnDataBaseAction::class.java, emptyList())
    return classesToTypeConverters
  }

  // Creates, opens and validates the schema of version 7.
  class AppDatabaseOpenHelperDelegate constructor(val appDatabase: AppDatabase_Impl) : RoomOpenHelper.Delegate(7) {

    /**
     * Runs only on a fresh database file. IF NOT EXISTS keeps a table that already exists from
     * causing a failure. Each column, its nullability and its default must match onValidateSchema
     * exactly, or validation rejects the database.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
      // masterData uses an autoincrement id. embeddings defaults to an empty string and
      // isServerEmbeddings defaults to 0, so an insert that omits them still satisfies the NOT
      // NULL rule on isServerEmbeddings.
      db.execSQL("CREATE TABLE IF NOT EXISTS `masterData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blockCode` TEXT, `workCode` TEXT, `panchayatCode` TEXT, `musterRollNumber` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `jobCardNumber` TEXT, `applicantNumber` TEXT, `applicantName` TEXT, `attendanceDate` TEXT, `dayNumber` TEXT, `dayAttendance` TEXT, `applicantPhoto` TEXT, `isBlind` TEXT, `isEkycDone` TEXT, `isEkycExempted` TEXT, `embeddings` TEXT DEFAULT '', `isServerEmbeddings` INTEGER NOT NULL DEFAULT 0)")
      // attendance has the same autoincrement id. attendanceMode defaults to 'I' and imageBase to
      // an empty string, both NOT NULL, so inserts may leave them out.
      db.execSQL("CREATE TABLE IF NOT EXISTS `attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blockCode` TEXT, `panchayatCode` TEXT, `workCode` TEXT, `musterRollNumber` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `jobCardNumber` TEXT, `applicantNumber` TEXT, `applicantName` TEXT, `attendanceDate` TEXT, `dayNumber` TEXT, `attendance` TEXT, `latitude` TEXT, `longitude` TEXT, `captureDateTime` TEXT, `workersImage` TEXT, `attendanceMode` TEXT NOT NULL DEFAULT 'I', `imageBase` TEXT NOT NULL DEFAULT '', `isBlind` TEXT, `isEkycDone` TEXT, `isEkycExempted` TEXT, `embeddings` TEXT DEFAULT '', `isServerEmbeddings` INTEGER NOT NULL DEFAULT 0)")
      // The composite key allows one row per work code, muster roll and date. A second row with
      // the same three values collides with the first, and what happens then depends on the
      // conflict strategy of the inserting query. The four flag columns and the two count-like
      // text columns all have defaults, so a new row starts with them unset or '0'.
      db.execSQL("CREATE TABLE IF NOT EXISTS `attendanceDetails` (`workCode` TEXT NOT NULL, `musterRollNumber` TEXT NOT NULL, `attendanceDate` TEXT NOT NULL, `morningAttendanceCapturedTime` TEXT, `firstAttendancePhoto` TEXT, `secondAttendancePhoto` TEXT, `latitude` TEXT, `longitude` TEXT, `isFirstAttendanceCaptured` INTEGER NOT NULL DEFAULT false, `isFirstAttendanceUpload` INTEGER NOT NULL DEFAULT false, `isSecondAttendanceCaptured` INTEGER NOT NULL DEFAULT false, `isSecondAttendanceUpload` INTEGER NOT NULL DEFAULT false, `presentMarked` TEXT NOT NULL DEFAULT '0', `headCount` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`workCode`, `musterRollNumber`, `attendanceDate`))")
      // One row per workCode. Every other column may be null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `work_geo_location` (`workCode` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `permissibleWork` TEXT, PRIMARY KEY(`workCode`))")
      // One row per work code and muster roll number pair. exemptionApprovedStatus becomes 'N'
      // when an insert does not supply it.
      db.execSQL("CREATE TABLE IF NOT EXISTS `muster_roll_exemption` (`workCode` TEXT NOT NULL, `musterRollNumber` TEXT NOT NULL, `dateFrom` TEXT, `dateTo` TEXT, `exemptionApprovedStatus` TEXT DEFAULT 'N', PRIMARY KEY(`workCode`, `musterRollNumber`))")
      // This bookkeeping table is not dropped by dropAllTables, so the stored hash survives a
      // destructive reset until createAllTables overwrites it.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even when this method
      // runs again.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08573141ef01816b90dc51817dd01bd8')")
    }

    /**
     * Drops only the five entity tables, then tells every callback about the destructive
     * migration. Because the drops come first, callbacks see the tables already gone.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("DROP TABLE IF EXISTS `masterData`")
      db.execSQL("DROP TABLE IF EXISTS `attendance`")
      db.execSQL("DROP TABLE IF EXISTS `attendanceDetails`")
      db.execSQL("DROP TABLE IF EXISTS `work_geo_location`")
      db.execSQL("DROP TABLE IF EXISTS `muster_roll_exemption`")
      // mCallbacks is null when no callback was registered, so each forwarding loop checks for
      // null first.
      val callbacks = appDatabase.mCallbacks
      if (callbacks != null) {
        for (callback in callbacks) {
          callback.onDestructiveMigration(db)
        }
      }
    }

    /**
     * Called after the tables exist on a new database. It only forwards the event to each
     * registered callback, in list order.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
      val callbacks = appDatabase.mCallbacks
      if (callbacks != null) {
        for (callback in callbacks) {
          callback.onCreate(db)
        }
      }
    }

    /**
     * The order matters: the connection is stored first and invalidation tracking is set up next,
     * so both are ready before any callback's onOpen runs.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
      appDatabase.mDatabase = db
      appDatabase.internalInitInvalidationTracker(db)
      val callbacks = appDatabase.mCallbacks
      if (callbacks != null) {
        for (callback in callbacks) {
          callback.onOpen(db)
        }
      }
    }

    // Drops the FTS content sync triggers before a migration runs.
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
      // The trigger names are collected into a list and the cursor is closed before any DROP runs,
      // so the schema is not changed while the query is still being read.
      val existingTriggers = buildList {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
          while (cursor.moveToNext()) {
            add(cursor.getString(0))
          }
        }
      }
      for (triggerName in existingTriggers) {
        // Only triggers with this prefix are dropped. Other triggers in the database are left
        // untouched.
        if (triggerName.startsWith("room_fts_content_sync_")) {
          // The name comes directly from sqlite_master and is added to the statement without
          // quoting.
          db.execSQL("DROP TRIGGER IF EXISTS ".plus(triggerName))
        }
      }
    }

    /**
     * No work is needed after a migration for this schema.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * For each of the five tables in turn, builds the expected TableInfo, reads the actual one
     * from the database and compares the two. It returns at the first mismatch with an
     * Expected/Found message, so later tables are not checked. Each Column takes a name, a type, a
     * notNull flag, a primary key position and a default given as SQL text.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
      val _columnsMasterData: HashMap<String, TableInfo.Column> = hashMapOf()
      // A primary key position of 1 marks id as the only key column. A position of 0 on the other
      // columns means they are not part of the key.
      _columnsMasterData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("blockCode", TableInfo.Column("blockCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("workCode", TableInfo.Column("workCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("panchayatCode", TableInfo.Column("panchayatCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("musterRollNumber", TableInfo.Column("musterRollNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("dateFrom", TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("dateTo", TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("jobCardNumber", TableInfo.Column("jobCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("applicantNumber", TableInfo.Column("applicantNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("applicantName", TableInfo.Column("applicantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("attendanceDate", TableInfo.Column("attendanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("dayNumber", TableInfo.Column("dayNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("dayAttendance", TableInfo.Column("dayAttendance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("applicantPhoto", TableInfo.Column("applicantPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("isBlind", TableInfo.Column("isBlind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("isEkycDone", TableInfo.Column("isEkycDone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMasterData.put("isEkycExempted", TableInfo.Column("isEkycExempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // The default is written as the SQL literal '' with its quotes, matching DEFAULT '' in the
      // CREATE TABLE. A default of null means no DEFAULT clause.
      _columnsMasterData.put("embeddings", TableInfo.Column("embeddings", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
      // notNull is true with default "0", matching INTEGER NOT NULL DEFAULT 0 in createAllTables.
      _columnsMasterData.put("isServerEmbeddings", TableInfo.Column("isServerEmbeddings", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysMasterData: HashSet<TableInfo.ForeignKey> = hashSetOf()
      val _indicesMasterData: HashSet<TableInfo.Index> = hashSetOf()
      val _infoMasterData: TableInfo = TableInfo("masterData", _columnsMasterData, _foreignKeysMasterData, _indicesMasterData)
      // Reads the columns, foreign keys and indices that the database file currently has for this
      // table.
      val _existingMasterData: TableInfo = TableInfo.read(db, "masterData")
      // Two empty sets of foreign keys and indices are expected, so an index added to the file
      // alone would also fail this check.
      if (!_infoMasterData.equals(_existingMasterData)) {
        // trimMargin strips everything up to each '|', leaving a message that names the table and
        // its entity class, followed by the expected and found descriptions.
        return ValidationResult(false, """
                |masterData(com.selteza.nmms.core.database.table.MasterData).
                | Expected:
                |""".trimMargin() + _infoMasterData + """

                | Found:
                |""".trimMargin() + _existingMasterData)
      }
      val _columnsAttendance: HashMap<String, TableInfo.Column> = hashMapOf()
      _columnsAttendance.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("blockCode", TableInfo.Column("blockCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("panchayatCode", TableInfo.Column("panchayatCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("workCode", TableInfo.Column("workCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("musterRollNumber", TableInfo.Column("musterRollNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("dateFrom", TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("dateTo", TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("jobCardNumber", TableInfo.Column("jobCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("applicantNumber", TableInfo.Column("applicantNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("applicantName", TableInfo.Column("applicantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("attendanceDate", TableInfo.Column("attendanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("dayNumber", TableInfo.Column("dayNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("attendance", TableInfo.Column("attendance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("captureDateTime", TableInfo.Column("captureDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("workersImage", TableInfo.Column("workersImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // The default is given as the quoted literal 'I', because default comparison works on the
      // SQL text.
      _columnsAttendance.put("attendanceMode", TableInfo.Column("attendanceMode", "TEXT", true, 0, "'I'", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("imageBase", TableInfo.Column("imageBase", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("isBlind", TableInfo.Column("isBlind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("isEkycDone", TableInfo.Column("isEkycDone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("isEkycExempted", TableInfo.Column("isEkycExempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("embeddings", TableInfo.Column("embeddings", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendance.put("isServerEmbeddings", TableInfo.Column("isServerEmbeddings", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysAttendance: HashSet<TableInfo.ForeignKey> = hashSetOf()
      val _indicesAttendance: HashSet<TableInfo.Index> = hashSetOf()
      val _infoAttendance: TableInfo = TableInfo("attendance", _columnsAttendance, _foreignKeysAttendance, _indicesAttendance)
      val _existingAttendance: TableInfo = TableInfo.read(db, "attendance")
      if (!_infoAttendance.equals(_existingAttendance)) {
        return ValidationResult(false, """
                |attendance(com.selteza.nmms.core.database.table.Attendance).
                | Expected:
                |""".trimMargin() + _infoAttendance + """

                | Found:
                |""".trimMargin() + _existingAttendance)
      }
      val _columnsAttendanceDetails: HashMap<String, TableInfo.Column> = hashMapOf()
      // Key positions 1, 2 and 3 follow the order of the PRIMARY KEY clause: workCode,
      // musterRollNumber, attendanceDate.
      _columnsAttendanceDetails.put("workCode", TableInfo.Column("workCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("musterRollNumber", TableInfo.Column("musterRollNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("attendanceDate", TableInfo.Column("attendanceDate", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("morningAttendanceCapturedTime", TableInfo.Column("morningAttendanceCapturedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("firstAttendancePhoto", TableInfo.Column("firstAttendancePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("secondAttendancePhoto", TableInfo.Column("secondAttendancePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // The default text is "false" here, to match DEFAULT false as written in the CREATE TABLE
      // for this column.
      _columnsAttendanceDetails.put("isFirstAttendanceCaptured", TableInfo.Column("isFirstAttendanceCaptured", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("isFirstAttendanceUpload", TableInfo.Column("isFirstAttendanceUpload", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("isSecondAttendanceCaptured", TableInfo.Column("isSecondAttendanceCaptured", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("isSecondAttendanceUpload", TableInfo.Column("isSecondAttendanceUpload", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
      // presentMarked and headCount are TEXT with a quoted '0' default, not integers.
      _columnsAttendanceDetails.put("presentMarked", TableInfo.Column("presentMarked", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY))
      _columnsAttendanceDetails.put("headCount", TableInfo.Column("headCount", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysAttendanceDetails: HashSet<TableInfo.ForeignKey> = hashSetOf()
      val _indicesAttendanceDetails: HashSet<TableInfo.Index> = hashSetOf()
      val _infoAttendanceDetails: TableInfo = TableInfo("attendanceDetails", _columnsAttendanceDetails, _foreignKeysAttendanceDetails, _indicesAttendanceDetails)
      val _existingAttendanceDetails: TableInfo = TableInfo.read(db, "attendanceDetails")
      if (!_infoAttendanceDetails.equals(_existingAttendanceDetails)) {
        return ValidationResult(false, """
                |attendanceDetails(com.selteza.nmms.core.database.table.AttendanceDetails).
                | Expected:
                |""".trimMargin() + _infoAttendanceDetails + """

                | Found:
                |""".trimMargin() + _existingAttendanceDetails)
      }
      val _columnsWorkGeoLocation: HashMap<String, TableInfo.Column> = hashMapOf()
      // workCode is the sole key column of work_geo_location.
      _columnsWorkGeoLocation.put("workCode", TableInfo.Column("workCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsWorkGeoLocation.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsWorkGeoLocation.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsWorkGeoLocation.put("permissibleWork", TableInfo.Column("permissibleWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysWorkGeoLocation: HashSet<TableInfo.ForeignKey> = hashSetOf()
      val _indicesWorkGeoLocation: HashSet<TableInfo.Index> = hashSetOf()
      val _infoWorkGeoLocation: TableInfo = TableInfo("work_geo_location", _columnsWorkGeoLocation, _foreignKeysWorkGeoLocation, _indicesWorkGeoLocation)
      val _existingWorkGeoLocation: TableInfo = TableInfo.read(db, "work_geo_location")
      if (!_infoWorkGeoLocation.equals(_existingWorkGeoLocation)) {
        return ValidationResult(false, """
                |work_geo_location(com.selteza.nmms.core.database.table.WorkGeoLocation).
                | Expected:
                |""".trimMargin() + _infoWorkGeoLocation + """

                | Found:
                |""".trimMargin() + _existingWorkGeoLocation)
      }
      val _columnsMusterRollExemption: HashMap<String, TableInfo.Column> = hashMapOf()
      // Key positions 1 and 2 follow the order of this table's PRIMARY KEY clause.
      _columnsMusterRollExemption.put("workCode", TableInfo.Column("workCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMusterRollExemption.put("musterRollNumber", TableInfo.Column("musterRollNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMusterRollExemption.put("dateFrom", TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsMusterRollExemption.put("dateTo", TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // notNull is false but a default of 'N' is declared, so the column may hold null explicitly
      // yet gets 'N' when an insert omits it.
      _columnsMusterRollExemption.put("exemptionApprovedStatus", TableInfo.Column("exemptionApprovedStatus", "TEXT", false, 0, "'N'", TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysMusterRollExemption: HashSet<TableInfo.ForeignKey> = hashSetOf()
      val _indicesMusterRollExemption: HashSet<TableInfo.Index> = hashSetOf()
      val _infoMusterRollExemption: TableInfo = TableInfo("muster_roll_exemption", _columnsMusterRollExemption, _foreignKeysMusterRollExemption, _indicesMusterRollExemption)
      val _existingMusterRollExemption: TableInfo = TableInfo.read(db, "muster_roll_exemption")
      if (!_infoMusterRollExemption.equals(_existingMusterRollExemption)) {
        return ValidationResult(false, """
                |muster_roll_exemption(com.selteza.nmms.core.database.table.MusterRollExemption).
                | Expected:
                |""".trimMargin() + _infoMusterRollExemption + """

                | Found:
                |""".trimMargin() + _existingMusterRollExemption)
      }
      // Reached only when all five tables match their expected definitions.
      return ValidationResult(true, null)
    }
  }
}
