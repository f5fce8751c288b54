/*
 * Wraps a fixed image and a rectangle as a figure that draws the image at the rectangle's corner,
 * needs no preparation, and hands out its bounds only as copies.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

class ImageFigure implements Figure {

    /**
     * The image.
     */
    private final BufferedImage image;

    /**
     * The bounds.
     */
    private final Rectangle bounds;

    /**
     * Create an image figure.
     *
     * @param image the image
     * @param bounds the bounds
     */
    ImageFigure(final BufferedImage image, final Rectangle bounds) {
        this.image = image;
        this.bounds = bounds;
    }

    /**
     * Does nothing.
     * 
     * @param g the graphics
     */
    public void prepare(final Graphics2D g) {
    }

    /**
     * Draws the image figure.
     *
     * @param g the graphics
     */
    public void paint(final Graphics2D g) {
        // Only the rectangle's x and y are used, so the image is drawn at its own pixel size and
        // the rectangle's width and height do not scale it. The null observer means no image
        // update notifications are requested.
        g.drawImage(image, bounds.x, bounds.y, null);
    }

    /**
     * Returns the bounds.
     *
     * @return the bounds of the image figure
     */
    public Rectangle getBounds() {
        // A copy is returned so callers can change the rectangle they get without moving the
        // figure.
        return new Rectangle(bounds);
    }
}
