package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The path databases of the junk scan, made at first use. "ad.db" holds the table adv_path(md5,
 * description): path keys of ad SDK folders (AdFileScanner.toPathKey). "residual.db" holds
 * pathquery(dir, dirs, rescode): folders apps leave behind, as the first name's key plus "+" in
 * dir and the second names' keys in dirs (AdFileScanner.toShortPathKey).
 */
public class AdDatabase extends SQLiteOpenHelper {

    /** Ad SDK folders under the storage root, with the description shown for them. */
    public static final String[][] AD_PATHS = {
            {"ByteDownload", "Pangle ad downloads"},
            {"GDTDOWNLOAD", "GDT ad downloads"},
            {"tad/cache", "Tencent ad cache"},
    };

    /** Folders left behind by apps: first name, then the second names. */
    public static final String[][] RESIDUAL_PATHS = {
            {"baidu", "tempdata"},
            {"UCDownloads", "cache"},
            {"qqmusic", "cache", "log"},
    };

    public final String name;

    public AdDatabase(Context context, String name) {
        super(context, name, null, 1);
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if ("ad.db".equals(name)) {
            db.execSQL("CREATE TABLE adv_path (md5 TEXT, description TEXT)");
            for (String[] row : AD_PATHS) {
                ContentValues values = new ContentValues();
                values.put("md5", adKey(row[0]));
                values.put("description", row[1]);
                db.insert("adv_path", null, values);
            }
        } else {
            db.execSQL("CREATE TABLE pathquery (dir TEXT, dirs TEXT, rescode TEXT)");
            for (String[] row : RESIDUAL_PATHS) {
                StringBuilder dirs = new StringBuilder();
                for (int i = 1; i < row.length; i++) {
                    dirs.append(i > 1 ? "," : "").append(CleanerUtils.md5Booster(row[i]));
                }
                ContentValues values = new ContentValues();
                values.put("dir", CleanerUtils.md5Booster(row[0]) + "+");
                values.put("dirs", dirs.toString());
                values.put("rescode", "5");
                db.insert("pathquery", null, values);
            }
        }
    }

    /** The key of a relative path, laid out as AdFileScanner.toPathKey does. */
    public static String adKey(String relativePath) {
        String[] names = relativePath.split("/");
        String key = CleanerUtils.md5Hawk(names[0]);
        if (names.length > 1) {
            key += "+" + CleanerUtils.md5Hawk(names[1]);
        }
        return key;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
