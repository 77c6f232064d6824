/*
 * Implements AppDao on a Room database. One insertion adapter and four shared statements are built
 * in the constructor and reused for every call. Writes run on the caller's thread inside a
 * transaction, while getAll builds a LiveData that re-runs its query whenever app_info is
 * invalidated. Icons pass between Bitmap and column as PNG bytes through toBytes and toBitmap.
 */
package dao;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import model.AppSettingItem;

/**
 * AppDao on Room: every value is bound as a statement parameter; icons are stored as PNG bytes.
 */
public final class AppDao_Impl implements AppDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<AppSettingItem> __insertionAdapter;
   /**
    * Each SharedSQLiteStatement compiles its SQL once and hands out that same statement between
    * acquire and release.
    */
   private final SharedSQLiteStatement __delete;
   private final SharedSQLiteStatement __update;
   private final SharedSQLiteStatement __updatePosition;
   private final SharedSQLiteStatement __clear;

   public AppDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapter = new EntityInsertionAdapter<AppSettingItem>(__db) {
         @Override
         protected String createQuery() {
            // With INSERT OR REPLACE, an insert that hits a uniqueness constraint replaces the
            // existing row instead of failing.
            return "INSERT OR REPLACE INTO `app_info` (`package_name`,`app_name`,`app_icon`,`group_id`,`switch_check`,`app_x`,`app_y`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, AppSettingItem entity) {
            // Indexes follow the column list above, starting at 1; customched goes to group_id,
            // and selected goes to switch_check as 1 or 0.
            statement.bindString(1, entity.packName);
            statement.bindString(2, entity.appName);
            // The icon must not be null, because compressing a null bitmap throws.
            statement.bindBlob(3, toBytes(entity.icon));
            statement.bindLong(4, entity.customched);
            statement.bindLong(5, entity.selected ? 1 : 0);
            statement.bindLong(6, entity.x);
            statement.bindLong(7, entity.y);
            statement.bindLong(8, entity.time);
         }
      };
      this.__delete = statement(__db, "DELETE FROM app_info WHERE package_name = ?");
      this.__update = statement(__db, "UPDATE app_info SET switch_check = ? WHERE package_name = ?");
      this.__updatePosition = statement(__db, "UPDATE app_info SET app_x = ?, app_y = ? WHERE package_name = ?");
      this.__clear = statement(__db, "DELETE FROM app_info");
   }

   /**
    * Builds a shared statement for fixed SQL; createQuery is read when the statement is compiled.
    */
   private static SharedSQLiteStatement statement(RoomDatabase db, String sql) {
      return new SharedSQLiteStatement(db) {
         @Override
         protected String createQuery() {
            return sql;
         }
      };
   }

   static byte[] toBytes(Bitmap bitmap) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value is ignored and the icon reads back pixel for pixel.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      return out.toByteArray();
   }

   static Bitmap toBitmap(byte[] bytes) {
      // decodeByteArray returns null when the bytes are not a decodable image.
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
   }

   @Override
   public void insert(AppSettingItem item) {
      __db.assertNotSuspendingTransaction();
      // The insert commits only if setTransactionSuccessful is reached; an exception skips that
      // call, and endTransaction rolls the insert back.
      __db.beginTransaction();
      try {
         __insertionAdapter.insert(item);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Binds arguments in order from index 1: Strings as text and every other value as a Number's
    * long. A Boolean must first be turned into 1 or 0, as update does.
    */
   private void run(SharedSQLiteStatement shared, Object... args) {
      __db.assertNotSuspendingTransaction();
      // The outer finally returns the shared statement even when the transaction throws, so the
      // next call can acquire it.
      final SupportSQLiteStatement statement = shared.acquire();
      for (int i = 0; i < args.length; i++) {
         if (args[i] instanceof String text) {
            statement.bindString(i + 1, text);
         } else {
            statement.bindLong(i + 1, ((Number) args[i]).longValue());
         }
      }
      try {
         __db.beginTransaction();
         try {
            // A statement that matches no row, such as a delete for an unknown package, changes
            // nothing and raises no error.
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         shared.release(statement);
      }
   }

   @Override
   public void delete(String packageName) {
      run(__delete, packageName);
   }

   @Override
   public void update(boolean selected, String packageName) {
      // selected is turned into 1 or 0, matching how insert stores switch_check.
      run(__update, selected ? 1 : 0, packageName);
   }

   @Override
   public void updatePosition(String packageName, int x, int y) {
      // x and y bind to app_x and app_y in that order, and the package name binds to the WHERE
      // clause last.
      run(__updatePosition, x, y, packageName);
   }

   @Override
   public void clear() {
      // With no arguments, every row is deleted.
      run(__clear);
   }

   @Override
   public LiveData<List<AppSettingItem>> getAll() {
      // Rows come in created_at order, oldest first.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_info ORDER BY created_at", 0);
      // The false argument runs the query outside a transaction; while the LiveData is observed,
      // Room re-runs the callable on its query executor after each change to app_info.
      return __db.getInvalidationTracker().createLiveData(new String[] {"app_info"}, false, () -> {
         final Cursor cursor = DBUtil.query(__db, query, false, null);
         try {
            final List<AppSettingItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // Values are passed as name, label, icon, app_x, switch_check as a boolean, app_y,
               // group_id and created_at, an order that differs from the insert's column list.
               result.add(new AppSettingItem(
                     cursor.getString(cursor.getColumnIndexOrThrow("package_name")),
                     cursor.getString(cursor.getColumnIndexOrThrow("app_name")),
                     toBitmap(cursor.getBlob(cursor.getColumnIndexOrThrow("app_icon"))),
                     cursor.getInt(cursor.getColumnIndexOrThrow("app_x")),
                     cursor.getInt(cursor.getColumnIndexOrThrow("switch_check")) != 0,
                     cursor.getInt(cursor.getColumnIndexOrThrow("app_y")),
                     cursor.getInt(cursor.getColumnIndexOrThrow("group_id")),
                     cursor.getLong(cursor.getColumnIndexOrThrow("created_at"))));
            }
            return result;
         } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws for a
            // missing column.
            cursor.close();
         }
      });
   }
}
