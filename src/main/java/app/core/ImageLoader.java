package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads small thumbnails off the main thread: a file or content image scaled down, or for a video
 * the frame near its start. fromContext(context).loadUri(uri).into(view); a view shows only the
 * last thumbnail asked for it. Thumbnails are kept in a small memory cache.
 */
public final class ImageLoader {
    private static final int THUMB_SIZE = 256;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private final Context context;
    private Uri uri;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoader fromContext(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader loadUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** A path or a URI string. */
    public ImageLoader loadUrl(String url) {
        this.uri = url.contains("://") ? Uri.parse(url) : Uri.fromFile(new File(url));
        return this;
    }

    public void into(ImageView view) {
        final Uri target = uri;
        final String key = String.valueOf(target);
        view.setTag(key);
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(null);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(target);
            if (bitmap == null) {
                return;
            }
            CACHE.put(key, bitmap);
            MAIN.post(() -> {
                if (key.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap decode(Uri target) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(target)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / THUMB_SIZE);
                try (InputStream in = context.getContentResolver().openInputStream(target)) {
                    return BitmapFactory.decodeStream(in, null, options);
                }
            }
            return videoFrame(target);
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap videoFrame(Uri target) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, target);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            retriever.release();
        }
    }
}
