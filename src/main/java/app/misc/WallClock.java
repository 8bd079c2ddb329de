/*
 * Clock whose getTime returns System.currentTimeMillis, the current wall time in milliseconds.
 */
package app.misc;

import com.google.android.datatransport.runtime.time.Clock;

public class WallClock implements Clock {
  @Override
  public long getTime() {
    return System.currentTimeMillis();
  }
}
