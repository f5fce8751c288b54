/*
 * A node the compact overlap passes may still have to make room for.
 */
package app.layout.circular;

interface Candidate {
   /**
    * Whether the node still lies closer than distance to another node, box to box.
    */
   boolean accepts(double distance);
}
