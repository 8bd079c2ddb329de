/*
 * Keeps three keyed caches of subscriptions, reports and items, each built from JSON descriptions.
 * Each put method derives a string key from the JSON through buildKey and concatFields. It then
 * either creates a new entry or updates the one already stored under that key, and attaches the
 * given subscriber, payload, handler or listener to it. Each clear method snapshots the map's
 * values, empties the map, then destroys every snapshotted entry. All these changes run inside
 * tasks posted to TaskRunner, and most methods also advance two static int counters shared across
 * the class.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CacheManager
{   public static int lastState;
	public static int stateIndex = 1;
	/**
	 * Keyed by the string buildKey returns, so two JSON objects that produce the same
	 * concatenation share one entry.
	 */
	public Map<String, SubscriptionEntry> subscriptionEntries;
	public Map<String, ReportEntry> reportEntries;
	public Map<String, ItemEntry> itemEntries;
	/**
	 * Key words for decode: keyC and keyD are mixed into block[1], and keyA and keyB into
	 * block[0].
	 */
	public static char keyA = '\u12be';
	public static char keyB = '\ub521';
	public static char keyC = '\u4aed';
	public static char keyD = '\ufcc5';

	/**
	 * The caches are plain HashMaps with no locking of their own.
	 */
	public CacheManager()
	{
		this.subscriptionEntries = new HashMap<>();
		this.reportEntries = new HashMap<>();
		this.itemEntries = new HashMap<>();
	}

	/**
	 * Returns the live subscription map rather than a copy, so changes made by the caller act on
	 * the cache itself.
	 */
	public static Map getSubscriptions(CacheManager manager) {
		int next = lastState + 73;
		stateIndex = next % 128;
		int parity = next % 2 == 0 ? 5 : 95;
		Map<String, SubscriptionEntry> entries = manager.subscriptionEntries;
		if (parity == 5) {
			int trap = 14 / 0;
		}
		return entries;
	}

    // Decodes two chars at a time with 16 block-cipher rounds keyed by keyA..keyD.
    public static String decode(String encoded, int length) {
        // The input must be non-null and of even length, because each step reads a pair of chars.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // DecodeState.index is a static cursor shared by all callers, so the whole decode runs
        // under DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[source.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (DecodeState.index < source.length) {
                int position = DecodeState.index;
                block[0] = source[position];
                block[1] = source[position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; within a
                // round, block[1] is undone before block[0].
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // + binds tighter than ^, so this is (b0 + sum) ^ ((b0 << 4) + keyC) ^ ((b0
                    // >>> 5) + keyD); the compound -= narrows back to char, so the result wraps
                    // modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyC ^ (block[0] >>> 5) + keyD;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                int target = DecodeState.index;
                decoded[target] = block[0];
                decoded[target + 1] = block[1];
                DecodeState.index = target + 2;
            }
            // Only the first length chars are kept, which drops the padding of an even-length
            // input; a length above the input size throws.
            return new String(decoded, 0, length);
        }
    }

	/**
	 * Gets the cache key from concatFields and advances the shared counters on the way.
	 */
	public static String buildKey(JSONObject paramJSONObject) {
		int i = stateIndex + 79;
		lastState = i % 128;
		int parity = i % 2 != 0 ? 43 : 45;
		String cacheKey = concatFields(paramJSONObject);
		if (parity == 43) {
			int trap = 76 / 0;
		}
		i = stateIndex + 123;
		lastState = i % 128;
		if (i % 2 == 0) {
			return cacheKey;
		}
		throw null;
	}

	/**
	 * Appends optString values of four fields, which org.json gives as an empty string when a
	 * field is missing, with one decoded separator after the first. Each length argument comes
	 * from an Android call with a fixed result: makeMeasureSpec(0, 0) is 0, giving 14, and
	 * lastIndexOf on an empty text is -1, giving 14.
	 */
	public static String concatFields(JSONObject jsonObject) {
		String key = new StringBuilder()
				.append(jsonObject.optString(decode("",
						14 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()))
				.append(decode("", -android.os.Process.getGidForName("")).intern())
				.append(jsonObject.optString(decode("",
						TextUtils.lastIndexOf("", '0', 0) + 15).intern()))
				.append(jsonObject.optString(decode("",
						13 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()))
				.append(jsonObject.optString(decode("",
						15 - View.MeasureSpec.getSize(0)).intern())).toString();
		int i = lastState + 29;
		stateIndex = i % 128;
		int parity = i % 2;
		return key;
	}

	/**
	 * Returns the live report map, not a copy.
	 */
	public static Map getReports(CacheManager manager) {
		int current = stateIndex;
		int next = current + 3;
		lastState = next % 128;
		int parity = next % 2;
		Map<String, ReportEntry> entries = manager.reportEntries;
		int after = current + 7;
		lastState = after % 128;
		if (after % 2 == 0) {
			return entries;
		}
		int trap = 28 / 0;
		return entries;
	}

	/**
	 * Returns the live item map, not a copy.
	 */
	public static Map getItems(CacheManager manager) {
		int next = lastState + 87;
		int nextState = next % 128;
		stateIndex = nextState;
		int parity = next % 2 == 0 ? 1 : 0;
		Map<String, ItemEntry> entries = manager.itemEntries;
		if (parity == 1) {
			int trap = 81 / 0;
		}
		nextState += 41;
		lastState = nextState % 128;
		if (nextState % 2 == 0) {
			return entries;
		}
		int trap = 53 / 0;
		return entries;
	}

	/**
	 * Each clear method uses the same order: copy the values, clear the map, then destroy the
	 * copied entries.
	 */
	public final void clearSubscriptions() {
		TaskRunner.post(new BaseTask2() {
			@Override
			public final void execute() {
				// values() is a view backed by the map, so this ArrayList copy is what keeps the
				// entries reachable after clear() empties the map.
				List<SubscriptionEntry> entries = new ArrayList<SubscriptionEntry>(getSubscriptions(CacheManager.this).values());
				getSubscriptions(CacheManager.this).clear();
				for (SubscriptionEntry entry : entries) {
					entry.destroy();
				}
			}
		});
		int i = stateIndex + 33;
		lastState = i % 128;
		int parity = i % 2;
	}

	public final void clearReports() {
		TaskRunner.post(new BaseTask2() {
			@Override
			public final void execute() {
				List<ReportEntry> entries = new ArrayList<ReportEntry>(getReports(CacheManager.this).values());
				getReports(CacheManager.this).clear();
				for (ReportEntry entry : entries) {
					entry.destroy();
				}
			}
		});
		int i = lastState + 125;
		stateIndex = i % 128;
		if (i % 2 != 0) {
			return;
		}
		throw null;
	}

	/**
	 * Same as putFilteredItem with a null ViewFilter, which is passed on to ItemEntry on both the
	 * create and the update path.
	 */
	public final void putItem(JSONObject paramJSONObject, ItemListener paramAdViewListener) {
		int i = lastState + 63;
		stateIndex = i % 128;
		int parity = i % 2;
		putFilteredItem(paramJSONObject, paramAdViewListener, null);
		i = stateIndex + 23;
		lastState = i % 128;
		if (i % 2 == 0) {
			return;
		}
		throw null;
	}

	/**
	 * The key is derived and the map changed inside the posted task's execute, so the JSON is read
	 * when the task runs.
	 */
	public final void putSubscription(final JSONObject paramJSONObject, final Subscriber paramIECOMetric, final Payload paramIECProduct) {
		TaskRunner.post(new BaseTask2() {
			@Override
			public final void execute() throws UnsupportedEncodingException {
				String key = buildKey(paramJSONObject);
				SubscriptionEntry entry = (SubscriptionEntry) getSubscriptions(CacheManager.this).get(key);
				// A new key stores a fresh entry; an existing key keeps its entry object and
				// refreshes it, so later calls keep adding subscribers and payloads to that same
				// object.
				if (entry == null) {
					entry = new SubscriptionEntry(paramJSONObject);
					getSubscriptions(CacheManager.this).put(key, entry);
				} else {
					entry.update(paramJSONObject);
				}
				entry.addSubscriber(paramIECOMetric);
				entry.addPayload(paramIECProduct);
			}
		});
		int i = stateIndex + 89;
		lastState = i % 128;
		if (i % 2 == 0) {
			return;
		}
		int trap = 85 / 0;
	}

	public final void putReport(final JSONObject paramJSONObject, final ReportHandler paramRegisteredAd) {
		TaskRunner.post(new BaseTask2() {
			@Override
			public final void execute() {
				String key = buildKey(paramJSONObject);
				ReportEntry entry = (ReportEntry) getReports(CacheManager.this).get(key);
				// Create on a new key or update on a known one, then attach the handler to that
				// entry.
				if (entry == null) {
					entry = new ReportEntry(paramJSONObject);
					getReports(CacheManager.this).put(key, entry);
				} else {
					entry.update(paramJSONObject);
				}
				entry.addHandler(paramRegisteredAd);
			}
		});
		int i = stateIndex + 105;
		lastState = i % 128;
		int parity = i % 2;
	}

	public final void putFilteredItem(final JSONObject paramJSONObject, final ItemListener paramAdViewListener, final ViewFilter paramIECViewability) {
		TaskRunner.post(new BaseTask2() {
			@Override
			public final void execute() {
				String key = buildKey(paramJSONObject);
				ItemEntry entry = (ItemEntry) getItems(CacheManager.this).get(key);
				// The ViewFilter goes to the constructor for a new key and to update for an
				// existing one.
				if (entry == null) {
					entry = new ItemEntry(paramJSONObject, paramIECViewability);
					getItems(CacheManager.this).put(key, entry);
				} else {
					entry.update(paramJSONObject, paramIECViewability);
				}
				entry.addListener(paramAdViewListener);
			}
		});
		int i = stateIndex + 9;
		lastState = i % 128;
		int parity = i % 2;
	}

	public final void clearItems() {
		TaskRunner.post(new BaseTask2() {
			@Override
			public final void execute() {
				List<ItemEntry> entries = new ArrayList<ItemEntry>(getItems(CacheManager.this).values());
				getItems(CacheManager.this).clear();
				for (ItemEntry entry : entries) {
					entry.destroy();
				}
			}
		});
		int i = stateIndex + 99;
		lastState = i % 128;
		int parity = i % 2;
	}
}
