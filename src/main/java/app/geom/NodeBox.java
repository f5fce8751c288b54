/*
 * The box a node takes in a layout graph.
 */
package app.geom;

public class NodeBox extends Bounds {
   public NodeBox(double x, double y, double width, double height) {
      super(x, y, width, height);
   }
}
