package com.brarerio.vgmap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 一起登录的结果回调（按WeTogetherCallBack.aidl写出的Java），由绑定WeTogetherService的应用实现。
 */
public interface WeTogetherCallBack extends IInterface {

    void onError(String errorMsg) throws RemoteException;

    void onSuccessPhone(String phone, String openid) throws RemoteException;

    void bindServiceSuccess(String msg) throws RemoteException;

    abstract class Stub extends Binder implements WeTogetherCallBack {
        private static final String DESCRIPTOR = "com.brarerio.vgmap.WeTogetherCallBack";
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onSuccessPhone = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_bindServiceSuccess = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static WeTogetherCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof WeTogetherCallBack) {
                return (WeTogetherCallBack) iin;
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
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSuccessPhone:
                    data.enforceInterface(DESCRIPTOR);
                    String phone = data.readString();
                    onSuccessPhone(phone, data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_bindServiceSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    bindServiceSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements WeTogetherCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onError(String errorMsg) throws RemoteException {
                call(TRANSACTION_onError, errorMsg);
            }

            @Override
            public void onSuccessPhone(String phone, String openid) throws RemoteException {
                call(TRANSACTION_onSuccessPhone, phone, openid);
            }

            @Override
            public void bindServiceSuccess(String msg) throws RemoteException {
                call(TRANSACTION_bindServiceSuccess, msg);
            }

            private void call(int code, String... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (String arg : args) {
                        data.writeString(arg);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
