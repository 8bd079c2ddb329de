/* Stand-in for Google Cast framework (play-services-cast-framework, not on Maven Central): the options types. */
package com.google.android.gms.cast.framework.media;

import java.util.List;

public class NotificationOptions {
    private List<String> actions;
    private int[] compatActionIndices;
    private String targetActivityClassName;

    public List<String> getActions() { return actions; }
    public int[] getCompatActionIndices() { return compatActionIndices; }
    public String getTargetActivityClassName() { return targetActivityClassName; }

    public static class Builder {
        private final NotificationOptions options = new NotificationOptions();

        /**
         * Nothing is checked here, while the Cast library throws on more than five actions or a
         * compat index out of range.
         */
        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            options.actions = actions;
            options.compatActionIndices = compatActionIndices;
            return this;
        }

        public Builder setTargetActivityClassName(String name) { options.targetActivityClassName = name; return this; }
        public NotificationOptions build() { return options; }
    }
}
