/*
 * Paints the highlight of a diagram element.
 */
package app.table;

import java.awt.Graphics2D;

public interface Painter {
    void drawHighlight(DiagramElement element, Graphics2D graphics);
}
