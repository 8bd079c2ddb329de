/*
 * Tracks WebViews for an event pipeline: each view passed to trackWebView gets a TrackerSession, a
 * listener of its own and a layout listener, and the first session becomes the primary one. Page
 * loads, web messages and commands reported by a session reach the anonymous listener from
 * createListener. The listener filters them, builds JSONObject events and hands them to the
 * BaseEventDispatcher methods, where notify and send are routed through notifyEvent and sendEvent.
 * Script injection happens on tracking and again on each layout change, once autoInject is set and
 * the session reports ready. The static decoders build string constants from key tables under
 * their own locks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic T is the owner type that a subclass resolves for each WebView, and it is passed along
 * with every dispatched event.
 */
public abstract class WebViewTracker<T> extends BaseEventDispatcher implements View.OnLayoutChangeListener {

    /**
     * Weak keys let a WebView be garbage-collected without clearAll; its session then drops out of
     * the map with it.
     */
    public Map<WebView, TrackerSession> trackers = new WeakHashMap<>();
    /**
     * First session created since construction or the last clearAll; getCurrentTracker and
     * getCurrentWebView read from it, and it stays set when later views are tracked.
     */
    public TrackerSession primaryTracker;

    public String baseUrl;
    public boolean autoInject;
    public boolean debug;
    public boolean enabled;

    public List<String> prefixes;
    public ScriptInjector loader;

    /**
     * One listener per tracked view, in tracking order, kept so clearAll can detach each of them
     * from the sessions again.
     */
    public List<WebViewListener> listeners = new ArrayList<>();

    /**
     * Maps a tracked view to the owner object that goes with each event sent or forwarded for that
     * view.
     */
    public abstract T resolveOwner(WebView view);

    /**
     * Must run before any view is tracked or a layout change arrives, because refreshIfNeeded
     * dereferences loader and injectInto calls it; the injector gets the baseUrl argument, while
     * the baseUrl field is set only by setBaseUrl.
     */
    public final void init(String baseUrl, List<String> prefixes, boolean autoInject, boolean debug, boolean enabled) {
        this.autoInject = autoInject;
        this.debug = debug;
        this.loader = new ScriptInjector(baseUrl);
        this.enabled = enabled;
        this.prefixes = prefixes;
    }

 
    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
   
    @Override
    public final String getBaseUrl(Object owner) {
        return baseUrl;
    }

    /**
     * Returns null until a view is tracked, so getHandlerOf and the handler-based calls in the
     * listener may receive a null sink.
     */
    public final EventSink getCurrentTracker() {
        if (primaryTracker != null) {
            return primaryTracker.getSink();
        }
        return null;
    }

    public final WebView getCurrentWebView() {
        if (primaryTracker != null) {
            return primaryTracker.getWebView();
        }
        return null;
    }

    /**
     * Undoes trackWebView for every tracked view: removes the layout listener and detaches each
     * stored listener from each session, then forgets all listeners, sessions and the primary
     * session, so the next tracked view becomes primary.
     */
    public final void clearAll() {
        for (WebView wv : trackers.keySet()) {
            wv.removeOnLayoutChangeListener(this);
            TrackerSession sess = trackers.get(wv);
            for (WebViewListener wvl : listeners) {
                sess.removeListener(wvl);
            }
        }
        listeners.clear();
        primaryTracker = null;
        trackers.clear();
    }

    /**
     * Null and already tracked views are ignored, so calling this again for the same view adds no
     * second listener or session. The session goes into the map before refreshIfNeeded runs,
     * because that method looks the view up there. The layout listener is added last, so later
     * layout passes can retry injection.
     */
    public final void trackWebView(WebView view) {
        if (view == null) {
            return;
        }

        if (!trackers.containsKey(view)) {
            TrackerSession session = TrackerSession.create(view,
                    decodeString(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "").intern(), debug);
            if (primaryTracker == null) {
                primaryTracker = session;
            }

            trackers.put(view, session);

            WebViewListener aggregated = createListener();

            listeners.add(aggregated);

            session.addListener(aggregated);

            refreshIfNeeded(view);

            view.addOnLayoutChangeListener(this);

        }
    }

    /**
     * Precondition: the view must already be in trackers, because the session found there is
     * dereferenced; both callers check this first. Injection happens only when autoInject is on
     * and the session is ready, and a no-op call is harmless.
     */
    public final void refreshIfNeeded(WebView view) {
        final TrackerSession session = trackers.get(view);
        final boolean doInject = autoInject && session.isReady();
        if (doInject) {
            injectInto(view);
        }
    }

    public final void injectInto(WebView view) {
        loader.inject(view);
    }

    /**
     * A null list is ignored; null entries inside it are skipped by trackWebView.
     */
    public final void trackAll(List<WebView> views) {
        if (views != null) {
            for (WebView wv : views) {
                trackWebView(wv);
            }
        }
    }

    /**
     * The internal key is removed before the base dispatcher sees the data, so it never travels
     * with a notify event.
     */
    public final void notifyEvent(JSONObject data, WebView source, T owner) {
        data.remove(EventType.INTERNAL_KEY);
        super.dispatchNotify(data, source, owner);
    }

    /**
     * Sets the attached flag on the event, then passes it to the base send.
     */
    public final void sendEvent(JSONObject data, WebView source, T owner) {
        putAttachedState(data, source);
        super.dispatchSend(data, source, owner);
    }

    /**
     * A view counts as attached when it has a window token; a null source leaves data unchanged,
     * and a JSON failure is swallowed, so the event simply goes out without the flag.
     */
    public static void putAttachedState(JSONObject data, WebView source) {
        if (source != null) {
            try {
                data.put(EventType.ATTACHED, source.getWindowToken() != null);
            } catch (JSONException e) {
                // the attached state is optional
            }
        }
    }

    /**
     * Routes base-class notify calls through notifyEvent, so the internal key is also stripped for
     * them. notifyEvent calls super.dispatchNotify, which keeps the two from recursing into each
     * other.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void dispatchNotify(JSONObject data, Object source, Object owner) {
        notifyEvent(data, (WebView) source, (T) owner);
    }

    /**
     * Routes base-class send calls through sendEvent so the attached flag is added, and calls
     * super directly to avoid recursion.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void dispatchSend(JSONObject data, Object source, Object owner) {
        sendEvent(data, (WebView) source, (T) owner);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any Throwable is caught and reported without rethrowing, so a failed injection cannot
        // break the view's layout pass.
        try {
            if (view instanceof WebView) {
                WebView wv = (WebView) view;
                // Layout events for views that are no longer tracked are ignored here, which also
                // keeps the precondition of refreshIfNeeded.
                if (trackers.containsKey(wv)) {
                    refreshIfNeeded(wv);
                }
            }
        } catch (Throwable e) {
            ErrorHandler.report(
                    decodeString(null, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 128, null, "").intern(),
                    decodeString(null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, "").intern(),
                    e, false);
        }
    }

    /**
     * Returns a fresh listener each time; it reads the tracker's state when each callback runs, so
     * later changes to enabled or prefixes take effect at once.
     */
    public final WebViewListener createListener() {
        return new WebViewListener() {
            @Override
            public final void onPageRefresh(WebView view) {
                refreshWebView(WebViewTracker.this, view);
            }

            @Override
            public final void onLoad(WebView view, String url, boolean fromMessage) {
                // With a non-empty prefix list, only URLs that start with one of the prefixes are
                // reported, for example prefixes ["ad-"] report "ad-page" and drop "home"; with a
                // null or empty list every URL is reported; when disabled nothing is reported.
                if (isEnabled(WebViewTracker.this)) {
                    List p1 = getPrefixes(WebViewTracker.this);
                    if (p1 != null && !p1.isEmpty()) {
                        for (Object pref : p1) {
                            if (url.startsWith((String) pref)) {
                                reportLoad(view, url, fromMessage);
                                return;
                            }
                        }
                        return;
                    }
                    reportLoad(view, url, fromMessage);
                }
            }

            // Builds a load event with the URL, a fixed event name and the view's original URL,
            // and adds the from-message flag only when it is true. If a put fails, the error is
            // logged and the partly filled object is still forwarded with the current sink and the
            // view's owner.
            public final void reportLoad(WebView view, String url, boolean fromMessage) {
                JSONObject data = new JSONObject();
                try {
                    data.put(EventType.URL, url);
                    data.put(EventType.EVENT_NAME, decodeShortKeys(AndroidCharacter.getMirror('0') + 713341998,
                            (byte) (View.getDefaultSize(0, 0) + 80),
                            (short) (-1 - ImageFormat.getBitsPerPixel(0)),
                            ImageFormat.getBitsPerPixel(0) + 362337602,
                            -124 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
                    data.put(EventType.ORIGINAL_URL, view.getOriginalUrl());
                    if (fromMessage) {
                        data.put(EventType.FROM_MESSAGE, true);
                    }
                } catch (JSONException e) {
                    Logger.logMessage(
                            decodeCharKeys((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 13801),
                                    TextUtils.lastIndexOf("", '0', 0) + 37, View.resolveSize(0, 0) + 16).intern(),
                            new StringBuilder()
                                    .append(decodeShortKeys(713341996 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2),
                                            (short) View.combineMeasuredStates(0, 0),
                                            TextUtils.indexOf("", "", 0, 0) + 362337604,
                                            -125 - android.os.Process.getGidForName("")).intern())
                                    .append(e.getLocalizedMessage())
                                    .toString());
                }

                forwardEventWithHandler(data, view, getHandlerOf(WebViewTracker.this), resolveOwner(view));
            }

            @Override
            public final void onMessage(WebView view, String payload) {
                try {
                    JSONObject message = new JSONObject();
                    message.put(EventType.MESSAGE, payload);
                    message.put(EventType.TYPE, EventType.TYPE_WEB_MESSAGE);
                    JSONObject send = new JSONObject();
                    send.put(EventType.DATA, message);
                    sendEventFrom(send, view, this, resolveOwner(view));
                } catch (Exception e) {
                    ErrorHandler.report(
                            decodeCharKeys((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 13802),
                                    36 - Gravity.getAbsoluteGravity(0, 0), View.combineMeasuredStates(0, 0) + 16).intern(),
                            decodeCharKeys((char) TextUtils.getOffsetBefore("", 0), TextUtils.getCapsMode("", 0, 0) + 52,
                                    View.MeasureSpec.getSize(0) + 29).intern(),
                            e, false);
                }
            }

            @Override
            public final void onCommand(WebView view, String origin, String command) {
                // Splits at the first '?': "name?a?b" gives name "name" and params "a?b", and a
                // command without '?' gives the whole text as name and "" as params.
                int q = command.indexOf('?');
                String name = q < 0 ? command : command.substring(0, q);
                q = command.indexOf('?');
                String params = q < 0 ? "" : command.substring(q + 1);

                // Commands are compared with decoded constants. Matching names are handled by
                // refreshing the view, sending with the attached flag, sending through the current
                // sink, forwarding without the internal key, or reporting a script error. Names
                // that match none of them are ignored.
                if (name.equals(decodeCharKeys((char) Color.green(0), TextUtils.indexOf("", ""),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6).intern())) {
                    refreshWebView(WebViewTracker.this, view);
                } else if (name.equals(decodeShortKeys(TextUtils.indexOf("", "", 0) + 713342042,
                        (byte) (125 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        (short) (android.os.Process.myPid() >> 22), android.os.Process.getGidForName("") + 362337584,
                        -16777340 - Color.rgb(0, 0, 0)).intern())) {
                    JSONObject data = parseJsonPayloadOrEmpty(params);
                    sendEvent(data, view, resolveOwner(view));
                } else if (name.equals(decodeCharKeys((char) (11028 - TextUtils.indexOf("", "")), 6 - Color.green(0),
                        Long.compare(SystemClock.elapsedRealtime(), 0L) + 5).intern())) {
                    JSONObject data = parseJsonPayloadOrEmpty(params);
                    dispatchSendWithHandler(data, view, getHandlerOf(WebViewTracker.this), resolveOwner(view));
                } else if (name.equals(decodeShortKeys(713342042 - View.combineMeasuredStates(0, 0),
                        (byte) ((android.os.Process.myPid() >> 22) + 84),
                        (short) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        362337589 - (ViewConfiguration.getScrollBarSize() >> 8),
                        -124 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    JSONObject data = parseJsonPayloadOrEmpty(params);
                    data.remove(EventType.INTERNAL_KEY);
                    forwardEvent(data, view, resolveOwner(view));
                } else if (name.equals(decodeCharKeys((char) View.combineMeasuredStates(0, 0), 12 - View.MeasureSpec.getSize(0),
                        5 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    // Script-error command: the four fields are read with optString, so a field
                    // missing from the parsed object becomes an empty string and is still
                    // reported.
                    JSONObject data = parseJsonPayloadOrEmpty(params);
                    String first = data.optString(decodeCharKeys((char) (43004 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            Color.red(0) + 18,
                            6 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)).intern());
                    String second = data.optString(decodeCharKeys((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 12455),
                            25 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 6).intern());
                    String third = data.optString(decodeShortKeys(TextUtils.lastIndexOf("", '0', 0, 0) + 713342043,
                            (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 70),
                            (short) TextUtils.getOffsetAfter("", 0),
                            362337595 - Gravity.getAbsoluteGravity(0, 0),
                            -124 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
                    String fourth = data.optString(decodeCharKeys((char) (ViewConfiguration.getEdgeSlop() >> 16),
                            TextUtils.getOffsetAfter("", 0) + 30,
                            Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 7).intern());
                    ErrorHandler.reportScriptError(first, second, third, fourth);
                }
            }
        };
    }

    /**
     * Static accessors take a raw WebViewTracker so the anonymous listener can reach fields and
     * methods through WebViewTracker.this.
     */
    public static List getPrefixes(WebViewTracker tracker) {
        return tracker.prefixes;
    }

    public static boolean isEnabled(WebViewTracker tracker) {
        return tracker.enabled;
    }

    public static void refreshWebView(WebViewTracker tracker, WebView view) {
        tracker.refreshIfNeeded(view);
    }

    public static EventSink getHandlerOf(WebViewTracker tracker) {
        return tracker.getCurrentTracker();
    }

    /**
     * Accepts only a payload that starts with the expected prefix; it URL-decodes everything after
     * the first character and parses the result as a JSON object. A payload without the prefix,
     * empty decoded text, a null payload or any parse or decode exception all give a new empty
     * JSONObject, and exceptions are logged as well.
     */
    public static JSONObject parseJsonPayload(String payload) {
        try {
            if (payload.startsWith(decodeString(null, 128 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), null, "").intern())) {
                String prepared = URLDecoder.decode(payload.substring(1), decodeString(null, View.resolveSize(0, 0) + 127, null, "").intern());
                if (!TextUtils.isEmpty(prepared)) {
                    return new JSONObject(prepared);
                }
            }
        } catch (Exception e) {
            Logger.logError(decodeString(null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null, "").intern(),
                    decodeString(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(), e);
        }
        return new JSONObject();
    }

    /**
     * Plain pass-through to parseJsonPayload, which already falls back to an empty object.
     */
    public static JSONObject parseJsonPayloadOrEmpty(String payload) {
        return parseJsonPayload(payload);
    }

    /**
     * Decoder mode flags and shared table for decodeString; both flags start true, so the byte-key
     * branch is the one taken.
     */
    public static boolean compatibilityMode;
    public static boolean strictMode;
    public static int offset;
    public static char[] keyTable;

    static {
        compatibilityMode = true;
        strictMode = true;
        offset = 268;
        keyTable = new char[0];
    }

    // Decodes a string by looking its reversed key values up in the key table.
    public static String decodeString(int[] intKeys, int shift, String charKeys, String byteKeys) {
        try {
            byte[] bytes = byteKeys != null ? byteKeys.getBytes("") : null;
            char[] keyChars = charKeys != null ? charKeys.toCharArray() : null;

            synchronized (DecoderState.lock) {
                char[] cache = keyTable;
                int mask = offset;
                if (strictMode) {
                    char[] output = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int index = DecoderState.index;
                        output[index] = (char) (cache[bytes[DecoderState.length - 1 - index] + shift] - mask);
                        DecoderState.index = index + 1;
                    }
                    return new String(output);
                } else if (compatibilityMode) {
                    char[] output = new char[DecoderState.length = keyChars.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int index = DecoderState.index;
                        output[index] = (char) (cache[keyChars[DecoderState.length - 1 - index] - shift] - mask);
                        DecoderState.index = index + 1;
                    }
                    return new String(output);
                } else {
                    char[] output = new char[DecoderState.length = intKeys.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int index = DecoderState.index;
                        output[index] = (char) (cache[intKeys[DecoderState.length - 1 - index] - shift] - mask);
                        DecoderState.index = index + 1;
                    }
                    return new String(output);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so callers
            // see the original exception without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static char[] xorTable = {};
    private static long xorKey = 7695506589227738757L;

    // Decodes a string by xor-ing table entries with a position-dependent key.
    private static String decodeCharKeys(char key, int start, int length) {
        synchronized (XorDecoderState.lock) {
            char[] output = new char[length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= length) {
                    return new String(output);
                }
                // For i = 0 the xorKey term is zero, so the first character is just the table
                // entry xor key.
                output[index] = (char) (xorTable[start + index] ^ index * xorKey ^ key);
                index++;
                XorDecoderState.index = index;
            }
        }
    }

    private static short[] deltaShorts;
    private static byte[] deltaBytes = {};
    private static int deltaBase = -362337583;
    private static int lengthShift = 123;
    private static int firstCharShift = -713341927;

    // Decodes a string where each character is stored as a difference to the previous one.
    private static String decodeShortKeys(int firstChar, byte key, short shift, int tableOffset, int length) {
        String result;
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthBias = lengthShift;
            int count = length + lengthBias;
            boolean lengthInTable = count == -1;
            if (lengthInTable) {
                byte[] bytes = deltaBytes;
                // The byte table is used when present; otherwise the short table is read, so one
                // of the two must be non-null whenever a lookup happens.
                if (bytes != null) {
                    count = (byte) (bytes[deltaBase + tableOffset] + lengthBias);
                } else {
                    count = (short) (deltaShorts[deltaBase + tableOffset] + lengthBias);
                }
            }
            if (count > 0) {
                // Starts at the last delta of this string and walks down; when the length was read
                // from the table, the deltas begin one slot further on.
                DeltaDecoderState.position = tableOffset + count - 2 + deltaBase + (lengthInTable ? 1 : 0);
                DeltaDecoderState.key = key;
                builder.append(DeltaDecoderState.current = (char) (firstChar + firstCharShift));
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.index = 1;
                while (DeltaDecoderState.index < count) {
                    byte[] bytes = deltaBytes;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + shift) ^ DeltaDecoderState.key));
                    } else {
                        short value = deltaShorts[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + shift) ^ DeltaDecoderState.key));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Relies on unchecked generic casting: at run time the cast does nothing, so the original
     * Throwable is thrown as it is and the declared RuntimeException return value is never
     * produced.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
