/*
 * Builds small files under Robolectric's external storage directory and runs each cleaning engine
 * over them, waiting on listener callbacks through waitFor. waitFor idles the main looper while it
 * polls. The junk scan groups ad downloads and residual folders and deletes only checked rows. The
 * deep scan reports big files, APKs and logs in that order, and an adapter drives their checks.
 * The short-video task splits one app's cache into videos and junk. bind builds and binds a row
 * without a RecyclerView, and BackendTest reuses waitFor.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.clean.adapter.ExAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The cleaning engines on files made in external storage: junk scan and clean, deep clean,
 * short-video clean.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanEnginesTest {
    private Context context;
    private File root;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ServiceLocator.init(context);
        // Marks storage as mounted so the engines treat external storage as usable. root is the
        // directory that holds every test file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void junkScanGroupsFilesAndCleansOnlyChecked() throws Exception {
        // Sizes are picked so the totals can be traced: ads of 100 + 200 bytes, residuals of 50 +
        // 30 bytes, and a 70-byte song that is not junk.
        File ad1 = make("ByteDownload/a.apk", 100);
        File ad2 = make("GDTDOWNLOAD/b.tmp", 200);
        File residual1 = make("baidu/tempdata/t.dat", 50);
        File residual2 = make("qqmusic/log/l.txt", 30);
        File music = make("Music/song.mp3", 70);

        JunkScanner scanner = ServiceLocator.getInstance().getService(JunkScanner.class);
        List<List<CleanGroup>> complete = new ArrayList<>();
        List<List<CleanGroup>> cleaned = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        scanner.addListener(new CleanScreenListener() {
            public void onScanPath(String path) { paths.add(path); }
            public void onScanUpdate(List<CleanGroup> groups) { }
            public void onScanComplete(List<CleanGroup> groups) { complete.add(groups); }
            public void onCleanFinished(List<CleanGroup> groups) { cleaned.add(groups); }
        });
        scanner.startScan();
        waitFor(() -> !complete.isEmpty());

        List<CleanGroup> groups = complete.get(0);
        // There are two groups, ad downloads first and residual files second.
        assertEquals(2, groups.size());
        assertEquals(context.getString(com.xtools.clean.mmmaster.lite.R.string.junk_ad_title),
                groups.get(0).getTitle());
        Map<String, Long> ads = new HashMap<>();
        for (CleanItem item : groups.get(0).getChildren()) {
            ads.put(item.getSubTitle(), item.getSize());
        }
        // Ad rows are keyed by their folder path relative to root, one row per folder.
        assertEquals(Long.valueOf(100), ads.get("/ByteDownload"));
        assertEquals(Long.valueOf(200), ads.get("/GDTDOWNLOAD"));
        assertEquals(1, groups.get(1).getChildren().size());
        // The two residual files share one row: 50 + 30 = 80.
        assertEquals(80, groups.get(1).getChildren().get(0).getSize());
        // 380 = 100 + 200 + 50 + 30. The song is walked, as paths shows, but is not counted.
        assertEquals(380, scanner.getJunkSize());
        assertTrue(paths.contains("/Music/song.mp3"));

        // Uncheck the GDT row, then clean.
        for (CleanItem item : groups.get(0).getChildren()) {
            // Only the ad group's rows are set here. The residual row keeps its default and is
            // still deleted below.
            item.setSelected(!item.getSubTitle().equals("/GDTDOWNLOAD"));
        }
        assertTrue(scanner.cleanSelected(context));
        waitFor(() -> !cleaned.isEmpty());
        assertFalse(ad1.exists());
        assertTrue(ad2.exists());
        assertFalse(residual1.exists());
        assertFalse(residual2.exists());
        assertTrue(music.exists());
        // Only the 200 unchecked bytes stay counted, and one group remains in the cleaned list.
        assertEquals(200, scanner.getJunkSize());
        assertEquals(1, cleaned.get(0).size());

        // Nothing left selected: no clean starts.
        cleaned.get(0).get(0).getChildren().get(0).setSelected(false);
        assertFalse(scanner.cleanSelected(context));
    }

    @Test
    public void exAdapterExpandsCurrentGroupAndTogglesChildren() {
        ArrayList<CleanItem> items = new ArrayList<>(Arrays.asList(
                new CleanItem("video", 0, "", "1 KB", true),
                new CleanItem("junk", 0, "", "2 KB", true)));
        CleanGroup group = new CleanGroup(items, "3 KB");
        List<Integer> clicked = new ArrayList<>();
        ExAdapter adapter = new ExAdapter(context, Arrays.asList(group));
        adapter.setListener(new ExAdapter.OnItemClickListener() {
            public void onChildClick(int position) { clicked.add(position); }
            public void onGroupSelectChanged(boolean wasSelected) { }
        });
        // 3 = the group row plus both children, so the group starts expanded.
        assertEquals(3, adapter.getItemCount());

        // Position 2 is the second child, the junk row.
        RecyclerView.ViewHolder junkRow = bind(adapter, 2);
        junkRow.itemView.performClick();
        assertEquals(Arrays.asList(2), clicked);
        // One child unchecked leaves the group unchecked as well.
        assertFalse(items.get(1).isSelected());
        assertFalse(group.isSelected());

        // A tap on the group row collapses it.
        bind(adapter, 0).itemView.performClick();
        // 1 = the group row alone.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void deepScanListsBigFilesApksLogsAndDeletesChecked() throws Exception {
        File big = make("Movies/big.mp4", 0);
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            // One byte over the threshold, so the file counts as big. setLength extends the file
            // without writing its bytes.
            raf.setLength(DeepScanManager.BIG_FILE_SIZE + 1);
        }
        File apk = make("Download/app.apk", 300);
        File log = make("logs/x.log", 40);
        // A plain text file that none of the three lists should pick up.
        make("note.txt", 10);

        DeepScanManager scanner = ServiceLocator.getInstance().getService(DeepScanManager.class);
        FileAdapter adapter = new FileAdapter();
        List<Integer> types = new ArrayList<>();
        boolean[] finished = {false};
        scanner.addListener(new DeepScanManager.DeepScanListener() {
            public void onScanStarted() { }
            public void onScanFinished() { finished[0] = true; }
            public void showResults(int fileType, List<DeepScanFile> files) {
                types.add(fileType);
                FileGroup group = new FileGroup();
                group.setItems(files);
                adapter.addGroup(group);
            }
        });
        scanner.startScan();
        waitFor(() -> finished[0]);

        // Results arrive per type in this order: 0 big files, 1 APKs, 2 logs, and each is added as
        // its own group.
        assertEquals(Arrays.asList(0, 1, 2), types);
        List<FileGroupItem> groups = adapter.getGroups();
        assertEquals(big, groups.get(0).getItems().get(0).getFile());
        assertEquals(apk, groups.get(1).getItems().get(0).getFile());
        assertEquals(1, groups.get(2).getItems().size());
        assertEquals(40, groups.get(2).getTotalSize());

        // Uncheck the log by tapping its row, then delete the checked files as the screen does.
        int[] changes = {0};
        adapter.setSelectionListener(() -> changes[0]++);
        // Position 5 relies on a header row before each group's files: 0 header, 1 big, 2 header,
        // 3 apk, 4 header, 5 log.
        bind(adapter, 5).itemView.performClick();
        assertEquals(1, changes[0]);
        assertEquals(0, groups.get(2).getSelectedSize());
        List<DeepScanFile> selected = new ArrayList<>();
        for (FileGroupItem group : groups) {
            for (DeepScanFile item : group.getItems()) {
                if (item.isChecked()) {
                    selected.add(item);
                }
            }
        }
        // Deletion runs on the CleanTask executor, and get() blocks until it finishes, so the
        // checks below see the result.
        EventBus.getInstance().getTask(CleanTask.class).submit(new MessageTask() {
            @Override
            public void execute() {
                for (DeepScanFile item : selected) {
                    item.clean();
                }
            }
        }).get();
        assertFalse(big.exists());
        assertFalse(apk.exists());
        assertTrue(log.exists());
    }

    @Test
    public void shortVideoScanFindsCacheAndJunkAndCleansSelected() throws Exception {
        String app = "Android/data/com.ss.android.ugc.aweme/";
        // All four files sit inside one app's data folder: a video cache file, two cache junk
        // files, and a draft outside the cache.
        File video = make(app + "cache/video/v1.mp4", 500);
        File tmp = make(app + "cache/tmp/a.tmp", 20);
        File junkLog = make(app + "cache/b.log", 10);
        File draft = make(app + "files/draft.mp4", 90);

        core.ScanTask task = ServiceLocator.getInstance().get(core.ScanTask.class);
        Map<String, Object> seen = new HashMap<>();
        List<String> scanned = new ArrayList<>();
        int[] none = {0};
        task.addListener(new core.ScanListener() {
            public void onJunkFilesFound(long size, List<String> paths) {
                seen.put("junkSize", size);
                seen.put("junk", paths);
            }
            public void onVideoFilesFound(long size, List<String> paths) {
                seen.put("videoSize", size);
                seen.put("video", paths);
            }
            public void onFileScanned(String path, long size) { scanned.add(path); }
            public void onNoJunkFound() { none[0]++; }
        });
        task.clearResults();
        task.startScan(System.currentTimeMillis());
        waitFor(() -> seen.containsKey("video"));

        assertEquals(500L, seen.get("videoSize"));
        assertEquals(Arrays.asList(video.getAbsolutePath()), seen.get("video"));
        // 30 = 20 + 10, the tmp and log files. The draft under files is neither reported nor among
        // the three scanned files.
        assertEquals(30L, seen.get("junkSize"));
        assertEquals(2, ((List<?>) seen.get("junk")).size());
        assertEquals(3, scanned.size());
        // The third progress row is ticked once the scan has reported.
        assertTrue(task.getItems().get(2).done);

        task.clean(context, Arrays.asList(video.getAbsolutePath(), tmp.getAbsolutePath()));
        // The clean ends with an onNoJunkFound call even though junkLog is left on disk.
        waitFor(() -> none[0] == 1);
        assertFalse(video.exists());
        assertFalse(tmp.exists());
        assertTrue(junkLog.exists());
        assertTrue(draft.exists());

        // With the cache gone, a new scan finds nothing.
        junkLog.delete();
        task.startScan(System.currentTimeMillis());
        waitFor(() -> none[0] == 2);
    }

    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        FrameLayout parent = new FrameLayout(context);
        // The holder is created and bound with no RecyclerView around it, and the tests show that
        // performClick on itemView still reaches the adapter's listener.
        RecyclerView.ViewHolder holder =
                adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private File make(String path, int size) throws IOException {
        File file = new File(root, path);
        // Missing parent folders are created. The file is filled with size zero bytes, so
        // make(path, 0) gives an empty file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sets a 10-second deadline. The main looper is idled on each round so that callbacks the
        // engines post there run while the test thread waits.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // A short sleep gives background threads time to work without a busy loop.
            Thread.sleep(10);
        }
    }
}
