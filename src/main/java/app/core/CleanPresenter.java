package app.core;

import android.os.Handler;
import android.os.Looper;

import com.quameza.app.bean.wechat.IWeChatGroupItem;
import com.quameza.app.bean.wechat.WeChatGroupBean;
import com.quameza.app.bean.wechat.WeChatResultChildBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the WeChat clean: scan() walks the chat app's folders on a worker thread, telling the views
 * each path and the size found so far, then gives them two groups: "放心清理" (logs and caches,
 * picked) and "谨慎清理" (chat videos, images, voice and received files, opened in their own
 * screens). clean() deletes the files of the picked rows of the first group. stop() drops a scan
 * that is running; a clean goes on to its end.
 */
public class CleanPresenter extends BasePresenter<WeChatCleanView> {
    public static final String GROUP_SAFE = "放心清理";
    public static final String GROUP_CAREFUL = "谨慎清理";
    public static final String CHILD_JUNK = "垃圾文件";
    public static final String CHILD_CACHE = "缓存文件";
    public static final String CHILD_VIDEO = "微信小视频";
    public static final String CHILD_IMAGE = "聊天图片";
    public static final String CHILD_VOICE = "聊天音频";
    public static final String CHILD_RECEIVED = "接收的文件";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int generation;
    private List<IWeChatGroupItem> groups = new ArrayList<>();

    public void scan() {
        final int run = ++generation;
        notifyListeners(WeChatCleanView::startScan);
        notifyListeners(WeChatCleanView::startCountdown);
        executor.execute(() -> {
            FileScanner scanner = FileScanner.getInstance();
            FileScanner.FileCategories videos = scanner.getCategories();
            FileScanner.FileCategories images = scanner.getImageCategories();
            List<WeChatResultChildBean> safe = new ArrayList<>();
            List<WeChatResultChildBean> careful = new ArrayList<>();
            long[] found = {0};
            if (!add(safe, CHILD_JUNK, scanner.getJunkFiles(), true, found, run)
                    || !add(safe, CHILD_CACHE, scanner.getCacheFiles(), true, found, run)
                    || !add(careful, CHILD_VIDEO, join(videos.getChatVideos(), videos.getTakenVideos(), videos.getSavedVideos()), false, found, run)
                    || !add(careful, CHILD_IMAGE, join(images.getChatImgFiles(), images.getTakedImgFiles(), images.getSaveImgFiles()), false, found, run)
                    || !add(careful, CHILD_VOICE, videos.getFiles(), false, found, run)
                    || !add(careful, CHILD_RECEIVED, scanner.getReceiveCategories().getFiles(), false, found, run)) {
                return;
            }
            final List<IWeChatGroupItem> result = new ArrayList<>(Arrays.asList(
                    new WeChatGroupBean(GROUP_SAFE, safe, true),
                    new WeChatGroupBean(GROUP_CAREFUL, careful, false)));
            mainHandler.post(() -> {
                if (run != generation) {
                    return;
                }
                groups = result;
                notifyListeners(view -> view.showGroups(result));
                notifyListeners(WeChatCleanView::finishScan);
            });
        });
    }

    /** Drops the scan that is running, if any. */
    public void stop() {
        generation++;
    }

    /** Forgets the last scan's groups. */
    public void clearData() {
        groups = new ArrayList<>();
    }

    /** Deletes the files of the picked rows of "放心清理" on the worker thread. */
    public void clean() {
        final List<File> files = new ArrayList<>();
        for (IWeChatGroupItem group : groups) {
            if (GROUP_SAFE.equals(group.getTitle())) {
                for (WeChatResultChildBean child : group.getChildren()) {
                    if (child.isSelect()) {
                        files.addAll(child.getFiles());
                    }
                }
            }
        }
        executor.execute(() -> {
            for (File file : files) {
                if (!file.delete()) {
                    CleanerUtils.logInfo("not deleted: " + file);
                }
            }
            mainHandler.post(() -> notifyListeners(WeChatCleanView::showTotalSize));
        });
    }

    /** Adds a row for the files, reporting each path and the growing total; false once the scan is dropped. */
    private boolean add(List<WeChatResultChildBean> rows, String title, List<File> files, boolean select, long[] found, int run) {
        long size = 0;
        for (File file : files) {
            if (run != generation) {
                return false;
            }
            size += file.length();
            found[0] += file.length();
            final String path = file.getPath();
            final String[] total = SizeFormatter.format(found[0]);
            mainHandler.post(() -> {
                if (run == generation) {
                    notifyListeners(view -> view.showPath(path));
                    notifyListeners(view -> view.showCleanSize(total[0], total[1]));
                }
            });
        }
        rows.add(new WeChatResultChildBean(title, files, size, select));
        return true;
    }

    @SafeVarargs
    private static List<File> join(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
