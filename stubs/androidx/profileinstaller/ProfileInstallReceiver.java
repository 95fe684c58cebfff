// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: the broadcast receiver that reports
// the result of a profile install through its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
