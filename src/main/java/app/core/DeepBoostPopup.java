/*
 * Shows a full-screen floating window that animates the icons of a list of apps, then opens the
 * deep boost screen when the animation ends or the close icon is tapped. showBoostPopup builds the
 * window through FloatWindowManager under a timestamp tag and sizes its height with
 * getScreenHeight. It turns each app icon into a rounded 150-pixel square with drawableToBitmap
 * and roundBitmap before handing the list to the rotating icon view. dismiss tears the floating
 * windows down through FloatWindowManager.destroy.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.view.RotateIconView;
import com.xtools.clean.mmmaster.lite.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DeepBoostPopup extends BasePresenter<Object> implements FloatWindowService {

    /**
     * Returns without showing anything for a null or finishing activity. Any exception inside the
     * try is swallowed, including one from a null apps list or a missing view id. A failure before
     * the final show() therefore leaves no visible window and reports nothing.
     */
    @Override
    public void showBoostPopup(Activity activity, @LayoutRes int layoutId, List<RefreshableAppInfo> apps) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            // The current time in milliseconds serves as the tag, so the window just built can be
            // fetched back by FloatWindowManager.get under the same string.
            String tag = String.valueOf(System.currentTimeMillis());
            FloatWindowManager.Builder builder = FloatWindowManager.newBuilder(ServiceLocator.getContext());
            builder.setLayout(layoutId);
            builder.setWidth(0, 1.0f);
            builder.setHeight(getScreenHeight(activity));
            builder.setX(0);
            builder.setTag(tag);
            builder.build();
            FloatWindow floatWindow = FloatWindowManager.get(tag);
            // A null window means nothing was registered under this tag, and the method stops
            // before touching any view.
            if (floatWindow == null) {
                return;
            }
            View popupView = floatWindow.getView();
            popupView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            RotateIconView rotateIconView = popupView.findViewById(R.id.riv);
            ImageView ivClose = popupView.findViewById(R.id.iv_close);
            List<Bitmap> iconList = new ArrayList<>();
            // Produces one bitmap per app, in list order. An empty list hands the rotating view an
            // empty bitmap list.
            for (int i = 0; i < apps.size(); i++) {
                iconList.add(drawableToBitmap(apps.get(i).getIcon()));
            }
            rotateIconView.setBitmapList(iconList);
            rotateIconView.startAnimations();
            // When the animation finishes, the deep boost screen is started with true. The
            // animations are cancelled only after the activity start call.
            rotateIconView.setAnimListener(() -> {
                DeepBoostActivity.start(activity, true);
                rotateIconView.cancelAnimations();
            });
            // Tapping close starts the same screen with false instead of true, then cancels the
            // animations just as the animation-end path does.
            ivClose.setOnClickListener(view -> {
                DeepBoostActivity.start(activity, false);
                rotateIconView.cancelAnimations();
            });
            // The window is fixed in place before it becomes visible.
            floatWindow.setDraggable(false);
            floatWindow.show();
        } catch (Exception ignore) {
        }
    }

    /**
     * Height comes from Display.getRealMetrics, which reports the whole display rather than only
     * the area left for apps, so the popup's height spans the full screen.
     */
    public final int getScreenHeight(Activity context) {
        try {
            Display display = context.getWindowManager().getDefaultDisplay();
            // getRealMetrics is called by reflection. If that fails, the fallback adds the
            // navigation bar height to the usable screen height, and 0 is returned only when
            // context is null.
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            DisplayMetrics dm = new DisplayMetrics();
            // invoke fills dm in place. For example, a display with a 2208-pixel app area and a
            // 132-pixel navigation bar reports 2340 here, the same sum the fallback computes.
            method.invoke(display, dm);
            int height = dm.heightPixels;
            Log.d(DeepBoostPopup.class.getSimpleName(), "getHasVirtualKey: height=" + height);
            return height;
        } catch (Exception e) {
            e.printStackTrace();
            if (context != null) {
                return ScreenUtils.getScreenHeight(context) + NavigationBarUtils.getNavigationBarHeight(context);
            }
        }
        return 0;
    }

    @Override
    public void dismiss() {
        // Tear-down goes through FloatWindowManager.destroy, which is called with no tag argument.
        FloatWindowManager.destroy();
    }

    /**
     * Drawable转Bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // Every icon is drawn into a fixed 150 by 150 bitmap whatever its intrinsic size, because
        // setBounds below stretches the drawable to fill it. The later 30-pixel radius rounds each
        // corner over a fifth of the side.
        int width = 150;
        int height = 150;
        // Opaque drawables get the 16-bit RGB_565 config, which has no alpha channel. Any other
        // opacity keeps ARGB_8888 so that transparency survives.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        //注意这里是设置圆角
        return roundBitmap(bitmap, 30);
    }

    /**
     * 图标设置圆角
     */
    public final Bitmap roundBitmap(Bitmap bitmap, float roundPx) {
        //创建一个和原图一样大小的图片
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        //创建帮助对象
        Canvas canvas = new Canvas(output);
        // The output is always ARGB_8888, even for an RGB_565 input, because the cut-off corners
        // must be able to hold transparent pixels.
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clearing to fully transparent gives every pixel outside the rounded rectangle zero alpha
        // in the result.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this opaque grey matters. Under SRC_IN the later draw keeps the source
        // bitmap's colour wherever this shape is opaque, so the grey never shows.
        paint.setColor(0xff424242);
        //画出圆角矩形
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN must be set after the rounded rectangle is drawn and before the bitmap. Set
        // earlier, the rectangle would be drawn onto a transparent canvas and leave nothing
        // behind.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //把原来的图片绘制到圆角矩形上
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // Corners of radius roundPx are transparent and the rest holds the input pixels. The input
        // bitmap itself is not modified.
        return output;
    }
}
