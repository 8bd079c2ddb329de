/*
 * Queues and runs ad media URL requests. fetchRequest checks the id and target, then either runs
 * executeRequest at once when the shared SdkConfig is ready or parks it in pendingTasks until the
 * init listener registered in the constructor drains that list. executeRequest asks the
 * AppExecutor to fetch the URL, and ConnectionCallback hands the result to a RequestTask. That
 * task downloads the body, optionally decrypts it, caches it and reports it through ResultTask,
 * while RetryListener reruns executeRequest once the network comes back. Static helpers rebuild
 * string constants from key tables when each class loads.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RequestDispatcher {

    /**
     * Multiplied by each output position in decodeString, so the same source char yields different
     * output at different positions.
     */
    public static long $XOR_KEY;
    public static char[] cipherArray;
    /**
     * Computed once when the class loads and passed by parseResponse to UrlUtils.decryptAes
     * through getAppTag.
     */
    public static final String TAG;

    /**
     * Guarded by this dispatcher's monitor; filled by fetchRequest while config is not ready and
     * emptied by the init listener.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Holds the response cache keyed by the media URL, shared with RequestTask through
     * connection.dispatcher for lookup, fetch and cache.
     */
    public final AppExecutor httpClient;
    public EventCallback callback;
    public String baseUrl;

    static {

        // Must run before TAG is computed, because decodeString reads cipherArray and $XOR_KEY.
        initKeys();

        TAG = decodeString((char) (39748 - TextUtils.indexOf("", "", 0, 0)), (69 - MotionEvent.axisFromString("")), (byte) KeyEvent.getModifierMetaStateMask() + 43).intern();
    }

    public RequestDispatcher(final Context context, EventCallback callback, String initialBaseUrl) {


        httpClient = new AppExecutor(context, decodeString((char) (-1 - TextUtils.indexOf("", '0')), (24 - TextUtils.indexOf("", "")), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decodeString((char) (16715 + Color.alpha(0)), ((Process.getThreadPriority(0) + 20 >> 6) + 17), ((ViewConfiguration.getLongPressTimeout() >> 16) + 24)).intern());
        this.callback = callback;
        this.baseUrl = initialBaseUrl;
        final RequestDispatcher self = this;

        // Runs the requests that were queued before the SDK was ready
        SdkConfig.getInstance().addAction(new SdkInitListener() {
            @Override
            public void onInitialized() {
                List<Runnable> tasksCopy;

                // Snapshot and clear happen under the same monitor fetchRequest uses to enqueue,
                // so no task can be added between them and lost; tasks then run outside the lock
                // in queue order.
                synchronized (RequestDispatcher.this) {
                    tasksCopy = new ArrayList<>(self.pendingTasks);
                    self.pendingTasks.clear();
                }


                for (Runnable task : tasksCopy) {
                    task.run();
                }
            }
        });
    }

    /**
     * Output char i is cipherArray[offset + i] XOR the low 16 bits of i * $XOR_KEY XOR mask, for i
     * from 0 to length - 1. For example, length 2 and offset 5 reads cipherArray[5] and
     * cipherArray[6]. It needs offset + length <= cipherArray.length. The shared
     * ConcatState.cursor is only safe because the whole loop holds ConcatState.lock.
     */
    public static String decodeString(char mask, int length, int offset) {
        synchronized (ConcatState.lock) {
            char[] chars = new char[length];
            ConcatState.cursor = 0;
            while (true) {
                int index = ConcatState.cursor;
                if (index < length) {
                    chars[index] = (char) ((int) (cipherArray[offset + index] ^ ((long) index * $XOR_KEY) ^ mask));
                    ConcatState.cursor = index + 1;
                } else {
                    return new String(chars);
                }
            }
        }
    }

    public static void initKeys() {
        cipherArray = new char[]{};
        $XOR_KEY = -8436212420192987281L;
    }

    public static String getAppTag() {

        return TAG;
    }

    /**
     * Synchronized on the dispatcher, the same monitor that guards pendingTasks.
     */
    public synchronized String getBaseUrl() {

        return baseUrl;
    }

    /**
     * Primary and secondary variants differ only in the AdMediaInfo subtype built here; both go
     * through fetchRequest.
     */
    public String requestPrimary(String id, String target, AdUrlCallback callback) {

        return fetchRequest(new AdMediaInfo.Primary(id, target), callback);
    }

    public String requestSecondary(String id, String target, AdUrlCallback callback) {

        return fetchRequest(new AdMediaInfo.Secondary(id, target), callback);
    }

    /**
     * Returns null when id or target is null or empty, before anything is queued. Otherwise the
     * return value is whatever httpClient.lookup holds for the URL at call time. The request
     * started here delivers its own result later through callback.
     */
    public String fetchRequest(final AdMediaInfo adMediaInfo, final AdUrlCallback callback) {

        if (TextUtils.isEmpty(adMediaInfo.getId()) || TextUtils.isEmpty(adMediaInfo.getTarget())) {

            return null;
        }

        final String url = adMediaInfo.getUrl();

        boolean configReady;

        // The readiness check and the enqueue share one critical section, so the init listener
        // cannot drain the list between them and miss this task.
        synchronized (RequestDispatcher.this) {
            configReady = SdkConfig.getInstance().isReady();
            if (!configReady) {
                pendingTasks.add(new BaseTask2() {
                    @Override
                    public void execute() {

                        executeRequest(adMediaInfo, callback);
                    }
                });
            }

        }

        // Runs outside the lock so network setup does not block other callers of fetchRequest.
        if (configReady) {
            executeRequest(adMediaInfo, callback);
        }


        return httpClient.lookup(url);
    }

    /**
     * The fetched address is base URL plus a decoded separator plus the media id, while the cache
     * key is request.getUrl(). The response is therefore stored under the same key that
     * fetchRequest later looks up.
     */
    public void executeRequest(final AdMediaInfo request, final AdUrlCallback listener) {

        String type = request.getMediaId();
        final String fullUrl = getBaseUrl() + decodeString((char) TextUtils.getCapsMode("", 0, 0), ExpandableListView.getPackedPositionType(0L) + 1, 41 - (Process.myPid() >> 22)).intern() + type;

        final String cacheKey = request.getUrl();

        httpClient.fetch(cacheKey, SdkConfig.getInstance().getConfigValue(), new ConnectionCallback(this, fullUrl, request, cacheKey, listener));
    }

    /**
     * Carries the request context from executeRequest to the asynchronous fetch result.
     */
    public static final class ConnectionCallback implements AppExecutor.BooleanCallback {

        public final RequestDispatcher dispatcher;

        public String fullUrl;

        public AdMediaInfo request;

        public String cacheKey;

        public AdUrlCallback listener;

        public ConnectionCallback(RequestDispatcher dispatcher, String fullUrl, AdMediaInfo request, String cacheKey, AdUrlCallback listener) {
            this.dispatcher = dispatcher;
            this.fullUrl = fullUrl;
            this.request = request;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        @Override
        public void onResult(boolean result) {

            // When the SDK is disabled or the fetch result is false, the request is dropped and
            // the listener is never called.
            if (!SdkConfig.getInstance().isEnabled()) {

                return;
            }

            if (!result) {

                return;
            }

            // Argument order must match the casts in RequestTask.doInBackground: URL, request,
            // cache key, listener.
            UrlUtils.executeTask(new RequestTask(this), fullUrl, request, cacheKey, listener);
        }
    }

    public static final class RequestTask extends AsyncTask<Object, Object, Object> {


        public static char[] $XOR_NONCE;
        public static char $XOR_MASK;
        public static int $XOR_SHIFT;
        public static long $XOR_EXTRA;
        public final ConnectionCallback connection;

        static {

            initKeys();
        }

        public RequestTask(ConnectionCallback connection) {

            this.connection = connection;
        }

        /**
         * params holds offset, length, delta and opCode. length chars are copied from $XOR_NONCE
         * at offset. If input is given, each char becomes 2 * char + bit - previous output, where
         * bit is 1 when the input byte is 1. For example, chars {3, 5} with bytes {1, 0} give 7,
         * then 10 - 7 = 3. Next the chars are rotated left by opCode, optionally reversed, then
         * reduced by delta.
         */
        public static String unscramble(String input, boolean flag, int[] params) {

            byte[] data = null;
            if (input != null) {
                try {
                    data = input.getBytes("");
                }
                catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }
            synchronized (ByteDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int opCode = params[3];
                char[] key = $XOR_NONCE;
                char[] result = new char[length];
                System.arraycopy(key, offset, result, 0, length);

                // Apply differential transformation
                if (data != null) {
                    char[] diff = new char[length];
                    ByteDecodeState.index = 0;
                    char previous = '\0';

                    while (ByteDecodeState.index < length) {
                        if (data[ByteDecodeState.index] == 1) {
                            diff[ByteDecodeState.index] = (char) (((result[ByteDecodeState.index] << 1) + 1) - previous);
                        } else {
                            diff[ByteDecodeState.index] = (char) ((result[ByteDecodeState.index] << 1) - previous);
                        }
                        previous = diff[ByteDecodeState.index];
                        ByteDecodeState.index++;
                    }

                    result = diff;
                }

                // Apply cyclic transformation
                if (opCode > 0) {
                    char[] cyclic = new char[length];
                    System.arraycopy(result, 0, cyclic, 0, length);
                    // Rotating left by opCode: length 4 and opCode 1 turn abcd into bcda.
                    int remaining = length - opCode;
                    System.arraycopy(cyclic, 0, result, remaining, opCode);
                    System.arraycopy(cyclic, opCode, result, 0, remaining);
                }

                // Apply order reversal if requested
                if (flag) {
                    char[] reversed = new char[length];
                    ByteDecodeState.index = 0;

                    while (ByteDecodeState.index < length) {
                        reversed[ByteDecodeState.index] = result[length - ByteDecodeState.index - 1];
                        ByteDecodeState.index++;
                    }

                    result = reversed;
                }

                // Apply positive offset adjustment
                if (delta > 0) {
                    ByteDecodeState.index = 0;

                    while (ByteDecodeState.index < length) {
                        result[ByteDecodeState.index] = (char) (result[ByteDecodeState.index] - params[2]);
                        ByteDecodeState.index++;
                    }
                }

                return new String(result);
            }
        }

        /**
         * A body whose named field is empty is returned unchanged. Otherwise the field is
         * AES-decrypted with TAG and two further fields as key and IV. A body that is not JSON
         * throws its JSONException unchecked, which processRequest's catch block handles.
         */
        public static String parseResponse(String body) {

            try {
                JSONObject json = new JSONObject(body);
                String encryptedData = json.optString(decryptString("", "", (char) (58856 - KeyEvent.getDeadChar(0, 0)), (TextUtils.lastIndexOf("", '0', 0, 0) - 781991626), "").intern());

                if (!TextUtils.isEmpty(encryptedData)) {
                    String keyHex = json.optString(decryptString("", "", (char) (18835 + View.MeasureSpec.getMode(0)), (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern());

                    String ivHex = json.optString(unscramble("", true, new int[]{}).intern());

                    return UrlUtils.decryptAes(encryptedData, getAppTag(), keyHex, ivHex);
                }

                return body;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Works on clones of key and seed, which must be non-null and at least four chars. The
         * first key char is XORed with nonce and seed[2] is raised by step. Step i reads key[i %
         * 4] and seed[(i + 2) % 4], then writes seed and key at (i + 3) % 4. For i = 0 that reads
         * key[0] and seed[2] and writes seed[3] and key[3]. Each plain char is the cipher char XOR
         * the new key char XOR the static constants.
         */
        public static String decryptString(String keyHex, String seedHex, char nonce, int step, String ciphertext) {

            char[] cipherChars = ciphertext == null ? null : ciphertext.toCharArray();
            char[] seedChars = seedHex == null ? null : seedHex.toCharArray();
            char[] keyChars = keyHex == null ? null : keyHex.toCharArray();

            synchronized (DecryptState.lock) {

                char[] key = keyChars.clone();
                char[] seed = seedChars.clone();

                key[0] = (char) (nonce ^ key[0]);
                seed[2] += (char) step;

                int length = cipherChars.length;
                char[] plainText = new char[length];
                DecryptState.index = 0;
                while (DecryptState.index < length) {

                    int index = DecryptState.index;
                    int mixIndex = (index + 2) % 4;
                    int targetIndex = (index + 3) % 4;

                    char next = DecryptState.last = (char) ((key[index % 4] * 32718 + seed[mixIndex]) % 65535);

                    // Must read the old key[targetIndex] before the next line overwrites it with
                    // next.
                    seed[targetIndex] = (char) ((key[targetIndex] * 32718 + seed[mixIndex]) / 65535);

                    key[targetIndex] = next;
                    plainText[index] = (char) (cipherChars[index] ^ key[targetIndex] ^ $XOR_EXTRA ^ $XOR_SHIFT ^ $XOR_MASK);
                    DecryptState.index = index + 1;
                }

                return new String(plainText);
            }
        }

        public static void initKeys() {

            $XOR_NONCE = new char[]{};
            $XOR_EXTRA = 3646375714582818432L;
            $XOR_SHIFT = 0;
            $XOR_MASK = '\0';
        }

        /**
         * Each call registers a new RetryListener, which removes itself after one notification.
         */
        public void waitForNetwork(final AdMediaInfo request, final AdUrlCallback listener) {

            connection.dispatcher.callback.getNetwork().register(new RetryListener(this, request, listener));
        }

        /**
         * Only a 200 response with a non-empty body that encodes in the named charset is cached
         * and delivered. A lost connection at any failure point defers to waitForNetwork instead
         * of reporting an error.
         */
        public void processRequest(final String fullUrl, final AdMediaInfo request, final String cacheKey, final AdUrlCallback listener) {

            if (!connection.dispatcher.callback.getNetwork().isConnected()) {

                waitForNetwork(request, listener);

                return;
            }

            try {
                HttpResponse response = HttpUtils.open(fullUrl);
                if (response != null && response.getStatusLine().getCode() == 200) {
                    String json = HttpUtils.readBody(response);
                    json = parseResponse(json);

                    // A body that fails the charset check is reported and neither cached nor
                    // delivered.
                    CharsetEncoder encoder = Charset.forName(decryptString("", "", (char) (-1 - Process.getGidForName("")), KeyEvent.keyCodeFromString(""), "").intern()).newEncoder();
                    if (!encoder.canEncode(json)) {
                        ErrorHandler.report(unscramble("", true, new int[]{}).intern(), unscramble("", true, new int[]{}).intern() + fullUrl + decryptString("", "", (char) (ViewConfiguration.getFadingEdgeLength() >> 16), (1157385706 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern(), null, false);

                        return;
                    }

                    // An empty body ends the request silently: nothing is cached and the listener
                    // is not called.
                    if (!TextUtils.isEmpty(json)) {
                        connection.dispatcher.httpClient.cache(cacheKey, json);

                        // The listener is called through TaskExecutor rather than directly from
                        // this background thread.
                        TaskExecutor.execute(new ResultTask(listener, cacheKey, json));
                    }

                    return;
                }

                if (!connection.dispatcher.callback.getNetwork().isConnected()) {

                    waitForNetwork(request, listener);

                    return;
                }

                // Only 403 or 404 on a URL containing the decoded marker triggers a retry.
                // prepare() runs first, then fetchRequest goes through the readiness queue again.
                // Any other status is dropped without a callback.
                if ((response.getStatusLine().getCode() == 403 || response.getStatusLine().getCode() == 404) && fullUrl.contains(decryptString("", "", (char) (27479 - (Process.myTid() >> 22)), TextUtils.getOffsetAfter("", 0), "").intern())) {

                    request.prepare();
                    connection.dispatcher.fetchRequest(request, listener);
                }
            } catch (Exception e) {

                // Any exception, including one from parseResponse, is treated as a connectivity
                // wait when offline and reported otherwise.
                if (!connection.dispatcher.callback.getNetwork().isConnected()) {

                    waitForNetwork(request, listener);

                    return;
                }

                ErrorHandler.report(unscramble("", true, new int[]{}).intern(), unscramble("", false, new int[]{}).intern() + fullUrl, e, false);
            }
        }

        /**
         * The params arrive in the order ConnectionCallback passed them. Any exception that
         * escapes processRequest is reported here, and the task always returns null.
         */
        @Override
        public Object doInBackground(Object... params) {

            try {
                processRequest((String) params[0], (AdMediaInfo) params[1], (String) params[2], (AdUrlCallback) params[3]);

                return null;
            } catch (Exception exception) {
                ErrorHandler.report(unscramble("", true, new int[]{}).intern(), decryptString("", "", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), ((ViewConfiguration.getJumpTapTimeout() >> 16) + 956262468), "").intern(), exception, false);
            }
            return null;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // At call sites T is inferred as RuntimeException, so checked exceptions pass through
            // without a throws clause. The return type lets callers write throw
            // rethrowUnchecked(...) so the compiler sees the branch end.
            throw (T) thrown;
        }
    }

    /**
     * The key argument is accepted but not stored; only the listener and payload are used.
     */
    public static final class ResultTask extends BaseTask2 {

        public AdUrlCallback listener;
        public String payload;

        public ResultTask(AdUrlCallback listener, String key, String payload) {
            this.listener = listener;
            this.payload = payload;
        }

        @Override
        public void execute() {

            listener.onResult(payload);
        }
    }

    public static final class RetryListener implements NetworkListener {

        public RequestTask owner;

        public AdMediaInfo request;

        public AdUrlCallback listener;

        public RetryListener(RequestTask owner, AdMediaInfo request, AdUrlCallback listener) {
            this.owner = owner;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onNetworkReady() {

            // Unregistering first means one connectivity event triggers one retry. executeRequest
            // then starts again from the fetch, skipping the readiness queue.
            owner.connection.dispatcher.callback.getNetwork().unregister(this);
            owner.connection.dispatcher.executeRequest(request, listener);
        }
    }
}
