/*
 * Wraps a payload with a kind code and a b.c.i delegate, optionally keeping the af it came from
 * and a b.c.A placement. a() is forwarded to the delegate, which is taken from the source or, when
 * a placement is given, from placement.a().
 */
package app.base;

import b.d.af;

class Wrapper implements b.c.i {
   static final byte KIND_NONE = 0;
   static final byte KIND_SINGLE = 1;
   static final byte KIND_PAIR = 2;
   static final byte KIND_TRIPLE = 3;
   private Object payload;
   private af source;
   private byte kind;
   private b.c.i inner;
   private b.c.A placement;

   Wrapper(Object payload, b.c.i inner, byte kind) {
      this.payload = payload;
      this.inner = inner;
      this.kind = kind;
      this.source = null;
   }

   Wrapper(Object payload, af source, byte kind) {
      this.payload = payload;
      this.source = source;
      this.inner = source.a();
      this.kind = kind;
   }

   public Wrapper(Object payload, af source, byte kind, b.c.A placement) {
      this(payload, source, kind);
      this.placement = placement;
      // Replaces the delegate taken from source.a(), so the placement's result is the one a()
      // forwards to.
      this.inner = placement.a();
   }

   public Object getPayload() {
      return this.payload;
   }

   public b.c.i getInner() {
      return this.inner;
   }

   public byte getKind() {
      return this.kind;
   }

   public af getSource() {
      return this.source;
   }

   public b.c.D a() {
      return this.inner.a();
   }

   public b.c.A getPlacement() {
      return this.placement;
   }
}
