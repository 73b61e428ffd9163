package app.account.sync;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.RemoteCall;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.zzd;
import com.google.android.gms.internal.auth.zzf;

import java.io.IOException;

import text.StringPosition;

/**
 * Wraps an account name and an event index; the same two fields feed both toRequest() and the
 * remote request in call().
 */
public final class AccountEventsFetcher implements RemoteCall {
  public String accountName;
  public int eventIndex;

  public StringPosition toRequest() {
    StringPosition request = new StringPosition();
    request.index = this.eventIndex;
    request.packed = this.accountName;
    return request;
  }

  // Decodes a value packed into consecutive chars of accountName (13 bits per char),
  // starting at eventIndex and advancing it past the chars read.
  public int readChar() {
    int eventIndex = this.eventIndex;
    this.eventIndex = eventIndex + 1;
    char charAt = this.accountName.charAt(eventIndex);
    if (charAt < 55296) {
      return charAt;
    }
    int c = charAt & 8191;
    int shift = 13;
    while (true) {
      int eventIndex2 = this.eventIndex;
      this.eventIndex = eventIndex2 + 1;
      // If accountName ends before a char below 55296 appears, charAt throws
      // StringIndexOutOfBoundsException.
      char charAt2 = this.accountName.charAt(eventIndex2);
      if (charAt2 < 55296) {
        return c | (charAt2 << shift);
      }
      c |= (charAt2 & 8191) << shift;
      shift += 13;
    }
  }

  @Override
  public final Object call(IBinder iBinder) throws RemoteException, IOException {
    AccountChangeEventsResponse response =
        zzf.zza(iBinder)
            .zza(new AccountChangeEventsRequest().setAccountName(this.accountName).setEventIndex(this.eventIndex));
    zzd.d(response);
    return response.getEvents();
  }
}
