/*
 * Stand-in for the outside graph library: a priority queue of a graph's nodes keyed by doubles, a
 * binary heap that keeps each node's heap slot in a map so that a key can change and any node can
 * leave. A node is held at most once; adding it again changes its key.
 */
package b.a.a;

import b.i.E;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
   private final List<E> heap = new ArrayList<>();
   private final List<Double> keys = new ArrayList<>();
   private final Map<E, Integer> slots = new HashMap<>();

   /** The graph only says where the nodes come from; the heap keeps its own slots. */
   public i(b.i.b_2 graph) {
   }

   /** Adds the node with the key. */
   public void a(E node, double key) {
      if (this.slots.containsKey(node)) {
         this.c(node, key);
         return;
      }

      this.heap.add(node);
      this.keys.add(key);
      this.slots.put(node, this.heap.size() - 1);
      this.up(this.heap.size() - 1);
   }

   /** Removes the node if it is held. */
   public void a_5(E node) {
      Integer slot = this.slots.remove(node);
      if (slot == null) {
         return;
      }

      int last = this.heap.size() - 1;
      E moved = this.heap.remove(last);
      double key = this.keys.remove(last);
      if (slot < last) {
         this.heap.set(slot, moved);
         this.keys.set(slot, key);
         this.slots.put(moved, slot);
         this.down(this.up(slot));
      }
   }

   public boolean a() {
      return this.heap.isEmpty();
   }

   /** The node of smallest key, or null when the queue is empty. */
   public E e() {
      return this.heap.isEmpty() ? null : this.heap.get(0);
   }

   /** Changes the key of a node the queue holds. */
   public void c(E node, double key) {
      int slot = this.slots.get(node);
      this.keys.set(slot, key);
      this.down(this.up(slot));
   }

   private int up(int slot) {
      while (slot > 0 && this.keys.get((slot - 1) / 2) > this.keys.get(slot)) {
         this.swap(slot, (slot - 1) / 2);
         slot = (slot - 1) / 2;
      }

      return slot;
   }

   private void down(int slot) {
      while (true) {
         int least = slot;
         for (int child = 2 * slot + 1; child <= 2 * slot + 2 && child < this.heap.size(); ++child) {
            if (this.keys.get(child) < this.keys.get(least)) {
               least = child;
            }
         }

         if (least == slot) {
            return;
         }

         this.swap(slot, least);
         slot = least;
      }
   }

   private void swap(int a, int b) {
      E node = this.heap.get(a);
      this.heap.set(a, this.heap.get(b));
      this.heap.set(b, node);
      this.keys.set(a, this.keys.set(b, this.keys.get(a)));
      this.slots.put(this.heap.get(a), a);
      this.slots.put(node, b);
   }
}
