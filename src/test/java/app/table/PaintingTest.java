/*
 * Tests HighlightPainter on a 40×30 ARGB image. It runs its delegate first and then draws a
 * one-pixel outline 3 outside the element's bounds, restoring the caller's colour and stroke
 * afterwards. It skips the outline when the clip misses the bounds and draws nothing when setupPen
 * returns false. The last test checks that ImageFigure paints at its corner at the picture's own
 * size and hands out a copy of its bounds.
 */
package app.table;

import static org.junit.Assert.*;

import app.geom.Bounds;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintingTest {
    static {
        // Set in a static initializer so it takes effect before any AWT class is used in this test
        // class.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Opaque ARGB colours; untouched pixels of a new image read 0.
     */
    private static final int BLACK = 0xff000000, RED = 0xffff0000;
    private final BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D g = img.createGraphics();
    // its outline runs from (7, 7) to (33, 21)
    private final DiagramElement element = new DiagramElement() {
        public Bounds getBounds() { return new Bounds(10, 10, 20, 8); }
        public RenderContext getRenderContext() { return null; }
    };
    /**
     * The delegate writes pixels directly, so the clip does not affect it; (7, 12) lies on the
     * outline's left column, which shows whether the outline is drawn after the delegate.
     */
    private final Painter delegate = (e, gr) -> { img.setRGB(0, 0, RED); img.setRGB(7, 12, RED); };

    @Test
    public void outlinesAfterTheDelegateAndRestoresThePen() {
        g.setColor(Color.BLUE);
        final Stroke wide = new BasicStroke(5);
        g.setStroke(wide);
        final HighlightPainter p = new HighlightPainter(delegate);
        p.setStyle(HighlightPainter.STYLE_RECTANGLE);
        p.drawHighlight(element, g);
        assertEquals(RED, img.getRGB(0, 0));
        // The outline overwrote the delegate's red pixel, so it is drawn second.
        assertEquals(BLACK, img.getRGB(7, 12));
        assertEquals(BLACK, img.getRGB(33, 21));
        // Only one pixel wide despite the 5-wide stroke set on g, so the painter uses its own
        // stroke.
        assertEquals(0, img.getRGB(8, 12));
        assertEquals(Color.BLUE, g.getColor());
        assertSame(wide, g.getStroke());
    }

    @Test
    public void drawsArrowsAndRoundedCornersOnly() {
        final HighlightPainter p = new HighlightPainter(null);
        p.drawHighlight(element, g);
        // The default style draws at (20, 4), above the outline's top row, and draws no rectangle.
        assertEquals(BLACK, img.getRGB(20, 4));
        assertEquals(0, img.getRGB(7, 12));
        p.setStyle(HighlightPainter.STYLE_ROUNDED_RECTANGLE);
        p.drawHighlight(element, g);
        assertEquals(0, img.getRGB(7, 7));
        // The rounded style leaves the corner pixel empty but fills the one next to it.
        assertEquals(BLACK, img.getRGB(8, 7));
        assertThrows(IllegalArgumentException.class, () -> p.setStyle((byte) 3));
        // A rejected style leaves the previous one in place.
        assertEquals(HighlightPainter.STYLE_ROUNDED_RECTANGLE, p.getStyle());
    }

    @Test
    public void skipsHiddenElementsAndPenVetoes() {
        final HighlightPainter p = new HighlightPainter(delegate);
        p.setStyle(HighlightPainter.STYLE_RECTANGLE);
        g.setClip(0, 0, 9, 9); // meets the outline but not the bounds
        p.drawHighlight(element, g);
        // The delegate still ran, but the outline was skipped because the clip misses the bounds.
        assertEquals(RED, img.getRGB(0, 0));
        assertEquals(0, img.getRGB(7, 7));
        g.setClip(29, 17, 5, 5);
        p.drawHighlight(element, g);
        // This clip overlaps the bounds, so the outline is drawn at its lower-right corner.
        assertEquals(BLACK, img.getRGB(33, 21));
        g.setClip(null);
        g.setColor(Color.BLUE);
        new HighlightPainter(null) {
            protected boolean setupPen(RenderContext c, DiagramElement e, Graphics2D gr) {
                gr.setColor(Color.RED);
                return false;
            }
        }.drawHighlight(element, g);
        // A false from setupPen stops all drawing, and the colour it set is undone.
        assertEquals(0, img.getRGB(20, 4));
        assertEquals(Color.BLUE, g.getColor());
    }

    @Test
    public void imageFigurePaintsAtItsCornerAndCopiesBounds() {
        final BufferedImage picture = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        picture.setRGB(0, 0, 2, 2, new int[] {-1, -1, -1, -1}, 0, 2);
        final BufferedImage canvas = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        final ImageFigure f = new ImageFigure(picture, new Rectangle(5, 6, 10, 10));
        f.paint(canvas.createGraphics());
        // The 2×2 picture is drawn at the rectangle's corner (5, 6) at its own size, not stretched
        // to 10×10, so (7, 8) stays empty.
        assertEquals(-1, canvas.getRGB(5, 6));
        assertEquals(0, canvas.getRGB(4, 6));
        assertEquals(0, canvas.getRGB(7, 8));
        f.getBounds().translate(3, 3);
        // Moving the returned rectangle leaves the figure's bounds unchanged.
        assertEquals(new Rectangle(5, 6, 10, 10), f.getBounds());
    }
}
