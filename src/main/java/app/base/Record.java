/*
 * Holds a kind, a flag and three numeric fields for one entry; all reads and writes go through
 * static accessors that take the record as an argument.
 */
package app.base;

class Record {
   private byte kind;
   private int count;
   private int total;
   private double value;
   private boolean flag;

   Record(byte kind, boolean flag) {
      this.kind = kind;
      this.flag = flag;
   }

   static int getTotal(Record rec) {
      return rec.total;
   }

   static byte getKind(Record rec) {
      return rec.kind;
   }

   static boolean isFlag(Record rec) {
      return rec.flag;
   }

   static double getValue(Record rec) {
      return rec.value;
   }

   static int getCount(Record rec) {
      return rec.count;
   }

   /**
    * Setters return the value just stored, so a call can sit inside an expression.
    */
   static int setTotal(Record rec, int total) {
      return rec.total = total;
   }

   static double setValue(Record rec, double value) {
      return rec.value = value;
   }

   static int setCount(Record rec, int count) {
      return rec.count = count;
   }
}
