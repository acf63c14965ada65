/*
 * Receives Binder transactions for the sign-in callbacks interface. onTransact checks the
 * interface token, then reads the parcel payload for codes 3, 4, 6, 7, 8 and 9. Only code 8 acts:
 * it posts a DeliverResultTask carrying the SignInResponse to the SignInClient's handler. The stub
 * casts itself to SignInCallbacks and to SignInClient, so it works only as the base of a class
 * that is both.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import auth.AuthStatusResponse;
import auth.ResolveAccountResponse;
import auth.SignInCallbacks;
import auth.SignInResponse;

import client.DeliverResultTask;
import client.SignInClient;

import common.ResolveAccountRequest;

/**
 * Base stub implementation of com.google.android.gms.signin.internal.ISignInCallbacks.
 */
public class SignInCallbackStub extends Binder implements IInterface {
    /** Attaches this binder as the local implementation of the interface. */
    public SignInCallbackStub() {
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are outside the range reserved for user-defined Binder calls and go
        // to Binder's own handling first. Ordinary codes must carry the matching interface token,
        // or enforceInterface throws SecurityException.
        if (code > 0xFFFFFF) {
            // If Binder does not handle such a code, it still reaches the switch, where default
            // returns false.
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        SignInCallbacks callbacks = (SignInCallbacks) this;
        // Only the sign-in result is handled; the other payloads are read and ignored.
        switch (code) {
            case 3: {
                ResolveAccountRequest request = ParcelReader.readTypedObject(data, ResolveAccountRequest.CREATOR);
                ResolveAccountResponse response = ParcelReader.readTypedObject(data, ResolveAccountResponse.CREATOR);
                break;
            }
            case 4: {
                Status status = ParcelReader.readTypedObject(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = ParcelReader.readTypedObject(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.readTypedObject(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readTypedObject(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse signInResponse = ParcelReader.readTypedObject(data, SignInResponse.CREATOR);
                SignInClient signInClient = (SignInClient) callbacks;
                // Posting hands the result to the handler's thread instead of running it on the
                // Binder thread that called onTransact.
                signInClient.handler.post(new DeliverResultTask(signInClient, signInResponse, 0));
                break;
            }
            case 9: {
                AuthStatusResponse authStatus = ParcelReader.readTypedObject(data, AuthStatusResponse.CREATOR);
                break;
            }
            // Unknown codes return false without writing a reply, which tells the caller the
            // transaction was not handled.
            default: return false;
        }

        // Every handled code, including those whose payload is only read, answers with a
        // no-exception header, so a synchronous caller sees success.
        reply.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
