/*
 * Base for a trace span holding a required context and an immutable set of options. The
 * constructor rejects any sampled context whose options lack RECORD_EVENTS. Subclasses provide
 * annotation, link, attribute and ending behaviour, which end and annotate call.
 */
package app.misc;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public abstract class Span {
  public final SpanContext context;
  public final Set<SpanOption> options;

  public Span(SpanContext context, EnumSet<SpanOption> options) {
    this.context = Preconditions.checkNotNull(context, "context");
    // A null option set becomes the shared empty set; otherwise a copy is wrapped, so later
    // changes to the caller's set have no effect.
    this.options = options == null ? emptyOptions : Collections.unmodifiableSet(EnumSet.copyOf(options));
    // Unsampled contexts pass whatever the options are.
    boolean recordsIfSampled = !context.getTraceOptions().isSampled() || this.options.contains(SpanOption.RECORD_EVENTS);
    Preconditions.checkArgument(recordsIfSampled, "Span is sampled, but does not have RECORD_EVENTS set.");
  }

  static {
    emptyOptions = Collections.unmodifiableSet(EnumSet.noneOf(SpanOption.class));
  }

  public abstract void addAnnotation(String description, Map<String, AttributeValue> attributes);

  public abstract void addLink(Link link);

  public abstract void putAttribute(String key, AttributeValue value);

  public abstract void endWithOptions(ClockConfig options);

  public final void end() {
    // Ends with the default clock configuration.
    endWithOptions(ClockConfig.DEFAULT);
  }

  public final SpanContext getContext() {
    return this.context;
  }

  public final void annotate(String description) {
    Preconditions.checkNotNull(description, "description");
    // Annotations made through this method carry an empty attribute map.
    addAnnotation(description, emptyAttributes);
  }

  public static final Map<String, AttributeValue> emptyAttributes = Collections.emptyMap();

  public static final Set<SpanOption> emptyOptions;

  public enum SpanOption {
    RECORD_EVENTS
  }
}
