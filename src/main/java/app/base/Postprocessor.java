/*
 * A data provider that a layouter hands its final ring to: postprocess keeps the ring's node
 * sequence, in ring order, for whoever registered it to read.
 */
package app.base;

public class Postprocessor implements DataProvider {
   private NodeList sequence = new NodeList();

   public void postprocess(LayeredGraph graph, NodeList ring) {
      this.sequence = new NodeList(ring.cursor());
   }

   public NodeList getSequence() {
      return this.sequence;
   }
}
