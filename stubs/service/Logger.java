// Stand-in for the store library's logger.
package service;

public class Logger {
    public String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object[] args) {
        android.util.Log.i("PlayCore", format(tag, message, args));
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(java.util.Locale.US, message, args);
    }
}
