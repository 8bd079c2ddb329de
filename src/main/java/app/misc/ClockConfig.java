/*
 * Holds an enabled flag and a Clock; newBuilder presets enabled to false, and DEFAULT is built
 * from such a builder without further settings.
 */
package app.misc;

public abstract class ClockConfig {
  public static final ClockConfig DEFAULT = newBuilder().build();


  public abstract boolean isEnabled();

  public abstract Clock getClock();

  public static Builder newBuilder() {
    return new ClockConfigImpl.ConfigBuilder().setEnabled(false);
  }

  public abstract static class Builder {
    public abstract Builder setClock(Clock clock);

    public abstract ClockConfig build();
  }
}
