/*
 * Fixed FlagSource defaults for subclasses: enabled, valid and never cancelled.
 */
package app.misc;

public abstract class DefaultFlagSet implements FlagSource {
    @Override
    public boolean isEnabled() { return true; }
    @Override
    public boolean isCancelled() { return false; }
    @Override
    public boolean isValid() { return true; }
}
