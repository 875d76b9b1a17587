package app.core;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds the chat app's files on external storage, under tencent/MicroMsg: per account folder
 * video (chat videos), image2 (chat images), voice2 (voice), favorite (saved videos and images),
 * cache and sns (caches); WeiXin beside them (videos and images taken or downloaded), Download
 * (received files), xlog and crash (logs). Each call walks the folders anew, so the lists are
 * current and the caller may change them.
 */
public class FileScanner {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "m4v");

    private static FileScanner instance;

    public static synchronized FileScanner getInstance() {
        if (instance == null) {
            instance = new FileScanner();
        }
        return instance;
    }

    public File getRoot() {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    }

    /** Voice (getFiles, getTotalSize) and the three video folders. */
    public FileCategories getCategories() {
        FileCategories categories = new FileCategories(listAccountFiles("voice2", null));
        categories.chatVideos = listAccountFiles("video", null);
        categories.takenVideos = filter(list(new File(getRoot(), "WeiXin")), true);
        categories.savedVideos = listAccountFiles("favorite", true);
        return categories;
    }

    /** The three image folders. */
    public FileCategories getImageCategories() {
        FileCategories categories = new FileCategories(new ArrayList<>());
        categories.chatImgFiles = listAccountFiles("image2", null);
        categories.takedImgFiles = filter(list(new File(getRoot(), "WeiXin")), false);
        categories.saveImgFiles = listAccountFiles("favorite", false);
        return categories;
    }

    /** Received files in getFiles, getTotalSize. */
    public FileCategories getReceiveCategories() {
        return new FileCategories(list(new File(getRoot(), "Download")));
    }

    /** Logs the chat app writes for itself. */
    public List<File> getJunkFiles() {
        List<File> files = list(new File(getRoot(), "xlog"));
        files.addAll(list(new File(getRoot(), "crash")));
        return files;
    }

    /** Cached pictures of the accounts: the app fetches them again when needed. */
    public List<File> getCacheFiles() {
        List<File> files = listAccountFiles("cache", null);
        files.addAll(listAccountFiles("sns", null));
        return files;
    }

    /** The files under the named folder of every account folder; video true/false keeps only videos/others. */
    private List<File> listAccountFiles(String folder, Boolean video) {
        List<File> files = new ArrayList<>();
        File[] accounts = getRoot().listFiles();
        if (accounts != null) {
            for (File account : accounts) {
                if (account.isDirectory()) {
                    files.addAll(list(new File(account, folder)));
                }
            }
        }
        return video == null ? files : filter(files, video);
    }

    private static List<File> list(File folder) {
        List<File> files = folder.isDirectory() ? CleanerUtils.listFilesRecursive(folder) : null;
        return files == null ? new ArrayList<>() : files;
    }

    private static List<File> filter(List<File> files, boolean video) {
        List<File> kept = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
            if (VIDEO_EXTENSIONS.contains(extension) == video) {
                kept.add(file);
            }
        }
        return kept;
    }

    public static long sizeOf(List<File> files) {
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }

    /**
     * The files of one scan by category, with their sizes in bytes.
     */
    public static class FileCategories {
        private final List<File> files;
        private List<File> chatVideos = new ArrayList<>();
        private List<File> takenVideos = new ArrayList<>();
        private List<File> savedVideos = new ArrayList<>();
        private List<File> chatImgFiles = new ArrayList<>();
        private List<File> takedImgFiles = new ArrayList<>();
        private List<File> saveImgFiles = new ArrayList<>();

        public FileCategories(List<File> files) {
            this.files = files;
        }

        public List<File> getFiles() {
            return files;
        }

        public long getTotalSize() {
            return sizeOf(files);
        }

        public List<File> getChatVideos() {
            return chatVideos;
        }

        public long getChatVideoSize() {
            return sizeOf(chatVideos);
        }

        public List<File> getTakenVideos() {
            return takenVideos;
        }

        public long getTakenVideoSize() {
            return sizeOf(takenVideos);
        }

        public List<File> getSavedVideos() {
            return savedVideos;
        }

        public long getSavedVideoSize() {
            return sizeOf(savedVideos);
        }

        public List<File> getChatImgFiles() {
            return chatImgFiles;
        }

        public long getChatImgSize() {
            return sizeOf(chatImgFiles);
        }

        public List<File> getTakedImgFiles() {
            return takedImgFiles;
        }

        public long getTakedImgSize() {
            return sizeOf(takedImgFiles);
        }

        public List<File> getSaveImgFiles() {
            return saveImgFiles;
        }

        public long getSaveImgSize() {
            return sizeOf(saveImgFiles);
        }
    }
}
