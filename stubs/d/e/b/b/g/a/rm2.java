// Stand-in for the ads SDK's settings-manager service interface: every call does nothing.
package d.e.b.b.g.a;

import android.os.RemoteException;

import d.e.b.b.e.b_2;

public interface rm2 {
    default void c4(bo2.a listener) throws RemoteException {}

    default void g1(fb creator) throws RemoteException {}

    default void T0() throws RemoteException {}

    default void T7(String unused, b_2<?> wrapper) throws RemoteException {}

    default void H1(f_2 parcel) throws RemoteException {}
}
