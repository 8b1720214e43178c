/*
 * Exposes one static interpolator, built once from a fixed preset, for callers to share.
 */
package app.motion;

import animation.PresetInterpolator;

public abstract class MotionDefaults {
    public static final PresetInterpolator defaultInterpolator = new PresetInterpolator(23);
}
