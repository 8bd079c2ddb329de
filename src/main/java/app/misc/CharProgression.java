/*
 * Models an arithmetic run of chars from first toward last with a fixed non-zero step, iterable as
 * characters. The constructor rejects bad steps and trims the end to the last element the step
 * actually reaches. iterator passes first, last and step to a CharRangeIterator.
 */
package app.misc;

import kotlin.collections.CharIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable<Character>, KMappedMarker {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public final char first;
   public final char last;
   public final int step;

   public CharProgression(char start, char endInclusive, int step) {
      // A zero step would never advance. Integer.MIN_VALUE is rejected because it cannot be
      // negated within an int.
      if (step == 0) {
         throw new IllegalArgumentException("Step must be non-zero.");
      } else if (step == Integer.MIN_VALUE) {
         throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
      } else {
         this.first = start;
         // The end is snapped to a reachable element. For example, start 'a' (97), end 'e' (101)
         // and step 3 give 97, 100, so last is 'd'. With step 2, last stays 'e'.
         this.last = (char)ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
         this.step = step;
      }
   }

   public final char getFirst() {
      return this.first;
   }

   public final char getLast() {
      return this.last;
   }

   @Override
   public CharIterator iterator() {
      return (CharIterator)(new CharRangeIterator(this.first, this.last, this.step));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
