// Stand-in for androidx.core.app.NotificationCompatJellybean: the bundle helpers of notifications
// before API 20.
package androidx.core.app;

import android.app.RemoteInput;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class NotificationCompatJellybean {

    /** The non-null bundles by their index, or null when there are none. */
    public static SparseArray<Bundle> buildActionExtrasMap(List<Bundle> bundles) {
        SparseArray<Bundle> result = null;
        for (int i = 0; i < bundles.size(); i++) {
            if (bundles.get(i) != null) {
                if (result == null)
                    result = new SparseArray<>();
                result.put(i, bundles.get(i));
            }
        }
        return result;
    }

    /** Each remote input as a bundle; null for null. */
    public static Bundle[] toBundleArray(RemoteInput[] remoteInputs) {
        if (remoteInputs == null)
            return null;
        Bundle[] bundles = new Bundle[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            bundles[i] = new Bundle();
            bundles[i].putString("resultKey", remoteInputs[i].getResultKey());
            bundles[i].putCharSequence("label", remoteInputs[i].getLabel());
            bundles[i].putCharSequenceArray("choices", remoteInputs[i].getChoices());
            bundles[i].putBoolean("allowFreeFormInput", remoteInputs[i].getAllowFreeFormInput());
            bundles[i].putBundle("extras", remoteInputs[i].getExtras());
        }
        return bundles;
    }
}
