package com.brarerio.vgmap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 一起登录的跨进程接口（按WeTogetherAidl.aidl写出的Java）：其他应用绑定WeTogetherService后，
 * 调用requestForLogin并传入回调，登录结果通过WeTogetherCallBack返回。
 */
public interface WeTogetherAidl extends IInterface {

    void requestForLogin(WeTogetherCallBack callBack) throws RemoteException;

    abstract class Stub extends Binder implements WeTogetherAidl {
        private static final String DESCRIPTOR = "com.brarerio.vgmap.WeTogetherAidl";
        static final int TRANSACTION_requestForLogin = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static WeTogetherAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof WeTogetherAidl) {
                return (WeTogetherAidl) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_requestForLogin:
                    data.enforceInterface(DESCRIPTOR);
                    requestForLogin(WeTogetherCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements WeTogetherAidl {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void requestForLogin(WeTogetherCallBack callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    mRemote.transact(TRANSACTION_requestForLogin, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
