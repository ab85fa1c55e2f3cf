/*
 * Static factories that wrap their arguments in an Android PathInterpolator, giving easing curves
 * from a Path, one quadratic control point or two cubic control points.
 */
package animation;

import android.graphics.Path;
import android.view.animation.PathInterpolator;

public final class PathInterpolators {
	
	/**
	 * PathInterpolator requires the path to start at (0,0) and end at (1,1) and throws
	 * IllegalArgumentException otherwise.
	 */
	public static PathInterpolator createPathInterpolator(final Path path) { return new PathInterpolator(path); }
	
	public static PathInterpolator createQuadInterpolator(final float controlX, final float controlY) { return new PathInterpolator(controlX, controlY); }
	
	public static PathInterpolator createCubicInterpolator(final float controlX1, final float controlY1, final float controlX2, final float controlY2) {
		return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
	}
	
}
