package app.misc;

/**
 * Wall-clock time, which can jump when the device clock is changed.
 */
public class WallClock implements TimeSource {
  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
