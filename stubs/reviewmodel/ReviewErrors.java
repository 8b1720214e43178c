// Stand-in for the store review library's error texts.
package reviewmodel;

import java.util.HashMap;

public abstract class ReviewErrors {
    public static HashMap messages = new HashMap();
    public static HashMap codeNames = new HashMap();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
