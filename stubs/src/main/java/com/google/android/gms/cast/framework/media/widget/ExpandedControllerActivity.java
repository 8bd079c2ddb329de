/* Stand-in for Google Cast framework (play-services-cast-framework, not on Maven Central): the expanded controller screen. */
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

/** No Cast session exists here, so the expanded controller has nothing to show. */
public class ExpandedControllerActivity extends AppCompatActivity {
}
