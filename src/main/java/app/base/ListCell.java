/*
 * The place of one node in a NodeList.
 */
package app.base;

import app.graph.Node;

public class ListCell {
   final Node node;

   ListCell(Node node) {
      this.node = node;
   }
}
