/*
 * Callbacks for an ad's impression, click and failure to show.
 */
package app.misc;

public interface AdListener2 extends BaseAdListener {
    void onAdImpression();

    void onAdFailedToShow(int errorCode, String message);

    void onAdClicked();
}
