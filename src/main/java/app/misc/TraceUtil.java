package app.misc;

import android.os.Build;
import android.os.Trace;

/** A wrapper around {@link Trace} that ignores calls on API levels where the APIs aren't present. */
public abstract class TraceUtil {

  public static void beginSection(String sectionName) {
    // Trace exists from API 18. On older platforms both calls do nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      beginSectionV18(sectionName);
    }
  }

  /**
   * Must pair with a preceding beginSection on the same thread.
   */
  public static void endSection() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      endSectionV18();
    }
  }

  public static void beginSectionV18(String sectionName) {
    Trace.beginSection(sectionName);
  }

  public static void endSectionV18() {
    Trace.endSection();
  }

}
