package app.core;

/**
 * A server answer: the HTTP status code and the body bytes.
 */
public class NetworkResponse {
    private final int code;
    private final byte[] data;

    public NetworkResponse(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public byte[] getData() {
        return data;
    }
}
