/*
 * Groups a shape's path, region, width and color; the color defaults to opaque black.
 */
package app.summary.chart;

import android.graphics.Path;
import android.graphics.Region;

public class ShapeHolder
{
	public float width;
	public Path path;
	public Region region;
	public int color = 0xff000000;
}
