/*
 * Builds a colon-separated list of Base64-encoded SHA-1 digests, one for each signing certificate
 * of the calling app's own package, as reported by PackageManager with GET_SIGNATURES.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppSignatureHelper {
    public static final AppSignatureHelper instance = new AppSignatureHelper();

    public static final String getAppSignatureSha1(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            Intrinsics.checkNotNullExpressionValue(packageInfo.signatures, "signatures");
            for (Signature signature : packageInfo.signatures) {
                md.update(signature.toByteArray());
                // Calling digest() resets the MessageDigest, so each signature is hashed on its
                // own. Flag 0 is Base64.DEFAULT, so each encoded digest ends with a line break
                // before its colon.
                sb.append(Base64.encodeToString(md.digest(), 0)).append(":");
            }
            // Removes the trailing colon. With no signatures the builder stays empty and an empty
            // string is returned.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
            return sb2;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException unused) {
            // A missing package or an unavailable SHA1 algorithm gives an empty string instead of
            // an exception.
            return "";
        }
    }
}
