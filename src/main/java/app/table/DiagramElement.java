/*
 * An element of a diagram with its bounds and the context it is rendered in. isVisible tells
 * whether its bounds meet the clip of a graphics; with no clip set, everything is visible.
 */
package app.table;

import app.geom.Bounds;
import java.awt.Graphics2D;
import java.awt.Shape;

public interface DiagramElement {
    Bounds getBounds();

    RenderContext getRenderContext();

    static boolean isVisible(DiagramElement element, Graphics2D graphics) {
        final Shape clip = graphics.getClip();
        final Bounds b = element.getBounds();
        return clip == null || clip.intersects(b.getX(), b.getY(), b.getWidth(), b.getHeight());
    }
}
