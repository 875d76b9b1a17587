/*
 * Finds ad files and leftover (residual) files on shared external storage. scan walks the storage
 * root into one file list through scanStorage, then runs scanAds and then scanResidual on a shared
 * cached thread pool, and each pass splits the list into fixed-size batches. Files are matched by
 * keys built from their path relative to the root. ad.db is queried once per batch, while
 * residual.db is loaded once into residualDirs; both are opened through DatabaseProvider.
 * scanStorage has to run before the other passes because it sets rootPath, which the residual
 * listener and checkFile depend on.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class AdFileScanner {
    /**
     * Absolute storage root; it stays null until scanStorage sets it, and both the residual
     * listener path and checkFile's root test read it.
     */
    public String rootPath;
    /**
     * Called from pool threads, possibly several at once, with each file path of the residual pass
     * made relative to rootPath.
     */
    public PathListener listener;

    public interface PathListener {
        void onPath(String path);
    }

    /**
     * Lazily creates one shared instance with double-checked locking; the constructor is public,
     * so other instances can still exist.
     */
    public static AdFileScanner getInstance() {
        if (instance == null) {
            synchronized (AdFileScanner.class) {
                if (instance == null) {
                    instance = new AdFileScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Read once at construction, so a later mount or unmount is not seen by this instance and
     * scanStorage keeps that first answer.
     */
    public final boolean storageMounted;
    public static AdFileScanner instance;

    public AdFileScanner() {
        storageMounted = TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
    }

    /**
     * Blocks for the whole walk and both database passes. A null file list (no context, or storage
     * not mounted) yields an empty result. The ad and residual passes run one after the other on
     * the same pool, which is shut down only after both finish.
     */
    @WorkerThread
    public ScanResult scan(Context context) {
        ScanResult result = new ScanResult();
        List<File> cacheList = scanStorage(context);
        if (null == cacheList) {
            return result;
        } else {
            long startTime = System.currentTimeMillis();
            ExecutorService pool = Executors.newCachedThreadPool();
            List<JunkFileMatch> ads = scanAds(context, pool, cacheList);
            long endTime = System.currentTimeMillis();
            CleanerUtils.logInfo("ad time:" + (endTime - startTime));
            startTime = System.currentTimeMillis();
            List<JunkFileMatch> residuals = scanResidual(context, pool, cacheList);
            endTime = System.currentTimeMillis();
            CleanerUtils.logInfo("residual time:" + (endTime - startTime));
            result.getAds().addAll(ads);
            result.getResiduals().addAll(residuals);
            pool.shutdown();
            return result;
        }
    }

    /**
     * Splits cacheList into tasks of 1000 files, checks each file against residual.db, and folds
     * every type 1 hit into one aggregate match. Example: 2500 files give (2500 + 999) / 1000 = 3
     * tasks over [0,1000), [1000,2000) and [2000,2500). The result is empty on null input or when
     * a task fails or the wait is interrupted; otherwise it holds exactly one entry, even when
     * nothing matched.
     */
    public final List<JunkFileMatch> scanResidual(final Context context,
                                              ExecutorService pool,
                                              final List<File> cacheList) {
        List<JunkFileMatch> residuals = new ArrayList<>();
        if (context == null || pool == null || cacheList == null) {
            return residuals;
        }
        int length = cacheList.size();
        // 每1000个文件一个任务
        int threads = (length + 999) / 1000;

        List<Callable<List<JunkFileMatch>>> tasks = new ArrayList<>();
        for (int index = 0; index < threads; index++) {
            final int start = index * 1000;
            int end = (index + 1) * 1000;
            final int target = end > length ? length : end;
            final List<File> fileList = cacheList;
            final Callable<List<JunkFileMatch>> task = () -> {
                List<JunkFileMatch> list = new ArrayList<>();
                for (int i = start; i < target; i++) {
                    File file = fileList.get(i);
                    // Re-read for every file, so a listener set or cleared mid-scan applies to the
                    // remaining files.
                    PathListener listener = AdFileScanner.this.listener;
                    if (listener != null && file != null) {
                        String filePath = file.getAbsolutePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            // rootPath must already be set by scanStorage, since String.replace
                            // with a null target throws. For root /r and file /r/a/b the listener
                            // receives /a/b.
                            String path = filePath.replace(rootPath, "");
                            listener.onPath(path);
                        }
                    }
                    JunkFileMatch result = checkFile(context, file, "residual.db");
                    if (result != null) {
                        result.refresh();
                        list.add(result);
                    }
                }
                return list;
            };
            tasks.add(task);
        }
        try {
            // invokeAll blocks until every task has finished, and the futures come back in task
            // order.
            List<Future<List<JunkFileMatch>>> futures = pool.invokeAll(tasks);
            JunkFileMatch result = new JunkFileMatch();
            // 类型 1：残留文件
            result.setType(1);
            for (Future<List<JunkFileMatch>> future : futures) {
                List<JunkFileMatch> list = future.get();
                if (list == null) continue;
                for (JunkFileMatch item : list) {
                    if (item == null) continue;
                    int type = item.getType();
                    List<File> files = item.getFiles();
                    // Only type 1 items are merged into the aggregate; any other type is dropped.
                    switch (type) {
                        case 1:
                            result.getFiles().addAll(files);
                            result.setSize(result.getSize() + item.getSize());
                            break;
                        default:
                            break;
                    }
                }
            }
            result.refresh();
            residuals.add(result);

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return residuals;
    }

    /**
     * Splits fileList into query batches of 100 and merges their results by key. The do-while
     * always runs at least once, so an empty list has to return before it. Example: 250 files give
     * the windows [0,100), [100,200) and [200,250).
     */
    public final List<JunkFileMatch> scanAds(Context context,
                                         ExecutorService pool,
                                         List<File> fileList) {
        ArrayList<JunkFileMatch> ads = new ArrayList<>();
        if (pool == null || fileList == null || fileList.size() == 0) {
            return ads;
        }
        final int length = fileList.size();
        int start = 0;
        int end = 100;
        AdDatabase database = DatabaseProvider.getDatabase(context, "ad.db");
        // All batch tasks share this one readable connection.
        SQLiteDatabase sqLiteDatabase = database.getReadableDatabase();

        final List<Callable<List<JunkFileMatch>>> tasks = new ArrayList<>();
        // A concurrent map because the batch tasks fill it in parallel; it maps each path key to
        // its file across all batches.
        final Map<String, File> fileMap = new ConcurrentHashMap<>();
        // 每100个文件一个查询任务
        do {
            end = end > length ? length : end;
            ScanTask task = new ScanTask(this, start, end, fileList, fileMap, sqLiteDatabase);
            tasks.add(task);
            start += 100;
            end = start + 100;
        } while (start < length);


        List<Future<List<JunkFileMatch>>> result;

        // Keyed by item.getKey(). Because this is a HashMap, the returned list does not follow
        // batch order.
        Map<String, JunkFileMatch> map = new HashMap<>();
        try {
            result = pool.invokeAll(tasks);
            for (Future<List<JunkFileMatch>> future : result) {
                List<JunkFileMatch> adList = future.get();
                if (adList == null) continue;
                for (JunkFileMatch item : adList) {
                    if (item == null) continue;
                    String key = item.getKey();
                    JunkFileMatch value = map.get(key);
                    if (value == null) {
                        map.put(key, item);
                    } else {
                        // When a later item has a key already seen, it passes its files to the
                        // first item through setFiles, and only that first item is returned.
                        value.setFiles(item.getFiles());
                        value.refresh();
                    }
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // Arrays.asList gives a fixed-size list; scan copies it with addAll.
        return Arrays.asList(map.values().toArray(new JunkFileMatch[0]));
    }

    /**
     * Builds a parameterised IN clause with one placeholder for each file in [start, end) and
     * binds each file's toPathKey key. Example: start 100 and end 103 give "(?,?,?)". Each row
     * whose md5 column equals a key becomes a type 0 match that carries the row's description.
     */
    public List queryAdBatch(int start, int end, List<File> fileList,
                             Map<String, File> fileMap,
                             SQLiteDatabase sqLiteDatabase) {
        List<String> paths = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        for (int i = start; i <= end - 1; i++) {
            File file = fileList.get(i);
            String path = toPathKey(file);
            // Recorded before the query so that each returned md5 can be mapped back to its file.
            fileMap.put(path, file);
            paths.add(path);
            sb.append('?');
            if (i < (end - 1)) {
                sb.append(",");
            }
        }
        sb.append(")");

        List<JunkFileMatch> ads = new ArrayList<>();
        //查询当前批次
        Cursor cursor = sqLiteDatabase.query("adv_path",
                null,
                "md5 in " + sb.toString(),
                paths.toArray(new String[0]),
                null,
                null,
                null);
        // The list is then reused to collect the absolute paths of matches; it is not returned.
        paths.clear();
        while (cursor.moveToNext()) {
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String md5 = cursor.getString(cursor.getColumnIndex("md5"));
            File file = fileMap.get(md5);
            if (file == null) continue;
            JunkFileMatch result = new JunkFileMatch();
            // 类型 0：广告文件
            result.setType(0);
            result.setDescription(description);
            result.setFile(file);
            result.refresh();
            String path = file.getAbsolutePath();
            CleanerUtils.logInfo("ad:" + path);
            paths.add(path);
            ads.add(result);
        }
        cursor.close();
        return ads;
    }

    /**
     * The path is made relative to the storage root. The first two components are hashed and the
     * rest is kept literally. For example, "a/b/c/d.txt" becomes md5Booster(a) + "+" +
     * md5Booster(b) + "+c/d.txt".
     */
    public static String toShortPathKey(File file) {
        String fullPath = file.getAbsolutePath();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        fullPath = fullPath.replace(rootPath, "");
        // Drops the leading slash left after removing the root. For example, "/a" becomes "a"; a
        // one-character remainder is kept as it is.
        if (fullPath.length() > 1) {
            fullPath = fullPath.substring(1);
        }
        String[] paths = fullPath.split("/");

        StringBuilder sb = new StringBuilder();
        if (paths.length > 0) {
            sb.append(CleanerUtils.md5Booster(paths[0]));
        }
        if (paths.length > 1) {
            sb.append("+").append(CleanerUtils.md5Booster(paths[1]));
        }
        // Paths with only one or two components produce just the hashed part, with no third
        // segment.
        if (paths.length > 2) {
            String sub = fullPath.replace(String.format("%s/%s/", paths[0], paths[1]), "");
            sb.append("+").append(sub);
        }
        return sb.toString();
    }


    /**
     * This stays null until the first residual check loads it from "pathquery" under the
     * instance lock, and it is then kept for the life of the instance.
     */
    public List<String> residualDirs = null;

    /**
     * This is the same layout as toShortPathKey, but it hashes with md5Hawk, so ad keys and
     * residual keys are not interchangeable.
     */
    public final String toPathKey(File file) {
        String fullPath = file.getAbsolutePath();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        fullPath = fullPath.replace(rootPath, "");
        if (fullPath.length() > 1) {
            fullPath = fullPath.substring(1);
        }
        String[] paths = fullPath.split("/");

        StringBuilder sb = new StringBuilder();
        if (paths.length > 0) {
            sb.append(CleanerUtils.md5Hawk(paths[0]));
        }
        if (paths.length > 1) {
            sb.append("+").append(CleanerUtils.md5Hawk(paths[1]));
        }
        if (paths.length > 2) {
            String sub = fullPath.replace(String.format("%s/%s/", paths[0], paths[1]), "");
            sb.append("+").append(sub);
        }
        return sb.toString();
    }

    /**
     * Returns null when there is no context or the storage was not mounted at construction, and
     * scan treats that as nothing to do. Pictures and DCIM are passed to FileWalker as paths to
     * skip, so their files never reach either pass.
     */
    public final List<File> scanStorage(Context ctx) {
        if (ctx == null) return null;
        if (!storageMounted) {
            return null;
        }
        List<String> whiteList = new ArrayList<>();
        File srcFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        whiteList.add(srcFile.getAbsolutePath());
        srcFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        whiteList.add(srcFile.getAbsolutePath());

        srcFile = Environment.getExternalStorageDirectory();
        // Set before the walk starts, so it is in place even if the walk fails.
        rootPath = srcFile.getAbsolutePath();
        int timeout = 3;
        FileWalker fileWalker = new FileWalker();
        fileWalker.addSkipPaths(whiteList);
        List<File> cacheList = new ArrayList<>();
        fileWalker.setTimeout(timeout);
        // addAll only runs after walk returns, so an interrupt, timeout or failure prints the
        // exception and leaves the returned list empty.
        try {
            cacheList.addAll(fileWalker.walk(srcFile));
        } catch (InterruptedException | TimeoutException | ExecutionException e) {
            e.printStackTrace();
        }
        return cacheList;
    }

    public void setListener(PathListener listener) {
        this.listener = listener;
    }


    /**
     * Looks one file up in the database named by whichDb. Only "residual.db" and "ad.db" are
     * handled, and any other name gives null. A null context or file, or the storage root itself,
     * also gives null.
     */
    public final JunkFileMatch checkFile(Context context, File file, String whichDb) {
        if (context == null || file == null) {
            return null;
        }
        JunkFileMatch item = null;
        String filePath = file.getAbsolutePath();
        if (TextUtils.equals(filePath, rootPath)) return null;
        if (TextUtils.equals(whichDb, "residual.db")) {
            AdDatabase dbResidual = DatabaseProvider.getDatabase(context, whichDb);
            // Residual lookups use the md5Booster key from toShortPathKey, not the toPathKey key
            // used for ads.
            String dirPath = toShortPathKey(file);

            SQLiteDatabase db1 = dbResidual.getReadableDatabase();
            //初始化文件名单
            synchronized (this) {
                if (null == residualDirs) {
                    residualDirs = new ArrayList<>();
                    Cursor cursor = db1.query("pathquery",
                            new String[]{"dir", "dirs"},
                            "rescode=?",
                            new String[]{"5"}, null, null, null);
                    while (cursor.moveToNext()) {
                        String subs = cursor.getString(cursor.getColumnIndex("dirs"));
                        String original = cursor.getString(cursor.getColumnIndex("dir"));
                        if (TextUtils.isEmpty(subs)) {
                            continue;
                        }
                        // Each comma-separated entry is appended to its row's dir value: dir "p"
                        // with dirs "q,r" adds "pq" and "pr". Rows with empty dirs add nothing.
                        for (String sub : subs.split(",")) {
                            residualDirs.add(original + sub);
                        }
                    }
                    cursor.close();
                }
            }

            // An exact string match, found by one linear search of the whole list for each file.
            if (residualDirs.contains(dirPath)) {
                CleanerUtils.logInfo("residual:" + filePath);
                item = new JunkFileMatch();
                item.setType(1);
                item.setDescription("residual");
                item.setFile(file);
                return item;
            }
            return null;
        }
        // Queries a single file per call and reads only the first matching row's description; the
        // item's type is left unset.
        if (TextUtils.equals(whichDb, "ad.db")) {
            AdDatabase dbAd = DatabaseProvider.getDatabase(context, whichDb);
            String path = toPathKey(file);
            SQLiteDatabase db = dbAd.getReadableDatabase();
            Cursor read = db.query("adv_path",
                    null,
                    "md5=?",
                    new String[]{path},
                    null,
                    null,
                    null);
            if (read.getCount() > 0) {
                read.moveToFirst();
                String description = read.getString(read.getColumnIndex("description"));
                item = new JunkFileMatch();
                item.setDescription(description);
                item.setFile(file);
                read.close();
                return item;
            }
            read.close();
        }

        toPathKey(file);
        if (DatabaseProvider.getDatabase(context, whichDb) == null) {
            return null;
        }
        return null;
    }


    /**
     * Holds the two lists that scan fills. The getters return the lists themselves, so callers can
     * change them.
     */
    public static class ScanResult {
        public List<JunkFileMatch> ads = new ArrayList<>();
        public List<JunkFileMatch> residuals = new ArrayList<>();

        public List<JunkFileMatch> getAds() {
            return ads;
        }

        public List<JunkFileMatch> getResiduals() {
            return residuals;
        }
    }
}
