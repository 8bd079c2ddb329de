/*
 * Callback for timestamped float readings plus a separate reset notification.
 */
package app.misc;

public interface CameraMotionListener
{
    void onCameraMotion(final long time, final float[] values);
    
    void onCameraMotionReset();
}
