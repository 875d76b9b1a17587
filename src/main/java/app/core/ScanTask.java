package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One batch of the ad scan: looks up the files from start (inclusive) to end (exclusive) in the
 * ad database.
 */
public class ScanTask implements Callable<List<JunkFileMatch>> {
    public final AdFileScanner scanner;
    public final int start;
    public final int end;
    public final List<File> fileList;
    public final Map<String, File> fileMap;
    public final SQLiteDatabase database;

    public ScanTask(AdFileScanner scanner, int start, int end, List<File> fileList,
                    Map<String, File> fileMap, SQLiteDatabase database) {
        this.scanner = scanner;
        this.start = start;
        this.end = end;
        this.fileList = fileList;
        this.fileMap = fileMap;
        this.database = database;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<JunkFileMatch> call() {
        return scanner.queryAdBatch(start, end, fileList, fileMap, database);
    }
}
