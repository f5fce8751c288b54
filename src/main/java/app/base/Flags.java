/*
 * Run mode read by the files of this package; it stays 0, and the branches taken only when it is
 * nonzero are never run.
 */
package app.base;

final class Flags {
   static int mode;
}
