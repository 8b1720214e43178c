// Stand-in for the support library's helpers.
package support;

public abstract class Compat {
    public static void exitScene(Object scene) {
        // Nothing here sets a current scene.
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
