/*
 * Binder interface with one call, send, that passes an int result code and a Bundle; DESCRIPTOR
 * swaps dollar signs for dots.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static final java.lang.String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void send(int resultCode, Bundle resultData) throws RemoteException;
}
