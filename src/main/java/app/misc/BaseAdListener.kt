package app.misc

/** Base of the ad listeners; AdListener2 adds impression, show-failure and click callbacks to it. */
interface BaseAdListener
