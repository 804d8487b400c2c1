// Stand-in for the JPush SDK's alias/tag operation result.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
