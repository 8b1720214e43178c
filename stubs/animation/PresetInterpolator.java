// Stand-in for the animation library's preset curves.
package animation;

public class PresetInterpolator extends android.view.animation.AccelerateDecelerateInterpolator {
    public PresetInterpolator(int preset) {
        // 23, the only preset, is the framework's ease-in-out curve.
    }
}
