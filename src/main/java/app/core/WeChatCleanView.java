package app.core;

import android.content.Context;

import com.quameza.app.bean.wechat.IWeChatGroupItem;

import java.util.List;

/**
 * What CleanPresenter tells the WeChat clean screen, always on the main thread.
 */
public interface WeChatCleanView {
    /** The scan began. */
    void startScan();

    /** Starts the placeholder rows' countdown while scanning. */
    void startCountdown();

    /** The file being looked at. */
    void showPath(String path);

    /** The size found so far, as SizeFormatter's value and unit. */
    void showCleanSize(String value, String unit);

    /** The scan's result groups. */
    void showGroups(List<IWeChatGroupItem> groups);

    /** The scan ended. */
    void finishScan();

    /** A clean ended: the total shown is worked out again. */
    void showTotalSize();

    Context getContext();
}
