/*
 * Orders recordings newest first.
 */
package unnamed;

import com.prilavio.utils.CallRec;

import java.util.Comparator;

/**
 * Newest recording first: by call date, or by the file's time when the call-log row is missing.
 */
public class CallRecComparator implements Comparator<CallRec> {
    public int compare(CallRec a, CallRec b) {
        // The arguments are swapped to sort in descending order: of dates 200 and 100, the record
        // dated 200 comes first.
        return Long.compare(date(b), date(a));
    }

    private static long date(CallRec rec) {
        // A null callDet falls back to the file's last-modified time.
        return rec.callDet != null ? rec.callDet.callDate : rec.file.lastModified();
    }
}
