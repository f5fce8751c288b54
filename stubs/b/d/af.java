/*
 * Stand-in for the outside graph library: one candidate place of a label: its oriented box c() with
 * bounds a(), its owner n(), the weights b() and o() a model gives its length and crossing terms,
 * its own preference g() from 0 to 1, and j(), whether it sits on its owner's edge so that meeting
 * that edge is no conflict.
 */
package b.d;

import b.c.A;
import b.c.D;

public class af {
   private final A box;
   private final v owner;
   private final double lengthWeight;
   private final double crossWeight;
   private final double preference;
   private final boolean onOwnEdge;

   public af(A box, v owner, double lengthWeight, double crossWeight, double preference, boolean onOwnEdge) {
      this.box = box;
      this.owner = owner;
      this.lengthWeight = lengthWeight;
      this.crossWeight = crossWeight;
      this.preference = preference;
      this.onOwnEdge = onOwnEdge;
   }

   public A c() {
      return this.box;
   }

   public D a() {
      return this.box.a();
   }

   public v n() {
      return this.owner;
   }

   public double b() {
      return this.lengthWeight;
   }

   public double o() {
      return this.crossWeight;
   }

   public double g() {
      return this.preference;
   }

   public boolean j() {
      return this.onOwnEdge;
   }
}
