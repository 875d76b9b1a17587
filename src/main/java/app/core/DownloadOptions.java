package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The extra object that goes with some download notifications (start, pause, complete and
 * failure). The app reads none of its values, so it carries none across processes.
 */
public class DownloadOptions implements Parcelable {
    public static final Creator<DownloadOptions> CREATOR = new Creator<DownloadOptions>() {
        @Override
        public DownloadOptions createFromParcel(Parcel in) {
            return new DownloadOptions();
        }

        @Override
        public DownloadOptions[] newArray(int size) {
            return new DownloadOptions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
