/*
 * Stores satisfaction-survey records in the satisfactionSurvey table and reads back the newest one
 * through Room. The constructor builds an insertion adapter. Its bind step uses the two converter
 * fields to turn the answer and action into strings and the date into a Long timestamp. insert
 * runs that adapter inside a write transaction on Room's coroutine executor. getLatest maps the
 * row back through the same converters and exposes it as a Flow, which Room re-queries whenever
 * the table changes.
 */
package com.garsazo.database.appDatabase.satisfactionSurvey;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsazo.database.commonTypeConverters.DateTypeConverter;
import com.garsazo.database.commonTypeConverters.SatisfactionSurveyTypeConverters;
import com.garsazo.database.satisfactionSurvey.SatisfactionSurveyEntity;
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction;
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SatisfactionSurveyDao_Impl implements SatisfactionSurveyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SatisfactionSurveyEntity> insertionAdapter;

  /**
   * Used both when binding inserts and when mapping rows in getLatest, so the strings written by
   * fromAnswer and fromAction are the ones toAnswer and toAction read back.
   */
  private final SatisfactionSurveyTypeConverters surveyTypeConverters = new SatisfactionSurveyTypeConverters();

  private final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public SatisfactionSurveyDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SatisfactionSurveyEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          SatisfactionSurveyEntity entity) {
        // Parameter positions 1 to 5 follow the column order in createQuery. nullif turns an id of
        // 0 into NULL, so the database assigns the key. Any other id overwrites the row that
        // already has that id, because of INSERT OR REPLACE.
        statement.bindLong(1, entity.getId());
        String _tmp = surveyTypeConverters.fromAnswer(entity.getAnswer());
        // A null from the converter is bound as SQL NULL explicitly, because bindString cannot
        // take null.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        String _tmp_1 = surveyTypeConverters.fromAction(entity.getAction());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindLong(4, entity.getAppRunsCount());
        Long _tmp_2 = dateTypeConverter.dateToTimestamp(entity.getDate());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `satisfactionSurvey` (`id`,`answer`,`action`,`appRunsCount`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final SatisfactionSurveyEntity entity, Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable as a write. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws java.lang.Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<SatisfactionSurveyEntity> getLatest() {
    // Rows are ordered by stored timestamp, newest first. SQLite sorts NULL below every value, so
    // an undated row is returned only when no dated row exists. With an empty table the Flow emits
    // null.
    final String _sql = "SELECT * FROM satisfactionSurvey ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call and emits again whenever a write invalidates the satisfactionSurvey table,
    // so each insert produces a new value.
    return CoroutinesRoom.createFlow(database, false, new String[] {"satisfactionSurvey"}, new Callable<SatisfactionSurveyEntity>() {
      @Override
      public SatisfactionSurveyEntity call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfAppRunsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appRunsCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final SatisfactionSurveyEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final SatisfactionSurveyAnswer _tmpAnswer;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAnswer);
            _tmpAnswer = surveyTypeConverters.toAnswer(_tmp);
            final SatisfactionSurveyAction _tmpAction;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAction);
            _tmpAction = surveyTypeConverters.toAction(_tmp_1);
            final int _tmpAppRunsCount;
            _tmpAppRunsCount = _cursor.getInt(_cursorIndexOfAppRunsCount);
            final Date _tmpDate;
            final Long _tmp_2;
            // The date is checked with isNull first, because getLong returns 0 for NULL and the
            // converter would then receive 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = dateTypeConverter.timestampToDate(_tmp_2);
            _result = new com.garsazo.database.satisfactionSurvey.SatisfactionSurveyEntity(_tmpId,_tmpAnswer,_tmpAction,_tmpAppRunsCount,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
