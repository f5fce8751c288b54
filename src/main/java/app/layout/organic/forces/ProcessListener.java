/*
 * What a LayoutProcess calls at every step of its run: its listeners before the forces move the
 * nodes, its stages after. time runs from 0 at the start to 1 once the run has cooled down.
 */
package app.layout.organic.forces;

import app.base.LayeredGraph;

public interface ProcessListener {
   void step(LayoutProcess process, LayeredGraph graph, double time);
}
