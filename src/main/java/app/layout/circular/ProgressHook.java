/*
 * A process listener that hooks a force run to the layouter's progress: at every step it hands
 * the process the layouter's current ring marks, so the ring nodes are held where they are.
 */
package app.layout.circular;

import app.base.LayeredGraph;
import app.layout.organic.forces.LayoutProcess;
import app.layout.organic.forces.ProcessListener;

class ProgressHook implements ProcessListener {
   private final OrganicCircularLayouter layouter;

   ProgressHook(OrganicCircularLayouter layouter) {
      this.layouter = layouter;
   }

   public void step(LayoutProcess process, LayeredGraph graph, double time) {
      process.setFixedNodes(OrganicCircularLayouter.placedNodesOf(this.layouter));
   }
}
