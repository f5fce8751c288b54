/*
 * Outlines a diagram element to highlight it, after first letting an optional delegate painter
 * draw its own highlight. The outline is built around the element's bounds grown by 3 on every
 * side, in one of three styles chosen through setStyle: small arrowheads pointing outward from the
 * middle of each side, a plain rectangle, or a rounded rectangle. setupPen picks the color and
 * stroke and may veto drawing. The graphics color and stroke are restored afterwards, so later
 * painting is unaffected.
 */
package app.table;

import app.geom.Bounds;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class HighlightPainter implements Painter {
    public static final byte STYLE_ARROWS = 0;
    public static final byte STYLE_RECTANGLE = 1;
    public static final byte STYLE_ROUNDED_RECTANGLE = 2;
    private final Painter delegate;
    private final BasicStroke stroke;
    /**
     * Starts as 0, which is STYLE_ARROWS, until setStyle is called.
     */
    private byte style;

    /**
     * Creates a new instance.
     * @param paint the painter that is called first, may be null
     */
    public HighlightPainter(final Painter paint) {
        super();
        this.delegate = paint;
        this.stroke = new BasicStroke();
    }

    public byte getStyle() {
        return style;
    }

    public void setStyle(final byte s) {
        // Only the three style constants are accepted; drawShape reads the style through getStyle,
        // and its default branch throws for any other value.
        switch (s) {
            case STYLE_ARROWS: 
            case STYLE_RECTANGLE: 
            case STYLE_ROUNDED_RECTANGLE: 
                break;
            default: 
                throw new IllegalArgumentException("Unsupported style: " + s);
        }
        style = s;
    }

    public void drawHighlight(final DiagramElement e, final Graphics2D g) {
        if (delegate != null) {
            // The delegate draws first, so this outline lands on top of whatever it paints.
            delegate.drawHighlight(e, g);
        }
        drawShape(e, g, false);
    }

    private void drawShape(final DiagramElement e, final Graphics2D g, final boolean handleHandles) {
        // Elements that DiagramElement.isVisible rejects for this graphics are skipped entirely,
        // and the graphics state is never touched.
        if (DiagramElement.isVisible(e, g)) {
            final Bounds b = e.getBounds();
            // The outline sits 3 units outside the bounds on each side, so width and height grow
            // by 6: bounds (10, 10, 20, 8) become (7, 7, 26, 14).
            final double x_ = b.getX() - 3;
            final double y_ = b.getY() - 3;
            final double w_ = b.getWidth() + 6;
            final double h_ = b.getHeight() + 6;
            final Shape s_;
            switch (getStyle()) {
                case STYLE_ARROWS: 
                    // The arrow half-width is 20% of the smaller grown side, capped at 3: for 26
                    // by 14 it is min(3, 2.8) = 2.8.
                    final double arrowWidth = Math.min(Math.min(w_ * 0.2, 3.0), Math.min(h_ * 0.2, 3.0));
                    final double arrowHeight = arrowWidth;
                    // Each arrowhead is its own open subpath, two sides of a triangle whose base
                    // lies on the outline and whose tip sits 3 units outside it, drawn top, right,
                    // bottom, left.
                    final GeneralPath shape = new GeneralPath();
                    shape.reset();

                    // Draw the arrows.
                    shape.moveTo((float)(x_ + w_ * .5 - arrowWidth), (float) y_);
                    shape.lineTo((float)(x_ + w_ * .5), (float) (y_ - 3));
                    shape.lineTo((float) (x_ + w_ *.5 + arrowWidth), (float) y_);

                    shape.moveTo((float)(x_ + w_), (float) (y_ + h_ * .5 - arrowHeight));
                    shape.lineTo((float) (x_ + w_ + 3), (float) (y_ + h_ * .5));
                    shape.lineTo((float) (x_ + w_), (float) (y_ + h_ * .5 + arrowHeight));

                    shape.moveTo((float)(x_ + w_ * .5 + arrowWidth), (float) (y_ + h_));
                    shape.lineTo((float)(x_ + w_ * .5), (float) (y_ + h_ + 3));
                    shape.lineTo((float)(x_ + w_ * .5 - arrowWidth), (float) (y_ + h_));

                    shape.moveTo((float) x_, (float) (y_ + h_ * .5 + arrowHeight));
                    shape.lineTo((float) (x_ - 3), (float) (y_ + h_ * .5));
                    shape.lineTo((float) x_, (float) (y_ + h_ * .5 - arrowHeight));
                    s_ = shape;
                    break;
                case STYLE_RECTANGLE: 
                    s_ = new Rectangle2D.Double(x_, y_, w_, h_);
                    break;
                case STYLE_ROUNDED_RECTANGLE: 
                    // The corner arc is a quarter of the smaller grown side, held between 2 and 8:
                    // for 26 by 14 it is 3.5, and for 100 by 60 it is 8.
                    final double radius = Math.min(8, Math.max(2, Math.min(w_, h_) * .25));
                    s_ = new RoundRectangle2D.Double(x_, y_, w_, h_, radius, radius);
                    break;
                default: 
                    throw new IllegalStateException("Unsupported style: " + getStyle());
            }
            // Color and stroke are saved before setupPen changes them, and they are restored even
            // when setupPen returns false.
            final Color oldColor = g.getColor();
            final Stroke oldStroke = g.getStroke();

            if (setupPen(e.getRenderContext(), e, g)) {
                g.draw(s_);
            }
            g.setStroke(oldStroke);
            g.setColor(oldColor);
        }
    }

    /**
     * Setup the pen.
     * @param context the current render context
     * @param e the current diagram element
     * @param g the graphics to paint with
     * @return true if the element shall be drawn after setup
     */
    protected boolean setupPen(final RenderContext context, final DiagramElement e, final Graphics2D g) {
        // Subclasses can override this to choose another pen, or return false to skip the outline;
        // this version always draws in black with a default BasicStroke of width 1.
        g.setColor(Color.BLACK);
        g.setStroke(stroke);
        return true;
    }
}
