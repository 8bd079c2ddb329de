/*
 * Receives asset pack extraction requests over Binder under the descriptor given to BinderStub and
 * routes them to processPacksStatus or processPacks. dispatchTransaction reads each request's
 * Bundle and then its callback binder from the Parcel, and turns the binder into an
 * AssetPackExtractionCallbackImpl or null. Codes other than 2 and 3 return false without reading
 * anything.
 */
package app.misc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetPackExtractionServiceStub extends BinderStub implements IAssetPackExtractionService {
    public AssetPackExtractionServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    // Transactions 2 and 3 each carry a Bundle followed by an optional callback binder
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        AssetPackExtractionCallbackImpl assetPackExtractionCallbackImpl;
        AssetPackExtractionCallbackImpl assetPackExtractionCallbackImpl2;
        if (code == 2) {
            // The Bundle is read before the binder because a Parcel is read in the order it was
            // written; swapping the reads would misalign them.
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder means the caller sent no callback, so the handler receives null.
            if (readStrongBinder == null) {
                assetPackExtractionCallbackImpl2 = null;
            } else {
                // When the callback object lives in this process, queryLocalInterface returns it
                // and it is used directly; otherwise the binder is wrapped in a new
                // AssetPackExtractionCallbackImpl.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof AssetPackExtractionCallbackImpl) {
                    assetPackExtractionCallbackImpl2 = (AssetPackExtractionCallbackImpl) queryLocalInterface;
                } else {
                    assetPackExtractionCallbackImpl2 = new AssetPackExtractionCallbackImpl(readStrongBinder);
                }
            }
            processPacksStatus(bundle, assetPackExtractionCallbackImpl2);
        } else if (code != 3) {
            return false;
        } else {
            // Same read order and callback resolution as code 2; only the handler called differs.
            Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            if (readStrongBinder2 == null) {
                assetPackExtractionCallbackImpl = null;
            } else {
                IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface2 instanceof AssetPackExtractionCallbackImpl) {
                    assetPackExtractionCallbackImpl = (AssetPackExtractionCallbackImpl) queryLocalInterface2;
                } else {
                    assetPackExtractionCallbackImpl = new AssetPackExtractionCallbackImpl(readStrongBinder2);
                }
            }
            processPacks(bundle2, assetPackExtractionCallbackImpl);
        }
        return true;
    }
}
