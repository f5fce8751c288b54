/*
 * Something drawn on a graphics: prepare readies it, paint draws it, getBounds is where.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface Figure {
    void prepare(Graphics2D g);

    void paint(Graphics2D g);

    Rectangle getBounds();
}
