/*
 * Static predicates that sort integer download status codes into groups that overlap; for example
 * -1 counts as waiting, error, network error, interrupted and fatal at once, and is only not
 * completed.
 */
package app.core;

public class DownloadStatusUtil {
    /**
     * Any positive code except 7 and 8 counts, so 3 is completed and 7 is not.
     */
    public static boolean isCompletedStatus(int status) {
        return status > 0 && status != 7 && status != 8;
    }

    public static boolean isErrorStatus(int status) {
        return status < 0 && status != -2 && status != -5;
    }

    public static boolean isWaitingStatus(int status) {
        return (status == 2) || (status == -3) || (status == -1)
                || (status == -4) || (status == -2);
    }

    public static boolean isNetworkErrorStatus(int status) {
        return (status == -3) || (status == -1) || (status == -4);
    }

    public static boolean isInterruptedStatus(int status) {
        return (status == -1) || (status == -2) || (status == -7)
                || (status == -4) || (status == -5);
    }

    public static boolean isFatalStatus(int status) {
        return (status == -1) || (status == -7);
    }
}
