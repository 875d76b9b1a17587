package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One download as the downloader reports it: its id, file name, folder and the key of the task
 * that asked for it. Sent across processes as a Parcelable.
 */
public class DownloadInfo implements Parcelable {
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    private final int id;
    private final String name;
    private final String savePath;
    private final String taskKey;

    protected DownloadInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        savePath = in.readString();
        taskKey = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTaskKey() {
        return taskKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(savePath);
        dest.writeString(taskKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
