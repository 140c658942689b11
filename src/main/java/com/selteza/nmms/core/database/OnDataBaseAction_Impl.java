/*
 * Implements every query of OnDataBaseAction over Room's runtime helpers and the one RoomDatabase
 * passed in. The constructor builds one insertion adapter per inserted entity and one shared
 * statement per fixed write query. Each write acquires its statement, binds the parameters in the
 * SQL's placeholder order, runs inside a transaction and releases the statement in finally. Each
 * read binds into a pooled RoomSQLiteQuery and walks the cursor, mapping columns to fields by name
 * for SELECT * and by position for single-column or aliased queries. It then closes the cursor and
 * releases the query in finally. All calls block the calling thread.
 */
package com.selteza.nmms.core.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.MusterRollExemption;
import com.selteza.nmms.core.database.table.WorkGeoLocation;
import com.selteza.nmms.core.database.table.WorkerFaceData;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The implementation of OnDataBaseAction in the form Room 2.6 generates it (no annotation processor
 * runs in this build): one prepared statement per write query, bound from the parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnDataBaseAction_Impl implements OnDataBaseAction {
  // Every statement is compiled against this database and every transaction is opened on it. Apart
  // from the statement objects below, it is the only state the methods share.
  private final RoomDatabase __db;

  // Compiles and binds the masterData insert that insertMasterData runs. Like every adapter here,
  // it is built once and reused for each call.
  private final EntityInsertionAdapter<MasterData> __insertionAdapterOfMasterData;

  // Binds the muster_roll_exemption insert, which replaces a clashing row instead of failing.
  private final EntityInsertionAdapter<MusterRollExemption> __insertionAdapterOfMusterRollExemption;

  // Binds the work_geo_location insert, which also replaces a clashing row.
  private final EntityInsertionAdapter<WorkGeoLocation> __insertionAdapterOfWorkGeoLocation;

  // Binds the attendanceDetails insert, which fails on a clashing row instead of replacing it.
  private final EntityInsertionAdapter<AttendanceDetails> __insertionAdapterOfAttendanceDetails;

  // Binds the full attendance row for insertAttendance. insertWorkerAttendance writes the same
  // table through its own shorter statement held further down.
  private final EntityInsertionAdapter<Attendance> __insertionAdapterOfAttendance;

  // Each SharedSQLiteStatement holds one fixed SQL text and hands out a compiled statement that is
  // reused while no other call holds it. This one clears masterData.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMasterData;

  // Clears muster_roll_exemption for deleteExemption.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExemption;

  // Clears work_geo_location for deleteGeoLocation.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGeoLocation;

  // Clears attendance for deleteAllAttendance.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttendance;

  // Clears attendanceDetails for deleteAllAttendanceDetails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttendanceDetails;

  // Holds the masterData embeddings UPDATE that updateEmbeddings runs.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttendanceStatus;

  // Holds the eleven-column attendance INSERT that insertWorkerAttendance runs.
  private final SharedSQLiteStatement __preparedStmtOfInsertMasterDataFull;

  // Holds the afternoon-session UPDATE of attendanceDetails that updateAfternoonAttendance runs.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAfternoonAttendance;

  // Holds the UPDATE that sets only the afternoon upload flag, run by updateAttendance.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttendance;

  // Holds the DELETE of one day's attendance rows of a muster roll, run by deleteAttendance.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendance;

  // Holds the UPDATE that blanks the morning photo and sets the morning upload flag, run by
  // deleteAttendancePhotos.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendancePhotos;

  // Holds the DELETE of every attendance row of a muster roll, on all days, run by
  // deleteMusterRollAttendance.
  private final SharedSQLiteStatement __preparedStmtOfCountByWorkCode;

  // Holds the DELETE of every attendanceDetails row of a muster roll, run by
  // deleteMusterRollAttendanceDetails.
  private final SharedSQLiteStatement __preparedStmtOfCountAttendanceByKeys;

  // Holds the date-rearranging DELETE on masterData run by deleteEndedMasterData.
  private final SharedSQLiteStatement __preparedStmtOfCountByPanchayat;

  // Holds the DELETE of a muster roll's attendance rows dated other than a given day, run by
  // deleteOtherDaysAttendance.
  private final SharedSQLiteStatement __preparedStmtOfCountExemptions;

  // Holds the DELETE of a muster roll's attendanceDetails rows dated outside two given days, run
  // by deleteOldAttendanceDetails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldAttendanceDetails;

  // Holds the per-worker attendance UPDATE of the morning edit, run by updateWorkerAttendance.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWorkerAttendance;

  // Holds the attendanceDetails UPDATE of the morning edit, run by updateMorningAttendance.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMorningAttendance;

  // Creates every adapter and shared statement up front, but the SQL texts are compiled only when
  // a statement is first acquired. Building this object therefore touches no table and opens
  // nothing.
  public OnDataBaseAction_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Inserts a masterData row from all nineteen fields. The column list in createQuery and the
    // indexes in bind must stay in step: position 1 is id and position 19 is isServerEmbeddings.
    this.__insertionAdapterOfMasterData = new EntityInsertionAdapter<MasterData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw, and insertMasterData's transaction then ends
        // without commit. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never
        // set lets SQLite assign the key. A non-zero id is stored as given.
        return "INSERT OR ABORT INTO `masterData` (`id`, `blockCode`, `workCode`, `panchayatCode`, `musterRollNumber`, `dateFrom`, `dateTo`, `jobCardNumber`, `applicantNumber`, `applicantName`, `attendanceDate`, `dayNumber`, `dayAttendance`, `applicantPhoto`, `isBlind`, `isEkycDone`, `isEkycExempted`, `embeddings`, `isServerEmbeddings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MasterData entity) {
        // id is a primitive and always bound. Each nullable String after it binds SQL NULL when it
        // is null, because bindString does not take a null value.
        statement.bindLong(1, entity.id);
        if (entity.blockCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.blockCode);
        }
        if (entity.workCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.workCode);
        }
        if (entity.panchayatCode == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.panchayatCode);
        }
        if (entity.musterRollNumber == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.musterRollNumber);
        }
        if (entity.dateFrom == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.dateFrom);
        }
        if (entity.dateTo == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.dateTo);
        }
        if (entity.jobCardNumber == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.jobCardNumber);
        }
        if (entity.applicantNumber == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.applicantNumber);
        }
        if (entity.applicantName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.applicantName);
        }
        if (entity.attendanceDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.attendanceDate);
        }
        if (entity.dayNumber == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.dayNumber);
        }
        if (entity.dayAttendance == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.dayAttendance);
        }
        if (entity.applicantPhoto == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.applicantPhoto);
        }
        if (entity.isBlind == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.isBlind);
        }
        if (entity.isEkycDone == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.isEkycDone);
        }
        if (entity.isEkycExempted == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.isEkycExempted);
        }
        if (entity.embeddings == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.embeddings);
        }
        // Booleans are stored as 1 or 0. getApplicants reads any non-zero value back as true.
        final int _tmpIsServerEmbeddings = entity.isServerEmbeddings ? 1 : 0;
        statement.bindLong(19, _tmpIsServerEmbeddings);
      }
    };
    // A row that clashes with an existing one on a unique or primary key replaces it. Repeating
    // the same exemption therefore leaves one row, holding the last values written.
    this.__insertionAdapterOfMusterRollExemption = new EntityInsertionAdapter<MusterRollExemption>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists no id column, so the row is keyed only by the columns named here.
        return "INSERT OR REPLACE INTO `muster_roll_exemption` (`workCode`, `musterRollNumber`, `dateFrom`, `dateTo`, `exemptionApprovedStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MusterRollExemption entity) {
        // workCode and musterRollNumber are bound without a null check, so the entity must carry
        // both. dateFrom, dateTo and exemptionApprovedStatus may be null.
        statement.bindString(1, entity.workCode);
        statement.bindString(2, entity.musterRollNumber);
        if (entity.dateFrom == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.dateFrom);
        }
        if (entity.dateTo == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.dateTo);
        }
        if (entity.exemptionApprovedStatus == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.exemptionApprovedStatus);
        }
      }
    };
    // A clash on a key replaces the old row here too, so the location last inserted for a work
    // code wins.
    this.__insertionAdapterOfWorkGeoLocation = new EntityInsertionAdapter<WorkGeoLocation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `work_geo_location` (`workCode`, `latitude`, `longitude`, `permissibleWork`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkGeoLocation entity) {
        // workCode is bound without a null check and must be set; the three other columns accept
        // NULL.
        statement.bindString(1, entity.workCode);
        if (entity.latitude == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.latitude);
        }
        if (entity.longitude == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.longitude);
        }
        if (entity.permissibleWork == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.permissibleWork);
        }
      }
    };
    // Inserts a day's session record. OR ABORT makes a clash with an existing row's key throw,
    // leaving the existing row as it was, so a second insert for the same day does not overwrite
    // the first.
    this.__insertionAdapterOfAttendanceDetails = new EntityInsertionAdapter<AttendanceDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `attendanceDetails` (`workCode`, `musterRollNumber`, `attendanceDate`, `morningAttendanceCapturedTime`, `firstAttendancePhoto`, `secondAttendancePhoto`, `latitude`, `longitude`, `isFirstAttendanceCaptured`, `isFirstAttendanceUpload`, `isSecondAttendanceCaptured`, `isSecondAttendanceUpload`, `presentMarked`, `headCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AttendanceDetails entity) {
        // The three keys, and further down presentMarked and headCount, are bound without a null
        // check and must be non-null. The captured time, both photos and the location may be null.
        statement.bindString(1, entity.workCode);
        statement.bindString(2, entity.musterRollNumber);
        statement.bindString(3, entity.attendanceDate);
        if (entity.morningAttendanceCapturedTime == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.morningAttendanceCapturedTime);
        }
        if (entity.firstAttendancePhoto == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.firstAttendancePhoto);
        }
        if (entity.secondAttendancePhoto == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.secondAttendancePhoto);
        }
        if (entity.latitude == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.latitude);
        }
        if (entity.longitude == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.longitude);
        }
        // Each of the four session flags is stored as 1 or 0. The EXISTS and list queries test
        // them with = 1, and the readers treat any non-zero value as true.
        final int _tmpIsFirstAttendanceCaptured = entity.isFirstAttendanceCaptured ? 1 : 0;
        statement.bindLong(9, _tmpIsFirstAttendanceCaptured);
        final int _tmpIsFirstAttendanceUpload = entity.isFirstAttendanceUpload ? 1 : 0;
        statement.bindLong(10, _tmpIsFirstAttendanceUpload);
        final int _tmpIsSecondAttendanceCaptured = entity.isSecondAttendanceCaptured ? 1 : 0;
        statement.bindLong(11, _tmpIsSecondAttendanceCaptured);
        final int _tmpIsSecondAttendanceUpload = entity.isSecondAttendanceUpload ? 1 : 0;
        statement.bindLong(12, _tmpIsSecondAttendanceUpload);
        // The counts are bound as text here. updateAfternoonAttendance binds the same two columns
        // as integers.
        statement.bindString(13, entity.presentMarked);
        statement.bindString(14, entity.headCount);
      }
    };
    // Inserts a full attendance row of twenty-four columns. As with masterData, nullif turns an id
    // of 0 into NULL so the key is assigned on insert.
    this.__insertionAdapterOfAttendance = new EntityInsertionAdapter<Attendance>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `attendance` (`id`, `blockCode`, `panchayatCode`, `workCode`, `musterRollNumber`, `dateFrom`, `dateTo`, `jobCardNumber`, `applicantNumber`, `applicantName`, `attendanceDate`, `dayNumber`, `attendance`, `latitude`, `longitude`, `captureDateTime`, `workersImage`, `attendanceMode`, `imageBase`, `isBlind`, `isEkycDone`, `isEkycExempted`, `embeddings`, `isServerEmbeddings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Attendance entity) {
        // Indexes run id, blockCode, panchayatCode, workCode, and so on. panchayatCode comes
        // before workCode here, the reverse of the masterData insert, so bind indexes must follow
        // this list and not the other one.
        statement.bindLong(1, entity.id);
        if (entity.blockCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.blockCode);
        }
        if (entity.panchayatCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.panchayatCode);
        }
        if (entity.workCode == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.workCode);
        }
        if (entity.musterRollNumber == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.musterRollNumber);
        }
        if (entity.dateFrom == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.dateFrom);
        }
        if (entity.dateTo == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.dateTo);
        }
        if (entity.jobCardNumber == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.jobCardNumber);
        }
        if (entity.applicantNumber == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.applicantNumber);
        }
        if (entity.applicantName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.applicantName);
        }
        if (entity.attendanceDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.attendanceDate);
        }
        if (entity.dayNumber == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.dayNumber);
        }
        if (entity.attendance == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.attendance);
        }
        if (entity.latitude == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.latitude);
        }
        if (entity.longitude == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.longitude);
        }
        if (entity.captureDateTime == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.captureDateTime);
        }
        if (entity.workersImage == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.workersImage);
        }
        // Unlike the fields around them, attendanceMode and imageBase are bound without a null
        // check, so insertAttendance needs both set. insertWorkerAttendance can still store NULL
        // in them through its own statement.
        statement.bindString(18, entity.attendanceMode);
        statement.bindString(19, entity.imageBase);
        if (entity.isBlind == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.isBlind);
        }
        if (entity.isEkycDone == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.isEkycDone);
        }
        if (entity.isEkycExempted == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.isEkycExempted);
        }
        if (entity.embeddings == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.embeddings);
        }
        // Stored as 1 or 0, like the masterData flag; getPhotoAttendanceDetails reads any non-zero
        // value as true.
        final int _tmpIsServerEmbeddings = entity.isServerEmbeddings ? 1 : 0;
        statement.bindLong(24, _tmpIsServerEmbeddings);
      }
    };
    // This and the four whole-table deletes after it take no parameters, so the same compiled
    // statement runs unchanged on every call.
    this.__preparedStmtOfDeleteMasterData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM masterData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExemption = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM muster_roll_exemption";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGeoLocation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM work_geo_location";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttendance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendance";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttendanceDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendanceDetails";
        return _query;
      }
    };
    // Placeholders in order are embeddings, jobCardNumber, applicantNumber, id, and
    // updateEmbeddings binds in that same order. Only rows matching all three keys change.
    this.__preparedStmtOfUpdateAttendanceStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE masterData SET embeddings = ? WHERE jobCardNumber = ? AND applicantNumber = ? AND id = ?";
        return _query;
      }
    };
    // Names eleven columns; id and the columns not named take their column defaults. Its order
    // starts with musterRollNumber and puts workCode sixth, unlike the entity insert above.
    this.__preparedStmtOfInsertMasterDataFull = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "INSERT INTO attendance (musterRollNumber, attendanceDate, jobCardNumber, applicantNumber, applicantName, workCode, attendance, latitude, longitude, attendanceMode, imageBase) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
    // Placeholders run presentMarked, headCount, secondAttendancePhoto, then workCode,
    // musterRollNumber and attendanceDate. That is not the method's parameter order, so
    // updateAfternoonAttendance rearranges the values as it binds.
    this.__preparedStmtOfUpdateAfternoonAttendance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE attendanceDetails SET presentMarked = ?, headCount = ?, secondAttendancePhoto = ?, isSecondAttendanceCaptured = 1 WHERE workCode = ? AND musterRollNumber = ? AND attendanceDate = ?";
        return _query;
      }
    };
    // Sets only the afternoon upload flag; the afternoon photo and the counts stay in the record.
    this.__preparedStmtOfUpdateAttendance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE attendanceDetails SET isSecondAttendanceUpload = 1 WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // Keys appear as date, work code, muster roll, the same order as deleteAttendance's
    // parameters.
    this.__preparedStmtOfDeleteAttendance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendance WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // Writes an empty string, not NULL, into the morning photo and sets the upload flag in the
    // same statement. Both changes therefore land together or not at all.
    this.__preparedStmtOfDeleteAttendancePhotos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE attendanceDetails SET firstAttendancePhoto = '', isFirstAttendanceUpload = 1 WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // Matches on work code and muster roll only, so attendance rows of every day go at once.
    this.__preparedStmtOfCountByWorkCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendance WHERE workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // Matches on work code and muster roll only, so session records of every day go at once.
    this.__preparedStmtOfCountAttendanceByKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendanceDetails WHERE workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // Rearranges MM/dd/yyyy text into yyyyMMdd on both sides, so that plain text comparison
    // follows calendar order. substr(x, 7, 4) takes the year, substr(x, 1, 2) the month and
    // substr(x, 4, 2) the day. The date appears three times, hence three placeholders. A NULL
    // dateTo makes the comparison NULL, so that row is kept.
    this.__preparedStmtOfCountByPanchayat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM masterData WHERE substr(dateTo, 7, 4) || substr(dateTo, 1, 2) || substr(dateTo, 4, 2) < substr(?, 7, 4) || substr(?, 1, 2) || substr(?, 4, 2)";
        return _query;
      }
    };
    // A row dated on the given day is kept. A row with a NULL attendanceDate is kept too, since !=
    // against NULL is not true.
    this.__preparedStmtOfCountExemptions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendance WHERE attendanceDate != ? AND workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // A record survives when its date equals either given day. NULL dates also survive, since both
    // != tests yield NULL.
    this.__preparedStmtOfDeleteOldAttendanceDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attendanceDetails WHERE attendanceDate != ? AND attendanceDate != ? AND workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
    // Five SET values come first, then five keys. Because jobCardNumber and applicantNumber are
    // among the keys, only that worker's rows of that day change.
    this.__preparedStmtOfUpdateWorkerAttendance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE attendance SET attendance = ?, attendanceMode = ?, imageBase = ?, latitude = ?, longitude = ? WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ? AND jobCardNumber = ? AND applicantNumber = ?";
        return _query;
      }
    };
    // Sets the morning photo and both counts from text. The three keys select the one day's
    // record.
    this.__preparedStmtOfUpdateMorningAttendance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE attendanceDetails SET firstAttendancePhoto = ?, presentMarked = ?, headCount = ? WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?";
        return _query;
      }
    };
  }

  // Inserts one masterData row inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back. When the caller
  // already holds a transaction, this one nests inside it and commits only with the outer one.
  @Override
  public void insertMasterData(final MasterData masterData) {
    // Room's check that this blocking call is not made from a coroutine that inherited a
    // suspending transaction it does not hold. Every method here starts with it or makes it just
    // before querying.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity, runs it and releases the
      // statement itself.
      __insertionAdapterOfMasterData.insert(masterData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one exemption row in its own transaction. A replaced row is deleted and
  // written anew, not merged.
  @Override
  public void insertExemption(final MusterRollExemption exemption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusterRollExemption.insert(exemption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many masterData rows were deleted; 0 on an empty table.
  @Override
  public int deleteMasterData() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one when another call holds it.
    // The release in the outer finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMasterData.acquire();
    try {
      // The transaction sits inside the acquire/release pair, so the statement is released only
      // after the transaction has ended.
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The count is returned from inside try; both finally blocks still run first, ending the
        // transaction and then releasing the statement.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMasterData.release(_stmt);
    }
  }

  // Returns how many exemption rows were deleted, using the same acquire, transaction and release
  // steps as deleteMasterData.
  @Override
  public int deleteExemption() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExemption.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteExemption.release(_stmt);
    }
  }

  // Inserts or replaces one geo-location row in its own transaction.
  @Override
  public void insertGeoLocation(final WorkGeoLocation location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkGeoLocation.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many work_geo_location rows were deleted.
  @Override
  public int deleteGeoLocation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGeoLocation.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGeoLocation.release(_stmt);
    }
  }

  // Empties attendance on every day and muster roll and returns the row count.
  @Override
  public int deleteAllAttendance() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttendance.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAttendance.release(_stmt);
    }
  }

  // Empties attendanceDetails on every day and muster roll and returns the row count.
  @Override
  public int deleteAllAttendanceDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttendanceDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAttendanceDetails.release(_stmt);
    }
  }

  // Returns each distinct workCode once, in whatever order SQLite yields, since there is no ORDER
  // BY. A NULL workCode comes back as a null entry.
  @Override
  public ArrayList<String> getDownloadedWorkCodes() {
    final String _sql = "SELECT DISTINCT workCode FROM masterData";
    // The pooled query takes the SQL and zero bind slots. Its release, after the cursor closes,
    // returns it to Room's pool, so it must not be touched after the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list. An empty table yields an empty list, not null.
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the distinct muster roll numbers of one work code.
  @Override
  public ArrayList<String> getDownloadedMusterRolls(final String workCode) {
    final String _sql = "SELECT DISTINCT musterRollNumber FROM masterData WHERE workCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null workCode binds SQL NULL. workCode = NULL is never true, so the list is then empty.
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every column of each matching row into a new MasterData. Columns are found by name, so
  // the column order of SELECT * does not matter, but a renamed column makes getColumnIndexOrThrow
  // throw.
  @Override
  public List<MasterData> getApplicants(final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT * FROM masterData WHERE workCode = ? AND musterRollNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are looked up once before the loop and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCode");
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workCode");
      final int _cursorIndexOfPanchayatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatCode");
      final int _cursorIndexOfMusterRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "musterRollNumber");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfJobCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jobCardNumber");
      final int _cursorIndexOfApplicantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantNumber");
      final int _cursorIndexOfApplicantName = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantName");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceDate");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dayNumber");
      final int _cursorIndexOfDayAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "dayAttendance");
      final int _cursorIndexOfApplicantPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantPhoto");
      final int _cursorIndexOfIsBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlind");
      final int _cursorIndexOfIsEkycDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isEkycDone");
      final int _cursorIndexOfIsEkycExempted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEkycExempted");
      final int _cursorIndexOfEmbeddings = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddings");
      final int _cursorIndexOfIsServerEmbeddings = CursorUtil.getColumnIndexOrThrow(_cursor, "isServerEmbeddings");
      final List<MasterData> _result = new ArrayList<MasterData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MasterData _item;
        _item = new MasterData();
        // id and, further down, isServerEmbeddings are read as primitives without a null check;
        // every String field goes through isNull first.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBlockCode)) {
          _item.blockCode = null;
        } else {
          _item.blockCode = _cursor.getString(_cursorIndexOfBlockCode);
        }
        if (_cursor.isNull(_cursorIndexOfWorkCode)) {
          _item.workCode = null;
        } else {
          _item.workCode = _cursor.getString(_cursorIndexOfWorkCode);
        }
        if (_cursor.isNull(_cursorIndexOfPanchayatCode)) {
          _item.panchayatCode = null;
        } else {
          _item.panchayatCode = _cursor.getString(_cursorIndexOfPanchayatCode);
        }
        if (_cursor.isNull(_cursorIndexOfMusterRollNumber)) {
          _item.musterRollNumber = null;
        } else {
          _item.musterRollNumber = _cursor.getString(_cursorIndexOfMusterRollNumber);
        }
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _item.dateFrom = null;
        } else {
          _item.dateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _item.dateTo = null;
        } else {
          _item.dateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        if (_cursor.isNull(_cursorIndexOfJobCardNumber)) {
          _item.jobCardNumber = null;
        } else {
          _item.jobCardNumber = _cursor.getString(_cursorIndexOfJobCardNumber);
        }
        if (_cursor.isNull(_cursorIndexOfApplicantNumber)) {
          _item.applicantNumber = null;
        } else {
          _item.applicantNumber = _cursor.getString(_cursorIndexOfApplicantNumber);
        }
        if (_cursor.isNull(_cursorIndexOfApplicantName)) {
          _item.applicantName = null;
        } else {
          _item.applicantName = _cursor.getString(_cursorIndexOfApplicantName);
        }
        if (_cursor.isNull(_cursorIndexOfAttendanceDate)) {
          _item.attendanceDate = null;
        } else {
          _item.attendanceDate = _cursor.getString(_cursorIndexOfAttendanceDate);
        }
        if (_cursor.isNull(_cursorIndexOfDayNumber)) {
          _item.dayNumber = null;
        } else {
          _item.dayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        }
        if (_cursor.isNull(_cursorIndexOfDayAttendance)) {
          _item.dayAttendance = null;
        } else {
          _item.dayAttendance = _cursor.getString(_cursorIndexOfDayAttendance);
        }
        if (_cursor.isNull(_cursorIndexOfApplicantPhoto)) {
          _item.applicantPhoto = null;
        } else {
          _item.applicantPhoto = _cursor.getString(_cursorIndexOfApplicantPhoto);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlind)) {
          _item.isBlind = null;
        } else {
          _item.isBlind = _cursor.getString(_cursorIndexOfIsBlind);
        }
        if (_cursor.isNull(_cursorIndexOfIsEkycDone)) {
          _item.isEkycDone = null;
        } else {
          _item.isEkycDone = _cursor.getString(_cursorIndexOfIsEkycDone);
        }
        if (_cursor.isNull(_cursorIndexOfIsEkycExempted)) {
          _item.isEkycExempted = null;
        } else {
          _item.isEkycExempted = _cursor.getString(_cursorIndexOfIsEkycExempted);
        }
        if (_cursor.isNull(_cursorIndexOfEmbeddings)) {
          _item.embeddings = null;
        } else {
          _item.embeddings = _cursor.getString(_cursorIndexOfEmbeddings);
        }
        // Any non-zero stored value reads as true.
        final int _tmpIsServerEmbeddings;
        _tmpIsServerEmbeddings = _cursor.getInt(_cursorIndexOfIsServerEmbeddings);
        _item.isServerEmbeddings = _tmpIsServerEmbeddings != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the work code's location, or null when it has none. If several rows match, only the
  // first one the cursor returns is mapped.
  @Override
  public WorkGeoLocation getGeoLocation(final String workCode) {
    final String _sql = "SELECT * FROM work_geo_location WHERE workCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workCode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPermissibleWork = CursorUtil.getColumnIndexOrThrow(_cursor, "permissibleWork");
      final WorkGeoLocation _result;
      if (_cursor.moveToFirst()) {
        final WorkGeoLocation _item;
        _item = new WorkGeoLocation();
        // workCode is read without isNull, matching the insert, which always binds it.
        _item.workCode = _cursor.getString(_cursorIndexOfWorkCode);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfPermissibleWork)) {
          _item.permissibleWork = null;
        } else {
          _item.permissibleWork = _cursor.getString(_cursorIndexOfPermissibleWork);
        }
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the exemption row of one work code and muster roll, or null when there is none. With
  // several matches only the first is mapped.
  @Override
  public MusterRollExemption getMusterRollExemption(final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT * FROM muster_roll_exemption WHERE workCode = ? AND musterRollNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workCode");
      final int _cursorIndexOfMusterRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "musterRollNumber");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfExemptionApprovedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exemptionApprovedStatus");
      final MusterRollExemption _result;
      if (_cursor.moveToFirst()) {
        final MusterRollExemption _item;
        _item = new MusterRollExemption();
        // Both keys are read without isNull, as the exemption insert always binds them.
        _item.workCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.musterRollNumber = _cursor.getString(_cursorIndexOfMusterRollNumber);
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _item.dateFrom = null;
        } else {
          _item.dateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _item.dateTo = null;
        } else {
          _item.dateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        if (_cursor.isNull(_cursorIndexOfExemptionApprovedStatus)) {
          _item.exemptionApprovedStatus = null;
        } else {
          _item.exemptionApprovedStatus = _cursor.getString(_cursorIndexOfExemptionApprovedStatus);
        }
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads by position: 0 is reg_no (jobCardNumber), 1 is applicant_id (applicantNumber), 2 is id,
  // 3 is photo_add (embeddings) and 4 is imagePath (applicantPhoto). The order of the SELECT list
  // must stay as it is for these reads to line up.
  @Override
  public List<WorkerFaceData> getWorkerFaceData(final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT jobCardNumber AS reg_no, applicantNumber AS applicant_id, id, embeddings AS photo_add, applicantPhoto AS imagePath FROM masterData WHERE workCode = ? AND musterRollNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WorkerFaceData> _result = new ArrayList<WorkerFaceData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkerFaceData _item;
        _item = new WorkerFaceData();
        if (_cursor.isNull(0)) {
          _item.reg_no = null;
        } else {
          _item.reg_no = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.applicant_id = null;
        } else {
          _item.applicant_id = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.id = null;
        } else {
          // id is read as a string, so an integer id comes back in its text form.
          _item.id = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.photo_add = null;
        } else {
          _item.photo_add = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.imagePath = null;
        } else {
          _item.imagePath = _cursor.getString(4);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many masterData rows received the embeddings. It returns 0 when no row matches all
  // three keys, for example when any key is null, since = NULL never matches.
  @Override
  public int updateEmbeddings(final String embeddings, final String jobCardNumber, final String applicantNumber, final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens; binding only fills the statement's
    // slots and touches no table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttendanceStatus.acquire();
    int _argIndex = 1;
    if (embeddings == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, embeddings);
    }
    _argIndex = 2;
    if (jobCardNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobCardNumber);
    }
    _argIndex = 3;
    if (applicantNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, applicantNumber);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttendanceStatus.release(_stmt);
    }
  }

  // Inserts a session record in its own transaction. A clash with an existing record throws and
  // leaves nothing written.
  @Override
  public void insertAttendanceDetails(final AttendanceDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendanceDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a full attendance row in its own transaction; attendanceMode and imageBase must be
  // set.
  @Override
  public void insertAttendance(final Attendance attendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendance.insert(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the eleven values in the statement's own column order, muster roll first and work code
  // sixth, not in the entity layout that insertAttendance uses.
  @Override
  public void insertWorkerAttendance(final String musterRollNumber, final String attendanceDate, final String jobCardNumber, final String applicantNumber, final String applicantName, final String workCode, final String attendance, final String latitude, final String longitude, final String attendanceMode, final String imageBase) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertMasterDataFull.acquire();
    int _argIndex = 1;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    _argIndex = 2;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 3;
    if (jobCardNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobCardNumber);
    }
    _argIndex = 4;
    if (applicantNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, applicantNumber);
    }
    _argIndex = 5;
    if (applicantName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, applicantName);
    }
    _argIndex = 6;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 7;
    if (attendance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendance);
    }
    _argIndex = 8;
    if (latitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, latitude);
    }
    _argIndex = 9;
    if (longitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longitude);
    }
    _argIndex = 10;
    if (attendanceMode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceMode);
    }
    _argIndex = 11;
    if (imageBase == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageBase);
    }
    try {
      __db.beginTransaction();
      try {
        // executeInsert returns the new row id, which is dropped here, so callers get nothing
        // back.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertMasterDataFull.release(_stmt);
    }
  }

  // Returns the number of records updated, 0 when no record exists for that day. A caller can
  // therefore see that the afternoon values were not stored.
  @Override
  public int updateAfternoonAttendance(final int presentMarked, final int headCount, final String workCode, final String musterRollNumber, final String attendanceDate, final String secondAttendancePhoto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAfternoonAttendance.acquire();
    int _argIndex = 1;
    // presentMarked and headCount are bound as integers here, while the insert and the morning
    // edit bind them as text. The readers take them back with getString in either case.
    _stmt.bindLong(_argIndex, presentMarked);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, headCount);
    _argIndex = 3;
    // The photo is bound third, ahead of the keys, because that is where its placeholder sits in
    // the SQL.
    if (secondAttendancePhoto == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, secondAttendancePhoto);
    }
    _argIndex = 4;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 5;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    _argIndex = 6;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAfternoonAttendance.release(_stmt);
    }
  }

  // SELECT EXISTS yields exactly one row holding 1 or 0, so the result is true exactly when a
  // record matches. The false branch for an empty cursor does not arise from this query.
  @Override
  public boolean isAttendanceAvailable(final String attendanceDate, final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as isAttendanceAvailable, but a record counts only when its morning captured flag is 1.
  @Override
  public boolean isAttendanceSaved(final String attendanceDate, final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ? AND isFirstAttendanceCaptured = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as isAttendanceAvailable, but a record counts only when its morning upload flag is 1.
  @Override
  public boolean isAttendanceUploaded(final String attendanceDate, final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ? AND isFirstAttendanceUpload = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the day's record into an AttendanceDetails, or returns null when the day has none. Only
  // the first row the cursor returns is read.
  @Override
  public AttendanceDetails getAttendanceDetails(final String attendanceDate, final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT * FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workCode");
      final int _cursorIndexOfMusterRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "musterRollNumber");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceDate");
      final int _cursorIndexOfMorningAttendanceCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "morningAttendanceCapturedTime");
      final int _cursorIndexOfFirstAttendancePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttendancePhoto");
      final int _cursorIndexOfSecondAttendancePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondAttendancePhoto");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsFirstAttendanceCaptured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstAttendanceCaptured");
      final int _cursorIndexOfIsFirstAttendanceUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstAttendanceUpload");
      final int _cursorIndexOfIsSecondAttendanceCaptured = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondAttendanceCaptured");
      final int _cursorIndexOfIsSecondAttendanceUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondAttendanceUpload");
      final int _cursorIndexOfPresentMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "presentMarked");
      final int _cursorIndexOfHeadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "headCount");
      final AttendanceDetails _result;
      if (_cursor.moveToFirst()) {
        final AttendanceDetails _item;
        _item = new AttendanceDetails();
        // The three keys, presentMarked and headCount are read without isNull, matching the
        // insert, which requires them.
        _item.workCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.musterRollNumber = _cursor.getString(_cursorIndexOfMusterRollNumber);
        _item.attendanceDate = _cursor.getString(_cursorIndexOfAttendanceDate);
        if (_cursor.isNull(_cursorIndexOfMorningAttendanceCapturedTime)) {
          _item.morningAttendanceCapturedTime = null;
        } else {
          _item.morningAttendanceCapturedTime = _cursor.getString(_cursorIndexOfMorningAttendanceCapturedTime);
        }
        if (_cursor.isNull(_cursorIndexOfFirstAttendancePhoto)) {
          _item.firstAttendancePhoto = null;
        } else {
          _item.firstAttendancePhoto = _cursor.getString(_cursorIndexOfFirstAttendancePhoto);
        }
        if (_cursor.isNull(_cursorIndexOfSecondAttendancePhoto)) {
          _item.secondAttendancePhoto = null;
        } else {
          _item.secondAttendancePhoto = _cursor.getString(_cursorIndexOfSecondAttendancePhoto);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        // Each flag goes through an int, and any non-zero value becomes true.
        final int _tmpIsFirstAttendanceCaptured;
        _tmpIsFirstAttendanceCaptured = _cursor.getInt(_cursorIndexOfIsFirstAttendanceCaptured);
        _item.isFirstAttendanceCaptured = _tmpIsFirstAttendanceCaptured != 0;
        final int _tmpIsFirstAttendanceUpload;
        _tmpIsFirstAttendanceUpload = _cursor.getInt(_cursorIndexOfIsFirstAttendanceUpload);
        _item.isFirstAttendanceUpload = _tmpIsFirstAttendanceUpload != 0;
        final int _tmpIsSecondAttendanceCaptured;
        _tmpIsSecondAttendanceCaptured = _cursor.getInt(_cursorIndexOfIsSecondAttendanceCaptured);
        _item.isSecondAttendanceCaptured = _tmpIsSecondAttendanceCaptured != 0;
        final int _tmpIsSecondAttendanceUpload;
        _tmpIsSecondAttendanceUpload = _cursor.getInt(_cursorIndexOfIsSecondAttendanceUpload);
        _item.isSecondAttendanceUpload = _tmpIsSecondAttendanceUpload != 0;
        _item.presentMarked = _cursor.getString(_cursorIndexOfPresentMarked);
        _item.headCount = _cursor.getString(_cursorIndexOfHeadCount);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attendance row of the day for the muster roll, each mapped field by field, or an
  // empty list when there is none.
  @Override
  public ArrayList<Attendance> getPhotoAttendanceDetails(final String attendanceDate, final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT * FROM attendance WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBlockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCode");
      final int _cursorIndexOfPanchayatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatCode");
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workCode");
      final int _cursorIndexOfMusterRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "musterRollNumber");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfJobCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jobCardNumber");
      final int _cursorIndexOfApplicantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantNumber");
      final int _cursorIndexOfApplicantName = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantName");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceDate");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dayNumber");
      final int _cursorIndexOfAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "captureDateTime");
      final int _cursorIndexOfWorkersImage = CursorUtil.getColumnIndexOrThrow(_cursor, "workersImage");
      final int _cursorIndexOfAttendanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceMode");
      final int _cursorIndexOfImageBase = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase");
      final int _cursorIndexOfIsBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlind");
      final int _cursorIndexOfIsEkycDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isEkycDone");
      final int _cursorIndexOfIsEkycExempted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEkycExempted");
      final int _cursorIndexOfEmbeddings = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddings");
      final int _cursorIndexOfIsServerEmbeddings = CursorUtil.getColumnIndexOrThrow(_cursor, "isServerEmbeddings");
      final ArrayList<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBlockCode)) {
          _item.blockCode = null;
        } else {
          _item.blockCode = _cursor.getString(_cursorIndexOfBlockCode);
        }
        if (_cursor.isNull(_cursorIndexOfPanchayatCode)) {
          _item.panchayatCode = null;
        } else {
          _item.panchayatCode = _cursor.getString(_cursorIndexOfPanchayatCode);
        }
        if (_cursor.isNull(_cursorIndexOfWorkCode)) {
          _item.workCode = null;
        } else {
          _item.workCode = _cursor.getString(_cursorIndexOfWorkCode);
        }
        if (_cursor.isNull(_cursorIndexOfMusterRollNumber)) {
          _item.musterRollNumber = null;
        } else {
          _item.musterRollNumber = _cursor.getString(_cursorIndexOfMusterRollNumber);
        }
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _item.dateFrom = null;
        } else {
          _item.dateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _item.dateTo = null;
        } else {
          _item.dateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        if (_cursor.isNull(_cursorIndexOfJobCardNumber)) {
          _item.jobCardNumber = null;
        } else {
          _item.jobCardNumber = _cursor.getString(_cursorIndexOfJobCardNumber);
        }
        if (_cursor.isNull(_cursorIndexOfApplicantNumber)) {
          _item.applicantNumber = null;
        } else {
          _item.applicantNumber = _cursor.getString(_cursorIndexOfApplicantNumber);
        }
        if (_cursor.isNull(_cursorIndexOfApplicantName)) {
          _item.applicantName = null;
        } else {
          _item.applicantName = _cursor.getString(_cursorIndexOfApplicantName);
        }
        if (_cursor.isNull(_cursorIndexOfAttendanceDate)) {
          _item.attendanceDate = null;
        } else {
          _item.attendanceDate = _cursor.getString(_cursorIndexOfAttendanceDate);
        }
        if (_cursor.isNull(_cursorIndexOfDayNumber)) {
          _item.dayNumber = null;
        } else {
          _item.dayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        }
        if (_cursor.isNull(_cursorIndexOfAttendance)) {
          _item.attendance = null;
        } else {
          _item.attendance = _cursor.getString(_cursorIndexOfAttendance);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _item.captureDateTime = null;
        } else {
          _item.captureDateTime = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfWorkersImage)) {
          _item.workersImage = null;
        } else {
          _item.workersImage = _cursor.getString(_cursorIndexOfWorkersImage);
        }
        // attendanceMode and imageBase are read without isNull, the same way their bind in
        // insertAttendance skips the null check.
        _item.attendanceMode = _cursor.getString(_cursorIndexOfAttendanceMode);
        _item.imageBase = _cursor.getString(_cursorIndexOfImageBase);
        if (_cursor.isNull(_cursorIndexOfIsBlind)) {
          _item.isBlind = null;
        } else {
          _item.isBlind = _cursor.getString(_cursorIndexOfIsBlind);
        }
        if (_cursor.isNull(_cursorIndexOfIsEkycDone)) {
          _item.isEkycDone = null;
        } else {
          _item.isEkycDone = _cursor.getString(_cursorIndexOfIsEkycDone);
        }
        if (_cursor.isNull(_cursorIndexOfIsEkycExempted)) {
          _item.isEkycExempted = null;
        } else {
          _item.isEkycExempted = _cursor.getString(_cursorIndexOfIsEkycExempted);
        }
        if (_cursor.isNull(_cursorIndexOfEmbeddings)) {
          _item.embeddings = null;
        } else {
          _item.embeddings = _cursor.getString(_cursorIndexOfEmbeddings);
        }
        final int _tmpIsServerEmbeddings;
        _tmpIsServerEmbeddings = _cursor.getInt(_cursorIndexOfIsServerEmbeddings);
        _item.isServerEmbeddings = _tmpIsServerEmbeddings != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has no DISTINCT, so the list holds one entry per matching record, in no set order.
  @Override
  public ArrayList<String> getMorningAttendanceList(final String attendanceDate, final String workCode) {
    final String _sql = "SELECT musterRollNumber FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND isFirstAttendanceCaptured = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getMorningAttendanceList, but tests the afternoon captured flag.
  @Override
  public ArrayList<String> getAfternoonAttendanceList(final String attendanceDate, final String workCode) {
    final String _sql = "SELECT musterRollNumber FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND isSecondAttendanceCaptured = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // DISTINCT makes a work with several captured muster rolls appear once.
  @Override
  public ArrayList<String> getWorkList(final String attendanceDate) {
    final String _sql = "SELECT DISTINCT workCode FROM attendanceDetails WHERE attendanceDate = ? AND isFirstAttendanceCaptured = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getWorkList, but tests the afternoon captured flag.
  @Override
  public ArrayList<String> getAfternoonWorkList(final String attendanceDate) {
    final String _sql = "SELECT DISTINCT workCode FROM attendanceDetails WHERE attendanceDate = ? AND isSecondAttendanceCaptured = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (attendanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attendanceDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of records flagged; 0 when the day has no record for that muster roll.
  @Override
  public int updateAttendance(final String attendanceDate, final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttendance.acquire();
    int _argIndex = 1;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttendance.release(_stmt);
    }
  }

  // Returns the number of attendance rows deleted for that day and muster roll. Session records in
  // attendanceDetails are left alone.
  @Override
  public int deleteAttendance(final String attendanceDate, final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendance.acquire();
    int _argIndex = 1;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAttendance.release(_stmt);
    }
  }

  // Returns the number of records changed; each one gets both the blank photo and the flag.
  @Override
  public int deleteAttendancePhotos(final String attendanceDate, final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendancePhotos.acquire();
    int _argIndex = 1;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 2;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAttendancePhotos.release(_stmt);
    }
  }

  // The 'Y' literal is part of the SQL, so nothing is bound. Rows with any other status, NULL
  // included, are left out.
  @Override
  public List<String> getExemptedWorkCodes() {
    final String _sql = "SELECT DISTINCT workCode FROM muster_roll_exemption WHERE exemptionApprovedStatus = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the approved muster rolls of one work code, without DISTINCT and in no set order.
  @Override
  public List<String> getExemptedMusterRolls(final String workCode) {
    final String _sql = "SELECT musterRollNumber FROM muster_roll_exemption WHERE workCode = ? AND exemptionApprovedStatus = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sorts by attendanceDate as text. With yyyy-MM-dd text, that order is date order.
  @Override
  public List<AttendanceDetails> getAttendanceList(final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT * FROM attendanceDetails WHERE workCode = ? AND musterRollNumber = ? ORDER BY attendanceDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workCode");
      final int _cursorIndexOfMusterRollNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "musterRollNumber");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceDate");
      final int _cursorIndexOfMorningAttendanceCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "morningAttendanceCapturedTime");
      final int _cursorIndexOfFirstAttendancePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttendancePhoto");
      final int _cursorIndexOfSecondAttendancePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondAttendancePhoto");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsFirstAttendanceCaptured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstAttendanceCaptured");
      final int _cursorIndexOfIsFirstAttendanceUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstAttendanceUpload");
      final int _cursorIndexOfIsSecondAttendanceCaptured = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondAttendanceCaptured");
      final int _cursorIndexOfIsSecondAttendanceUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecondAttendanceUpload");
      final int _cursorIndexOfPresentMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "presentMarked");
      final int _cursorIndexOfHeadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "headCount");
      final List<AttendanceDetails> _result = new ArrayList<AttendanceDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttendanceDetails _item;
        _item = new AttendanceDetails();
        // The keys and counts are read without isNull, as in getAttendanceDetails.
        _item.workCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.musterRollNumber = _cursor.getString(_cursorIndexOfMusterRollNumber);
        _item.attendanceDate = _cursor.getString(_cursorIndexOfAttendanceDate);
        if (_cursor.isNull(_cursorIndexOfMorningAttendanceCapturedTime)) {
          _item.morningAttendanceCapturedTime = null;
        } else {
          _item.morningAttendanceCapturedTime = _cursor.getString(_cursorIndexOfMorningAttendanceCapturedTime);
        }
        if (_cursor.isNull(_cursorIndexOfFirstAttendancePhoto)) {
          _item.firstAttendancePhoto = null;
        } else {
          _item.firstAttendancePhoto = _cursor.getString(_cursorIndexOfFirstAttendancePhoto);
        }
        if (_cursor.isNull(_cursorIndexOfSecondAttendancePhoto)) {
          _item.secondAttendancePhoto = null;
        } else {
          _item.secondAttendancePhoto = _cursor.getString(_cursorIndexOfSecondAttendancePhoto);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final int _tmpIsFirstAttendanceCaptured;
        _tmpIsFirstAttendanceCaptured = _cursor.getInt(_cursorIndexOfIsFirstAttendanceCaptured);
        _item.isFirstAttendanceCaptured = _tmpIsFirstAttendanceCaptured != 0;
        final int _tmpIsFirstAttendanceUpload;
        _tmpIsFirstAttendanceUpload = _cursor.getInt(_cursorIndexOfIsFirstAttendanceUpload);
        _item.isFirstAttendanceUpload = _tmpIsFirstAttendanceUpload != 0;
        final int _tmpIsSecondAttendanceCaptured;
        _tmpIsSecondAttendanceCaptured = _cursor.getInt(_cursorIndexOfIsSecondAttendanceCaptured);
        _item.isSecondAttendanceCaptured = _tmpIsSecondAttendanceCaptured != 0;
        final int _tmpIsSecondAttendanceUpload;
        _tmpIsSecondAttendanceUpload = _cursor.getInt(_cursorIndexOfIsSecondAttendanceUpload);
        _item.isSecondAttendanceUpload = _tmpIsSecondAttendanceUpload != 0;
        _item.presentMarked = _cursor.getString(_cursorIndexOfPresentMarked);
        _item.headCount = _cursor.getString(_cursorIndexOfHeadCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null both when no exemption row exists and when its dateFrom is NULL, so callers
  // cannot tell the two apart. With several matching rows only the first is read.
  @Override
  public String getMusterRollDateFrom(final String workCode, final String musterRollNumber) {
    final String _sql = "SELECT dateFrom FROM muster_roll_exemption WHERE workCode = ? AND musterRollNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musterRollNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many attendance rows of the muster roll went, across all days.
  @Override
  public int deleteMusterRollAttendance(final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCountByWorkCode.acquire();
    int _argIndex = 1;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCountByWorkCode.release(_stmt);
    }
  }

  // Returns how many session records of the muster roll went, across all days.
  @Override
  public int deleteMusterRollAttendanceDetails(final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCountAttendanceByKeys.acquire();
    int _argIndex = 1;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 2;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCountAttendanceByKeys.release(_stmt);
    }
  }

  // Binds the same date string to all three placeholders, each feeding one substr on the parameter
  // side. A null date binds NULL three times, which makes every comparison NULL and deletes
  // nothing.
  @Override
  public int deleteEndedMasterData(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCountByPanchayat.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCountByPanchayat.release(_stmt);
    }
  }

  // Placeholder 1 holds the day to keep. A null today makes every != test NULL, so nothing is
  // deleted.
  @Override
  public int deleteOtherDaysAttendance(final String today, final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCountExemptions.acquire();
    int _argIndex = 1;
    if (today == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, today);
    }
    _argIndex = 2;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 3;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCountExemptions.release(_stmt);
    }
  }

  // today and yesterday fill placeholders 1 and 2, and a record survives if its date equals
  // either. Passing the same value twice keeps only that one day.
  @Override
  public int deleteOldAttendanceDetails(final String today, final String yesterday, final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldAttendanceDetails.acquire();
    int _argIndex = 1;
    if (today == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, today);
    }
    _argIndex = 2;
    if (yesterday == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, yesterday);
    }
    _argIndex = 3;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 4;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldAttendanceDetails.release(_stmt);
    }
  }

  // Returns the number of rows changed; 0 when the worker has no row for that day.
  @Override
  public int updateWorkerAttendance(final String attendance, final String attendanceMode, final String imageBase, final String latitude, final String longitude, final String attendanceDate, final String workCode, final String musterRollNumber, final String jobCardNumber, final String applicantNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWorkerAttendance.acquire();
    int _argIndex = 1;
    if (attendance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendance);
    }
    _argIndex = 2;
    if (attendanceMode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceMode);
    }
    _argIndex = 3;
    if (imageBase == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageBase);
    }
    _argIndex = 4;
    if (latitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, latitude);
    }
    _argIndex = 5;
    if (longitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longitude);
    }
    _argIndex = 6;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 7;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 8;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    _argIndex = 9;
    if (jobCardNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobCardNumber);
    }
    _argIndex = 10;
    if (applicantNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, applicantNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWorkerAttendance.release(_stmt);
    }
  }

  // Returns the number of records changed; 0 when no session record exists for the day.
  @Override
  public int updateMorningAttendance(final String firstAttendancePhoto, final String presentMarked, final String headCount, final String attendanceDate, final String workCode, final String musterRollNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMorningAttendance.acquire();
    int _argIndex = 1;
    if (firstAttendancePhoto == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstAttendancePhoto);
    }
    _argIndex = 2;
    if (presentMarked == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presentMarked);
    }
    _argIndex = 3;
    if (headCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headCount);
    }
    _argIndex = 4;
    if (attendanceDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attendanceDate);
    }
    _argIndex = 5;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    _argIndex = 6;
    if (musterRollNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musterRollNumber);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMorningAttendance.release(_stmt);
    }
  }

  // Returns an empty list, since no field read or written here goes through a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
