/*
 * Runs CleanPresenter's scan and clean over sized files written under external storage and watches
 * the outcome through a recording view. A test writes files into chosen subfolders, attaches the
 * view as listener, starts a scan and polls until the view's flags are set, since the results
 * arrive asynchronously. The presenter comes from the shared registry, so tearDown detaches the
 * view to keep later tests from reporting into it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.quameza.app.bean.wechat.IWeChatGroupItem;
import com.quameza.app.bean.wechat.WeChatResultChildBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** CleanPresenter's scan and clean over chat files made under external storage. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCleanPresenterTest {
    private final CleanPresenter presenter = ServiceLocator.getInstance().get(CleanPresenter.class);
    private final RecordingView view = new RecordingView();

    @After
    public void tearDown() {
        presenter.removeListener(view);
    }

    /**
     * Writes a zero-filled file of exactly the given byte count under the chat folder of external
     * storage, creating parent folders first, so the sizes the scan reports can be matched against
     * these counts.
     */
    public static File make(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void scanReportsTheGroupsAndCleanRemovesOnlySafeFiles() throws Exception {
        File log = make("xlog/1.xlog", 1000);
        File cache = make("acc1/sns/s1", 2000);
        File video = make("acc1/video/v.mp4", 3000);
        File voice = make("acc1/voice2/a.amr", 400);
        File received = make("Download/doc.pdf", 500);
        presenter.addListener(view);
        presenter.scan();
        assertTrue(view.started);
        CleanEnginesTest.waitFor(() -> view.groups != null && view.finished);

        // The first group starts selected and holds the xlog file and the sns cache; the second
        // holds the video, image, voice and received-file children.
        assertEquals(2, view.groups.size());
        IWeChatGroupItem safe = view.groups.get(0);
        assertEquals("放心清理", safe.getTitle());
        assertTrue(safe.isSelect());
        assertEquals(1000, child(safe, "垃圾文件").getSize());
        assertEquals(2000, child(safe, "缓存文件").getSize());
        IWeChatGroupItem careful = view.groups.get(1);
        assertEquals(3000, child(careful, "微信小视频").getSize());
        // No image file was written, yet that child is still listed, with size 0.
        assertEquals(0, child(careful, "聊天图片").getSize());
        assertEquals(400, child(careful, "聊天音频").getSize());
        assertEquals(500, child(careful, "接收的文件").getSize());
        assertFalse(child(careful, "聊天音频").isSelect());
        // The shown total counts every file found: 1000 + 2000 + 3000 + 400 + 500 = 6900 bytes,
        // split by the formatter into value and unit and joined again by the view.
        String[] total = SizeFormatter.format(6900);
        assertEquals(total[0] + total[1], view.size);
        assertTrue(view.paths.contains(voice.getPath()));

        // With the cache child deselected, clean removes only the xlog file; the cache and every
        // file of the second group remain.
        child(safe, "缓存文件").setSelect(false);
        presenter.clean();
        presenter.stop();
        CleanEnginesTest.waitFor(() -> view.totalShown);
        assertFalse(log.exists());
        assertTrue(cache.exists());
        assertTrue(video.exists() && voice.exists() && received.exists());
    }

    @Test
    public void stopDropsARunningScan() throws Exception {
        // Stopping right after scan means the view never receives groups or finishScan; clean
        // still leads to showTotalSize, which is what the wait keys on.
        make("acc1/video/v.mp4", 10);
        presenter.addListener(view);
        presenter.scan();
        presenter.stop();
        presenter.clean();
        CleanEnginesTest.waitFor(() -> view.totalShown);
        assertEquals(null, view.groups);
        assertFalse(view.finished);
    }

    /**
     * Returns null when no child has that exact title, so a wrong title shows up as a
     * NullPointerException in the caller.
     */
    static WeChatResultChildBean child(IWeChatGroupItem group, String title) {
        for (WeChatResultChildBean child : group.getChildren()) {
            if (child.getTitle().equals(title)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Keeps the last groups and size shown, every path shown in order, and one flag per lifecycle
     * callback; startCountdown records nothing.
     */
    static class RecordingView implements WeChatCleanView {
        boolean started;
        boolean finished;
        boolean totalShown;
        String size;
        List<String> paths = new ArrayList<>();
        List<IWeChatGroupItem> groups;

        @Override public void startScan() { started = true; }
        @Override public void startCountdown() { }
        @Override public void showPath(String path) { paths.add(path); }
        @Override public void showCleanSize(String value, String unit) { size = value + unit; }
        @Override public void showGroups(List<IWeChatGroupItem> groups) { this.groups = groups; }
        @Override public void finishScan() { finished = true; }
        @Override public void showTotalSize() { totalShown = true; }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    }
}
