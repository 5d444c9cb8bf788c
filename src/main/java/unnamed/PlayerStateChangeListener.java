/*
 * Declares a binder interface whose nested stub receives remote calls, checks the interface token
 * and turns each numbered code into a callback on a PlayerStateListener. The stub casts itself to
 * PlayerStateListenerBinding to reach that listener, so any instance must be that subclass. Codes
 * 2 and 6 carry a string argument. Code 6 turns that string into an error code enum and falls back
 * to UNKNOWN, and codes this stub does not handle go to Binder's own onTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PlayerStateChangeListener extends IInterface {
	/**
	 * The class is abstract, and each handled code casts this to PlayerStateListenerBinding. Any
	 * other subclass fails with ClassCastException on its first callback.
	 */
	abstract class PlayerStateChangeListenerStub extends Binder implements PlayerStateChangeListener {

		public PlayerStateChangeListenerStub() {
			// Registering the descriptor lets queryLocalInterface return this object for callers
			// in the same process.
			attachInterface(this, "com.google.android.youtube.player.internal.IPlayerStateChangeListener");
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		// Each call goes straight to the listener held by the binding subclass
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				default:
					return super.onTransact(code, data, reply, flags);
				// For this code the stub writes the descriptor string into the reply and returns
				// without calling enforceInterface.
				case 1598968902: {
					reply.writeString("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					return true;
				}
				case 1: {
					// enforceInterface throws SecurityException when the caller's token differs
					// from the descriptor, so the listener is not reached.
					data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					((PlayerStateListener) ((PlayerStateListenerBinding) this).listener).onLoading();
					// writeNoException tells the calling side that the call finished without an
					// error.
					reply.writeNoException();
					return true;
				}
				case 2: {
					data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					// The string is read after the token check and before dispatch, matching the
					// order in which the caller wrote it.
					String str = data.readString();
					((PlayerStateListener) ((PlayerStateListenerBinding) this).listener).onLoaded(str);
					reply.writeNoException();
					return true;
				}
				case 3: {
					data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					((PlayerStateListener) ((PlayerStateListenerBinding) this).listener).onAdStarted();
					reply.writeNoException();
					return true;
				}
				case 4: {
					data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					((PlayerStateListener) ((PlayerStateListenerBinding) this).listener).onVideoStarted();
					reply.writeNoException();
					return true;
				}
				case 5: {
					data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					((PlayerStateListener) ((PlayerStateListenerBinding) this).listener).onVideoEnded();
					reply.writeNoException();
					return true;
				}
				case 6: {
					data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
					String str = data.readString();
					PlayerStateListenerBinding binding = (PlayerStateListenerBinding) this;
					PlayerError.PlayerErrorCode errorCode;
					try {
						// valueOf needs an exact constant name. "FOO" throws
						// IllegalArgumentException and a null string throws NullPointerException,
						// and both become UNKNOWN, so a bad name never aborts the transaction.
						errorCode = PlayerError.PlayerErrorCode.valueOf(str);
					} catch (IllegalArgumentException e) {
						errorCode = PlayerError.PlayerErrorCode.UNKNOWN;
					} catch (NullPointerException e) {
						errorCode = PlayerError.PlayerErrorCode.UNKNOWN;
					}
					((PlayerStateListener) binding.listener).onError(errorCode);
					reply.writeNoException();
					return true;
				}
			}
		}
	};
};
