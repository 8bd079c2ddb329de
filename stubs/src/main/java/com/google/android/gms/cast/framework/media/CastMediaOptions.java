/* Stand-in for Google Cast framework (play-services-cast-framework, not on Maven Central): the options types. */
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private NotificationOptions notificationOptions;
    private String expandedControllerActivityClassName;

    public NotificationOptions getNotificationOptions() { return notificationOptions; }
    public String getExpandedControllerActivityClassName() { return expandedControllerActivityClassName; }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions notificationOptions) { options.notificationOptions = notificationOptions; return this; }
        public Builder setExpandedControllerActivityClassName(String name) { options.expandedControllerActivityClassName = name; return this; }
        /**
         * Hands out the builder's own instance, which later setters still change; the Cast library
         * builds a new object.
         */
        public CastMediaOptions build() { return options; }
    }
}
