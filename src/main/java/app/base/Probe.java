/*
 * One shape taking part in a pair test: a tag (1 when the shape is a b.c.o segment, else the shape
 * is a b.c.t point), the object it is anchored to, and the count of hits found for it.
 */
package app.base;

class Probe {
   int tag;
   Object shape;
   Object anchor;
   int hits;

   Probe(int tag, Object shape, Object anchor) {
      this.tag = tag;
      this.shape = shape;
      this.anchor = anchor;
   }

   /** The point of an untagged probe. */
   b.c.t point() {
      return (b.c.t)this.shape;
   }
}
