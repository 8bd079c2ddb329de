package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers that create and register view, media player, broadcast and
 * web view listeners which forward their events to a {@link ViewInvoker}.
 */
public final class WebViewBridge extends ArgumentReader {

    public static List mergeArgs(List list, Object[] os) {
        slotCounter = (slotIndex + 79) % 128;
        if (slotCounter % 2 != 0) {
            List<Object> merged = combineArgs(list, os);
            slotCounter = (slotIndex + 3) % 128;
            return merged;
        }
        combineArgs(list, os);
        throw null;
    }

    public static String decryptText(String str, int length) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] output = new char[input.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (DecodeState.index < input.length) {
                block[0] = input[DecodeState.index];
                block[1] = input[DecodeState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyOne) ^ ((block[0] >>> 5) + keyThree);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyFour) ^ ((block[1] >>> 5) + keyTwo);
                    sum -= 40503;
                }
                output[DecodeState.index] = block[0];
                output[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    public static boolean useSecondCipher = true;
    public static int tableOffset = 201;
    public static char[] cipherTable = {};
    // Call counters stepped on every call; some parity branches deliberately throw.
    public static int slotIndex = 0;
    public static int slotCounter = 1;
    public static boolean useFirstCipher = true;
    public static char keyFour = (char) 2053;
    public static char keyThree = (char) 14981;
    public static char keyOne = '\u7160';
    public static char keyTwo = '\uae52';


    public static String decryptChars(int[] codes, int offset, String str, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            synchronized (CipherState.lock) {
                char[] buf;
                char[] table = cipherTable;
                int shift = tableOffset;
                if (useSecondCipher) {
                    buf = new char[CipherState.length = bytes.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        buf[CipherState.index] = (char) ((table[offset + bytes[(CipherState.length - 1) - CipherState.index]]) - shift);
                        CipherState.index++;
                    }
                    return new String(buf);
                } else if (useFirstCipher) {
                    buf = new char[CipherState.length = chars.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        buf[CipherState.index] = (char) ((table[chars[(CipherState.length - 1) - CipherState.index] - offset]) - shift);
                        CipherState.index++;
                    }
                    return new String(buf);
                } else {
                    buf = new char[CipherState.length = codes.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        buf[CipherState.index] = (char) ((table[codes[(CipherState.length - 1) - CipherState.index] - offset]) - shift);
                        CipherState.index++;
                    }
                    return new String(buf);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static List<Object> combineArgs(List<Object> list, Object... values) {
        List combined = new ArrayList(Arrays.asList(values));
        if (list != null) {
            slotCounter = (slotIndex + 77) % 128;
            combined.addAll(list);
            slotCounter = (slotIndex + 17) % 128;
        }
        return combined;
    }


    public static boolean hasBooleanArg(List<Object> list, int index) {
        if (list.size() > index) {
            slotIndex = (slotCounter + 107) % 128;
            if (ArgumentReader.getArg(list, index, Boolean.class).booleanValue()) {
                slotCounter = (slotIndex + 87) % 128;
                return true;
            }
        }
        slotIndex = (slotCounter + 5) % 128;
        if (slotIndex % 2 == 0) {
            return false;
        }
        throw null;
    }

    public static View.OnTouchListener getTouchListener(EvalOptions importEvaluator, List<Object> list) {
        slotIndex = (slotCounter + 15) % 128;
        View view = getArg(list, 0, View.class);
        View.OnTouchListener touchListener = importEvaluator.getRegistry().touchListenerOf(view);
        slotIndex = (slotCounter + 21) % 128;
        if (slotIndex % 2 != 0) {
            int quotient = 79 / 0;
        }
        return touchListener;
    }

    public static Object removeCommand(EvalOptions importEvaluator, List<Object> list) {
        slotIndex = (slotCounter + 83) % 128;
        importEvaluator.getRegistry().removeFrame(getArg(list, 0, FrameListener.class));
        slotCounter = (slotIndex + 69) % 128;
        return null;
    }

    public static View.OnClickListener getClickListener(EvalOptions importEvaluator, List<Object> list) {
        slotIndex = (slotCounter + 17) % 128;
        View view = getArg(list, 0, View.class);
        View.OnClickListener clickListener = importEvaluator.getRegistry().clickListenerOf(view);
        slotIndex = (slotCounter + 119) % 128;
        if (!((slotIndex % 2 != 0 ? '?' : 1) != '?')) {
            throw null;
        }
        return clickListener;
    }

    public static Object unregisterCommand(EvalOptions importEvaluator, List<Object> list) {
        slotCounter = (slotIndex + 105) % 128;
        importEvaluator.getRegistry().unregisterFrame(getArg(list, 0, FrameListener.class));
        slotIndex = (slotCounter + 43) % 128;
        if (slotIndex % 2 != 0) {
            int quotient = 3 / 0;
        }
        return null;
    }


    public static Object invokeSecondary(List<Object> list) {
        slotIndex = (slotCounter + 49) % 128;
        getArg(list, (slotIndex % 2 != 0 ? ';' : 11) != ';' ? 0 : 1, TrackerSession.class).start();
        return null;
    }

    public static boolean isCallResult(List<Object> list) {
        slotIndex = (slotCounter + 29) % 128;
        return ReflectionHelper.isTrue(ArgumentReader.getArg(list, 0, Object.class));
    }

    public static Object invokeNoArg(List<Object> list) {
        slotCounter = (slotIndex + 81) % 128;
        getArg(list, 0, TrackerSession.class).close();
        slotCounter = (slotIndex + 43) % 128;
        if (!((slotCounter % 2 == 0 ? '2' : 'G') != 'G')) {
            return null;
        }
        throw null;
    }

    public final Object createGestureListener(EvalOptions importEvaluator, List<Object> list, Callback callback) {
        TapGestureListener gestureListener;
        try {
            ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            List extraArgs = ArgumentReader.sublistFrom(list, 1);
            boolean direct = hasBooleanArg(list, 2);
            gestureListener = new TapGestureListener(this, extraArgs, direct, invoker, callback, importEvaluator);
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptText("", 33 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), e);
            return null;
        }
        slotCounter = (slotIndex + 37) % 128;
        if (slotCounter % 2 != 0) {
            return gestureListener;
        }
        throw null;
    }

    public final Object createReflectionCall(EvalOptions importEvaluator, List<Object> list) {
        slotIndex = (slotCounter + 63) % 128;
        boolean flag = false;
        Class cls = ArgumentReader.getArg(list, 0, Class.class);
        Object arg = ArgumentReader.getArg(list, 1, Object.class);
        if (list.size() > 2) {
            flag = ArgumentReader.getArg(list, 2, Boolean.class).booleanValue();
        }
        String simpleName;
        if (list.size() > 3) {
            slotIndex = (slotCounter + 97) % 128;
            simpleName = ArgumentReader.getArg(list, 3, String.class);
            slotCounter = (slotIndex + 51) % 128;
        } else {
            simpleName = cls.getSimpleName();
        }
        return ReflectionHelper.invokeMethod(cls, arg, new ReflectionCallback(this, simpleName, flag, importEvaluator));
    }

    public final Object setPrepareListener(EvalOptions importEvaluator, List<Object> list) {
        slotIndex = (slotCounter + 29) % 128;
        MediaPlayer mediaPlayer = getArg(list, 0, MediaPlayer.class);
        SeekCompleteListenerWrapper.SeekCompleteCallback seekCompleteCallback = getArg(list, 1, SeekCompleteListenerWrapper.SeekCompleteCallback.class);
        if (!hasBooleanArg(list, 2)) {
            importEvaluator.getRegistry().setSeekCompleteCallback(mediaPlayer, new ForwardingPrepareListener(importEvaluator, seekCompleteCallback));
            slotIndex = (slotCounter + 57) % 128;
        } else {
            importEvaluator.getRegistry().setSeekCompleteCallback(mediaPlayer, seekCompleteCallback);
        }
        slotCounter = (slotIndex + 9) % 128;
        if (slotCounter % 2 != 0) {
            return null;
        }
        throw null;
    }

    public final Object createAttachListener(EvalOptions importEvaluator, List<Object> list, Callback callback) {
        AttachStateListener attachStateListener;
        try {
            ViewInvoker attachInvoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            ViewInvoker detachInvoker = ArgumentReader.resolveInvoker(importEvaluator, list, 1);
            List extraArgs = ArgumentReader.sublistFrom(list, 2);
            boolean direct = hasBooleanArg(list, 3);
            attachStateListener = new AttachStateListener(this, attachInvoker, detachInvoker, extraArgs, direct, callback, importEvaluator);
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptText("", MotionEvent.axisFromString("") + 43).intern(), e);
            return null;
        }
        slotIndex = (slotCounter + 73) % 128;
        return attachStateListener;
    }

    public final Object createDelayedCommand(EvalOptions importEvaluator, List<Object> list, Callback callback) {
        DelayedCommand delayedCommand;
        try {
            ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            List extraArgs = ArgumentReader.sublistFrom(list, 1);
            boolean direct = hasBooleanArg(list, 2);
            delayedCommand = new DelayedCommand(this, extraArgs, direct, invoker, callback, importEvaluator);
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptChars(null, 127 - KeyEvent.getDeadChar(0, 0), null, "").intern(), e);
            return null;
        }
        slotIndex = (slotCounter + 121) % 128;
        if (slotIndex % 2 != 0) {
            int quotient = 54 / 0;
        }
        return delayedCommand;
    }

    public final Object createInfoListener(final EvalOptions importEvaluator, List<Object> list, final Callback callback) {
        CompletionListenerWrapper.CompletionCallback completionCallback;
        try {
            final ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            final List extraArgs = ArgumentReader.sublistFrom(list, 1);
            completionCallback = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void dispatchCompletion(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                    invoker.invoke(callback, importEvaluator, mergeArgs(extraArgs, new Object[]{this, wrapper, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptText("", 46 - View.resolveSizeAndState(0, 0, 0)).intern(), e);
            return null;
        }
        slotCounter = (slotIndex + 59) % 128;
        return completionCallback;
    }

    public final Object createClickListener(final EvalOptions importEvaluator, List<Object> list, final Callback callback) {
        ClickListenerWrapper.ClickCallback clickCallback;
        try {
            final ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            final List extraArgs = ArgumentReader.sublistFrom(list, 1);
            clickCallback = new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void dispatchClick(ClickListenerWrapper wrapper, View view) {
                    invoker.invoke(callback, importEvaluator, mergeArgs(extraArgs, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptChars(null, 127 - View.resolveSize(0, 0), null, "").intern(), e);
            return null;
        }
        slotIndex = (slotCounter + 115) % 128;
        if (!((slotIndex % 2 != 0 ? 'F' : 'C') == 'F')) {
            return clickCallback;
        }
        throw null;
    }

    public final FrameListener createReentrantCommand(EvalOptions importEvaluator, List<Object> list, Callback callback) {
        ViewInvoker invokerNamed = importEvaluator.invokerNamed(getArg(list, 0, String.class));
        List callArgs = new ArrayList();
        if (list.size() > 1) {
            callArgs.addAll(getArg(list, 1, List.class));
            slotCounter = (slotIndex + 7) % 128;
        }
        if (invokerNamed != null) {
            return new ReentrantCommand(callArgs, invokerNamed, callback, importEvaluator);
        }
        slotIndex = (slotCounter + 43) % 128;
        if (!((slotIndex % 2 != 0 ? 3 : 7) != 3)) {
            throw null;
        }
        return null;
    }

    public final Object createReceiver(EvalOptions importEvaluator, List<Object> list, Callback callback) {
        ScriptBroadcastReceiver broadcastReceiver;
        try {
            ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            List extraArgs = ArgumentReader.sublistFrom(list, 1);
            broadcastReceiver = new ScriptBroadcastReceiver(this, hasBooleanArg(list, 2), invoker, callback, importEvaluator, extraArgs);
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptChars(null, 126 - TextUtils.lastIndexOf("", '0'), null, "").intern(), e);
            return null;
        }
        slotIndex = (slotCounter + 73) % 128;
        return broadcastReceiver;
    }

    public final Object createPrepareListener(final EvalOptions importEvaluator, List<Object> list, final Callback callback) {
        SeekCompleteListenerWrapper.SeekCompleteCallback seekCompleteCallback;
        try {
            final ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            final List extraArgs = ArgumentReader.sublistFrom(list, 1);
            seekCompleteCallback = new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public final void dispatchSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                    invoker.invoke(callback, importEvaluator, mergeArgs(extraArgs, new Object[]{this, wrapper, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptText("", AndroidCharacter.getMirror('0')).intern(), e);
            return null;
        }
        slotIndex = (slotCounter + 49) % 128;
        return seekCompleteCallback;
    }

    public final Object createCompletionListener(final EvalOptions importEvaluator, List<Object> list, final Callback callback) {
        PreparedListenerWrapper.PreparedCallback preparedCallback;
        try {
            final ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            final List extraArgs = ArgumentReader.sublistFrom(list, 1);
            preparedCallback = new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void dispatchPrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                    invoker.invoke(callback, importEvaluator, mergeArgs(extraArgs, new Object[]{this, wrapper, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptChars(null, 126 - ImageFormat.getBitsPerPixel(0), null, "").intern(), e);
            return null;
        }
        slotIndex = (slotCounter + 1) % 128;
        if (slotIndex % 2 != 0) {
            int quotient = 81 / 0;
        }
        return preparedCallback;
    }

    public final Object createErrorListener(final EvalOptions importEvaluator, List<Object> list, final Callback callback) {
        InfoListenerWrapper.InfoCallback infoCallback;
        try {
            final ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            final List extraArgs = ArgumentReader.sublistFrom(list, 1);
            infoCallback = new InfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean dispatchInfo(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra) {
                    return invoker.invoke(callback, importEvaluator, mergeArgs(extraArgs, new Object[]{this, wrapper, mediaPlayer, Integer.valueOf(what), Integer.valueOf(extra)})).getValue();
                }
            };
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptChars(null, -16777089 - Color.rgb(0, 0, 0), null, "").intern(), e);
            return null;
        }
        slotCounter = (slotIndex + 47) % 128;
        if (slotCounter % 2 == 0) {
            throw null;
        }
        return infoCallback;
    }

    public final Object createTouchListener(final EvalOptions importEvaluator, List<Object> list, final Callback callback) {
        TouchListenerWrapper.TouchCallback touchCallback;
        try {
            final ViewInvoker invoker = ArgumentReader.resolveInvoker(importEvaluator, list, 0);
            final List extraArgs = ArgumentReader.sublistFrom(list, 1);
            touchCallback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean dispatchTouch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent) {
                    return invoker.invoke(callback, importEvaluator, mergeArgs(extraArgs, new Object[]{this, wrapper, view, motionEvent})).getValue();
                }
            };
        } catch (Exception e) {
            FileLogger.log(importEvaluator.getTag(), decryptText("", 33 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), e);
            return null;
        }
        slotCounter = (slotIndex + 109) % 128;
        if (slotCounter % 2 == 0) {
            throw null;
        }
        return touchCallback;
    }

    public final Object setInfoListener(EvalOptions importEvaluator, List<Object> list) {
        MediaPlayer mediaPlayer = getArg(list, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback completionCallback = getArg(list, 1, CompletionListenerWrapper.CompletionCallback.class);
        if ((hasBooleanArg(list, 2) ? '[' : '#') != '[') {
            importEvaluator.getRegistry().setCompletionCallback(mediaPlayer, new ForwardingInfoListener(importEvaluator, completionCallback));
            slotCounter = (slotIndex + 21) % 128;
        } else {
            importEvaluator.getRegistry().setCompletionCallback(mediaPlayer, completionCallback);
        }
        slotIndex = (slotCounter + 19) % 128;
        if (slotIndex % 2 == 0) {
            return null;
        }
        throw null;
    }

    public final Object setTouchListener(EvalOptions importEvaluator, List<Object> list) {
        TouchListenerWrapper.TouchCallback touchCallback;
        slotCounter = (slotIndex + 107) % 128;
        View view;
        if (slotCounter % 2 == 0) {
            view = getArg(list, 1, View.class);
            touchCallback = getArg(list, 1, TouchListenerWrapper.TouchCallback.class);
            if (hasBooleanArg(list, 2)) {
                importEvaluator.getRegistry().setTouchCallback(view, touchCallback);
                return null;
            }
        } else {
            view = getArg(list, 0, View.class);
            touchCallback = getArg(list, 1, TouchListenerWrapper.TouchCallback.class);
            if (hasBooleanArg(list, 2)) {
                importEvaluator.getRegistry().setTouchCallback(view, touchCallback);
                return null;
            }
        }
        importEvaluator.getRegistry().setTouchCallback(view, new ForwardingTouchListener(importEvaluator, touchCallback));
        slotIndex = (slotCounter + 53) % 128;
        return null;
    }

    public final Object setCompletionListener(EvalOptions importEvaluator, List<Object> list) {
        MediaPlayer mediaPlayer;
        PreparedListenerWrapper.PreparedCallback preparedCallback;
        slotIndex = (slotCounter + 5) % 128;
        if (slotIndex % 2 != 0) {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            preparedCallback = getArg(list, 0, PreparedListenerWrapper.PreparedCallback.class);
            if (hasBooleanArg(list, 2)) {
                importEvaluator.getRegistry().setPreparedCallback(mediaPlayer, preparedCallback);
                slotCounter = (slotIndex + 23) % 128;
                return null;
            }
        } else {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            preparedCallback = getArg(list, 1, PreparedListenerWrapper.PreparedCallback.class);
            boolean b = (hasBooleanArg(list, 2) ? '\u0001' : '\u0000') != 0;
            if (b) {
                importEvaluator.getRegistry().setPreparedCallback(mediaPlayer, preparedCallback);
                slotCounter = (slotIndex + 23) % 128;
                return null;
            }
        }
        importEvaluator.getRegistry().setPreparedCallback(mediaPlayer, new ForwardingCompletionListener(importEvaluator, preparedCallback));
        slotCounter = (slotIndex + 23) % 128;
        return null;
    }

    public final Object setErrorListener(EvalOptions importEvaluator, List<Object> list) {
        MediaPlayer mediaPlayer;
        InfoListenerWrapper.InfoCallback infoCallback;
        slotCounter = (slotIndex + 125) % 128;
        if (slotCounter % 2 == 0) {
            mediaPlayer = getArg(list, 1, MediaPlayer.class);
            infoCallback = getArg(list, 0, InfoListenerWrapper.InfoCallback.class);
            boolean b = hasBooleanArg(list, 5);
            if (b) {
                importEvaluator.getRegistry().setInfoCallback(mediaPlayer, infoCallback);
                slotCounter = (slotIndex + 99) % 128;
                return null;
            }
        } else {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            infoCallback = getArg(list, 1, InfoListenerWrapper.InfoCallback.class);
            boolean b = (hasBooleanArg(list, 2) ? 'V' : '.') != '.';
            if (b) {
                importEvaluator.getRegistry().setInfoCallback(mediaPlayer, infoCallback);
                slotCounter = (slotIndex + 99) % 128;
                return null;
            }
        }
        importEvaluator.getRegistry().setInfoCallback(mediaPlayer, new ForwardingErrorListener(importEvaluator, infoCallback));
        slotCounter = (slotIndex + 99) % 128;
        return null;
    }

    public final Object setClickListener(EvalOptions importEvaluator, List<Object> list) {
        View view = getArg(list, 0, View.class);
        ClickListenerWrapper.ClickCallback clickCallback = getArg(list, 1, ClickListenerWrapper.ClickCallback.class);
        boolean b = (hasBooleanArg(list, 2) ? 'Y' : '\t') != '\t';
        if (b) {
            importEvaluator.getRegistry().setClickCallback(view, clickCallback);
        } else {
            importEvaluator.getRegistry().setClickCallback(view, new ForwardingClickListener(importEvaluator, clickCallback));
            slotCounter = (slotIndex + 17) % 128;
        }
        slotIndex = (slotCounter + 59) % 128;
        if (slotIndex % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static WebViewClient createWebViewClient(List<Object> list) {
        slotIndex = (slotCounter + 1) % 128;
        return WebClientFactory.webClientOf(getArg(list, 0, WebView.class));
    }

    public static WebChromeClient createChromeClient(List<Object> list) {
        slotIndex = (slotCounter + 19) % 128;
        WebChromeClient chromeClient = WebClientFactory.chromeClientOf(ArgumentReader.getArg(list, 0, WebView.class));
        slotIndex = (slotCounter + 27) % 128;
        return chromeClient;
    }

    public static TrackerSession createWebController(List<Object> list) {
        slotIndex = (slotCounter + 23) % 128;
        TrackerSession webController = (slotIndex % 2 != 0 ? '+' : '\'') != '+'
                ? TrackerSession.create(ArgumentReader.getArg(list, 0, WebView.class), decryptText("", 57 - AndroidCharacter.getMirror('0')).intern(), false)
                : TrackerSession.create(ArgumentReader.getArg(list, 0, WebView.class), decryptText("", 89 - AndroidCharacter.getMirror('g')).intern(), true);
        slotCounter = (slotIndex + 121) % 128;
        if (slotCounter % 2 != 0) {
            return webController;
        }
        throw null;
    }


    public static Object unwrapResult(List<Object> list) {
        ValueHolder simpleResult = getArg(list, 0, ValueHolder.class);
        if (simpleResult != null) {
            slotIndex = (slotCounter + 107) % 128;
            Object value = simpleResult.getValue();
            if (slotIndex % 2 != 0) {
                int quotient = 8 / 0;
            }
            slotIndex = (slotCounter + 61) % 128;
            if (slotIndex % 2 == 0) {
                return value;
            }
            throw null;
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
