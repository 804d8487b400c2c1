/*
 * Pretty-prints a JSON object or array string with four-space indentation. It falls back to the
 * raw text when the string does not start with a brace or bracket, or when parsing fails. It then
 * prepends headString, splits the result on the line separator and builds a bordered string per
 * line. printLine is called before and after the loop and has an empty body.
 */
package app.settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <function description="格式化 JSON 日志">
 */
public class JsonLogger {
    /**
     * The platform line separator, used both to join the header to the message and to split it
     * back into lines.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static void printLine(String tag, boolean isTop) {
    }
    public static void printJson(String tag, String msg, String headString) {

        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);  //返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        printLine(tag, true);
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            new StringBuilder().append("║ ").append(line);
        }
        printLine(tag, false);
    }
}
