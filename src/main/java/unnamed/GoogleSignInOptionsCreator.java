package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzn;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rebuilds a GoogleSignInOptions from a Parcel laid out as tagged fields read through
 * ParcelReader. The position returned by readHeader bounds a loop. Each pass reads a field header
 * whose low 16 bits pick one of nine fields, and ids with no case are skipped. After the loop,
 * checkEnd validates the final position. Then the extension list is keyed by each extension's p()
 * value into a map, and all values go to the constructor. Fields missing from the parcel keep
 * their defaults of null, false or zero.
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = ParcelReader.readHeader(parcel);
        List extensionList = null;
        Account account = null;
        Map extensionMap;
        String firstString = null;
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        ArrayList scopes = null;
        int intField = 0;
        while (parcel.dataPosition() < start) {
            int fieldHeader = parcel.readInt();
            // The low 16 bits are the field id: a header of 0x00080003 masks to 3 and reads the
            // account.
            switch (0xffff & fieldHeader) {
                case 1:
                    intField = ParcelReader.readIntField(parcel, fieldHeader);
                    break;
                case 2:
                    scopes = ParcelReader.readTypedList(parcel, fieldHeader, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.readParcelable(parcel, fieldHeader, Account.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBooleanField(parcel, fieldHeader);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBooleanField(parcel, fieldHeader);
                    break;
                case 6:
                    thirdFlag = ParcelReader.readBooleanField(parcel, fieldHeader);
                    break;
                case 7:
                    firstString = ParcelReader.readStringField(parcel, fieldHeader);
                    break;
                case 8:
                    secondString = ParcelReader.readStringField(parcel, fieldHeader);
                    break;
                case 9:
                    extensionList = ParcelReader.readTypedList(parcel, fieldHeader, zzn.CREATOR);
                    break;
                default:
                    // Skipping by header lets fields without a case here pass without stopping the
                    // parse.
                    ParcelReader.skipField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, start);
        Object ignored = GoogleSignInOptions.k;
        // The map is created even when no extension list was read, so the constructor gets an
        // empty map rather than null.
        extensionMap = new HashMap();
        if(extensionList != null){
            // If two extensions share a p() value, the later one replaces the earlier in the map.
            for(Object obj: (List<zzn>)extensionList){
                zzn extension = (zzn) obj;
                extensionMap.put(Integer.valueOf(extension.p()), extension);
            }
        }

        return new GoogleSignInOptions(intField, (ArrayList)scopes, account, firstFlag, secondFlag, thirdFlag, firstString,
                           secondString, (Map<Integer, zzn>)extensionMap);

    }

    @Override
    public final Object[] newArray (int size){
        return new GoogleSignInOptions[size];
    }
}
