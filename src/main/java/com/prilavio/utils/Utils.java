/*
 * Static helpers for a call-recording app that keep settings, a blacklist and recordings in sync
 * with the phone's contacts and call log. Settings, including the blacklist as a JSON string, live
 * in the default SharedPreferences, so every reader and writer here shares that one store.
 * Recording files under Constant.PATH are matched back to contacts and call-log rows through their
 * file names, and the inbox is trimmed to the configured size. canRecord combines the auto-record
 * flag, the recording mode and the blacklist into one decision. The rest covers dialogs, the app's
 * single notification, formatting and device checks.
 */
package com.prilavio.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.TextView;

import com.prilavio.R;
import com.prilavio.activity.MainActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

import unnamed.CallRecordFileFilter;
import unnamed.CallRecComparator;
import unnamed.BlackListReadToken;
import unnamed.BlackListWriteToken;
import unnamed.BlackListRemoveToken;
import unnamed.BlackListCheckToken;
import unnamed.InboxFileFilter;
import unnamed.FileDateComparator;

/**
 * Holds common methods used in the application..
 * <p>
 */
@SuppressWarnings({"unchecked", "deprecation", "unused", "ResultOfMethodCallIgnored"})
public class Utils {
    public static void setPref(Context context, String key,
                               String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getPref right after this call already sees the new value.
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefs.putString(key, value);
        prefs.apply();
    }

    public static String getPref(Context context, String key,
                                 String defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defValue);
    }

    public static void setPref(Context context, String key,
                               Boolean value) {
        // Boolean overload: it shares the store with the String overload, so one key must always
        // be read back with the same type it was written with.
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    public static boolean getPref(Context context, String key,
                                  Boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defValue);
    }


    public static LayoutAnimationController getRowFadeSpeedAnimation(Context context) {
        AlphaAnimation alpha = (AlphaAnimation) AnimationUtils.loadAnimation(context, R.anim.anim_fade_in);
        // The fixed 200 ms overrides whatever duration the animation resource declares.
        alpha.setDuration(200);
        // The delay is a fraction of the animation duration, so each row starts 0.3 × 200 = 60 ms
        // after the row before it.
        return new LayoutAnimationController(alpha, 0.3F);
    }

    public static boolean isWiFiConnected(Context context) {
        boolean connected = false;
        // Any exception from the lookup is reported and leaves the result false, so callers only
        // ever see true for a connected Wi-Fi network.
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) (context.getSystemService(Context.CONNECTIVITY_SERVICE))).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            sendExceptionReport(e);
        }
        return connected;
    }

    public static void sendExceptionReport(Exception e) {
        e.printStackTrace();
    }

    public static String format(long timestamp) {
        // hh is the 12-hour clock, paired with the a marker for AM/PM; the pattern follows the
        // device locale for month names.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.getDefault());
        String str = "";
        try {
            str = formatter.format(new Date(timestamp));
        } catch (Exception e) {
            sendExceptionReport(e);
        }
        // Returns an empty string if formatting failed.
        return str;
    }

    public static boolean isSDcardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // Builds only the path; the file itself is not created. Returns null if the folder can neither
    // be found nor created, or if anything throws.
    public static File getOutputMediaFile(String fileName) {
        File f = null;
        try {
            File mediaStorageDir;
            if (isSDcardMounted()) {
                mediaStorageDir = new File(Constant.PATH);
            } else {
                mediaStorageDir = new File(Environment.getRootDirectory(),
                        Constant.FOLDER_NAME);
            }
            if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                f = new File(mediaStorageDir.getPath() + File.separator + fileName);
            }
        } catch (Exception ignored) {
        }
        return f;
    }

    public static int getDeviceWidth(Context context) {
        // 480 is returned only if reading the display metrics fails.
        int deviceWidth = 480;
        try {
            deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            sendExceptionReport(e);
        }
        return deviceWidth;
    }

    // Builds one CallRec per recording file accepted by CallRecordFileFilter, then sorts them.
    // Each file name without its extension is split on underscores: the first part is used as the
    // phone number for the contact name and photo, the second as a comma-separated list of
    // call-log ids. For example "5551234567_42,43.amr" gives number "5551234567" and ids "42,43".
    // Files whose name has no underscore are skipped entirely.
    public static ArrayList<CallRec> getRecCallList(Context context) {
        ArrayList<CallRec> list = new ArrayList<>();
        File recFolder = new File(Constant.PATH);
        File[] recFiles = recFolder.listFiles(new CallRecordFileFilter());
        if (recFiles != null) {
            for (File file : recFiles) {
                CallRec callRec = new CallRec();
                callRec.file = file;

                String fileName = FilenameUtils.removeExtension(file.getName());
                String[] parts = fileName.split("_");
                if (parts.length > 1) {
                    callRec.title = getContactName(context, parts[0]);
                    callRec.photo = getContactPhoto(context, parts[0]);
                    //get rest of the info based on ID
                    ArrayList<CallDet> callDetArrayList = getCallDetailsFromID(context, parts[1]);
                    // Only the first matching call-log row is kept; with no match callDet stays
                    // unset.
                    if (callDetArrayList.size() > 0) {
                        callRec.callDet = callDetArrayList.get(0);
                    }

                    list.add(callRec);
                    // One local broadcast per accepted file lets a listener show loading progress
                    // by the contact title.
                    Intent progress = new Intent(Constant.PROGRESS);
                    progress.putExtra(Constant.PROGRESS, "" + callRec.title);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(progress);
                }
            }
            Collections.sort(list, new CallRecComparator());
        }

        return list;
    }

    public static ArrayList<BlackList> getBlackList(Context context) {
        ArrayList<BlackList> blackLists = new ArrayList<>();
        Gson gson = new Gson();
        // An empty stored value means no blacklist yet, giving an empty list rather than a parse.
        String blackListStr = getPref(context, Constant.BLACK_LIST, "");
        if (blackListStr.length() > 0) {
            Type type = new BlackListReadToken().getType();
            ArrayList<BlackList> tempBlackLists = gson.fromJson(blackListStr, type);
            blackLists.addAll(tempBlackLists);
        }
        return blackLists;
    }

    // Reads the whole list, appends and writes it all back; no duplicate check is made, so adding
    // the same number twice stores two entries.
    public static void addToBlackList(Context context, BlackList blackList) {
        ArrayList<BlackList> blackLists = getBlackList(context);
        if (blackLists == null) {
            blackLists = new ArrayList<>();
        }
        blackLists.add(blackList);
        Gson gson = new Gson();
        Type type = new BlackListWriteToken().getType();
        String blackListStr = gson.toJson(blackLists, type);
        Utils.setPref(context, Constant.BLACK_LIST, blackListStr);
    }

    public static void removeFromBlackList(Context context, String phoneNum) {
        ArrayList<BlackList> blackLists = getBlackList(context);
        if (blackLists == null) {
            blackLists = new ArrayList<>();
        }
        // Removes only the first entry whose stored number contains phoneNum as a substring, then
        // stops; the list is rewritten even when nothing matched.
        for (int i = 0; i < blackLists.size(); i++) {
            if (blackLists.get(i).number.contains(phoneNum)) {
                blackLists.remove(i);
                break;
            }
        }
        Gson gson = new Gson();
        Type type = new BlackListRemoveToken().getType();
        String blackListStr = gson.toJson(blackLists, type);
        Utils.setPref(context, Constant.BLACK_LIST, blackListStr);
    }

    public static boolean isBlackListed(Context context, String phoneNum) {
        ArrayList<BlackList> blackLists = new ArrayList<>();
        Gson gson = new Gson();
        String blackListStr = getPref(context, Constant.BLACK_LIST, "");
        if (blackListStr.length() > 0) {
            Type type = new BlackListCheckToken().getType();
            ArrayList<BlackList> tempBlackLists = gson.fromJson(blackListStr, type);
            blackLists.addAll(tempBlackLists);
        }

        // Both sides are normalised with getNumberOnly, so formatting and country prefixes beyond
        // the last ten digits don't matter. For example a stored "+1 555-123-4567" becomes
        // "5551234567" and so does a query "555-123-4567", giving a match. A query that normalises
        // to an empty string matches any entry.
        for (BlackList list : blackLists) {
            if (Utils.getNumberOnly(list.number).contains(Utils.getNumberOnly(phoneNum))) {
                return true;
            }
        }
        return false;
    }

    // Returns the stored display name of the first contact matching the number; on no match, a
    // null cursor, a null name or an exception the number itself is returned.
    public static String getContactName(Context context, String phoneNumber) {
        Cursor cursor = null;
        String contactName = phoneNumber;
        try {
            ContentResolver cr = context.getContentResolver();
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor == null) {
                return phoneNumber;
            } else {
                if (cursor.moveToFirst()) {
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                }
                // no stored name: fall back to the number
                if (contactName == null) {
                    contactName = phoneNumber;
                }

                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The cursor may already be closed on the normal path, so the isClosed check keeps
                // this second close from running twice.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception ignored) {
            }
        }
        return contactName;
    }

    @Nullable
    public static Bitmap getContactPhoto(Context context, String phoneNumber) {
        Bitmap icon = null;
        Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor phonesCursor = contentResolver.query(phoneUri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
        try {
            if (phonesCursor.moveToFirst()) {
                // The PhoneLookup id is the contact id, so it can be appended to the Contacts URI
                // to open that contact's photo.
                long id = phonesCursor.getLong(phonesCursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
                if (uri != null) {
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri);
                    if (input != null) {
                        icon = BitmapFactory.decodeStream(input);
                        try {
                            input.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } finally {
            try {
                if (phonesCursor != null && !phonesCursor.isClosed()) {
                    phonesCursor.close();
                }
            } catch (Exception ignored) {
            }

        }
        return icon;
    }

    // The number is normalised to its last ten digits and matched anywhere inside the stored
    // number with LIKE, so differently formatted entries of the same number are found.
    public static ArrayList<CallDet> getCallDetails(Context context, String phoneNumber) {
        String phNumber = getNumberOnly(phoneNumber);
        ContentResolver content = context.getContentResolver();
        String selection = CallLog.Calls.NUMBER + " LIKE ?";
        String[] selectionArgs = new String[]{"%" + phNumber + "%"};
        // Sorting newest first with LIMIT 1 appended to the sort order restricts the query to the
        // single most recent matching call.
        String sortOrder = CallLog.Calls.DATE + " DESC LIMIT 1";
        Cursor managedCursor = content.query(CallLog.Calls.CONTENT_URI, null, selection, selectionArgs, sortOrder);
        return manageCursor(context, managedCursor);
    }

    public static ArrayList<CallDet> getCallDetailsFromID(Context context, String idData) {
        ContentResolver content = context.getContentResolver();
        // Example: "42, 43" is split and trimmed to ["42","43"], giving the selection "_id IN
        // (?,?)" with the ids bound as arguments rather than pasted into the SQL.
        String[] ids = idData.split(",");
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ids[i].trim();
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String selection = CallLog.Calls._ID + " IN (" + placeholders + ")";
        // No sort order is given, so rows come back in whatever order the provider chooses.
        Cursor managedCursor = content.query(CallLog.Calls.CONTENT_URI, null, selection, ids, null);
        return manageCursor(context, managedCursor);

    }

    // Converts every row of the cursor into a CallDet and closes the cursor, so the caller must
    // not use it afterwards.
    public static ArrayList<CallDet> manageCursor(Context context, Cursor managedCursor) {
        ArrayList<CallDet> arrayCallDet = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Column indexes are looked up once before the loop instead of on every row.
        int id_column_idx = managedCursor.getColumnIndex(CallLog.Calls._ID);
        int number_column_idx = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int name_column_idx = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        int call_type_column_idx = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int call_date_column_idx = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int call_duration_column_idx = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
        sb.append(context.getString(R.string.call_log));
        sb.append(managedCursor.getCount());
        while (managedCursor.moveToNext()) {
            // Each row has its own try, so a row that fails to read is skipped while the remaining
            // rows are still converted.
            try {
                CallDet callDet = new CallDet();
                long id = managedCursor.getLong(id_column_idx);
                String phNumber = managedCursor.getString(number_column_idx);
                String name = managedCursor.getString(name_column_idx);
                int callType = managedCursor.getInt(call_type_column_idx);
                long callDate = managedCursor.getLong(call_date_column_idx);
                String callDayTime = new Date(callDate).toString();
                long callDuration = managedCursor.getLong(call_duration_column_idx);
                String dir = null;
                int dircode = callType;
                switch (dircode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "OUTGOING";
                        break;

                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "INCOMING";
                        break;

                    case CallLog.Calls.MISSED_TYPE:
                        dir = "MISSED";
                        break;

                    default:
                        dir = "UNKNOWN";
                        // Any type other than outgoing, incoming or missed is stored as
                        // CallLog.Calls.INCOMING_TYPE, while the log text still says UNKNOWN.
                        dircode = CallLog.Calls.INCOMING_TYPE;
                        break;
                }
                callDet._id = id;
                callDet.callDate = callDate;
                callDet.callNumber = phNumber;
                callDet.callDuration = callDuration;
                callDet.callType = dircode;
                callDet.callName = name;
                arrayCallDet.add(callDet);
                sb.append("\nID:--- ").append(id);
                sb.append("\nName:--- ").append(name);
                sb.append("\nPhone Number:--- ").append(phNumber);
                sb.append(" \nCall Type:--- ").append(dir);
                sb.append(" \nCall Date:--- ").append(callDayTime);
                sb.append(" \nCall duration in sec :--- ").append(callDuration);
                sb.append("\n----------------------------------");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        managedCursor.close();

        return arrayCallDet;
    }

    // Deletes files accepted by InboxFileFilter until at most the configured inbox size remain.
    // For example with 45 files and a size of 40, the files at sorted positions 40 to 44 are
    // deleted.
    public static void maintainInboxSize(Context context) {
        File recFolder = new File(Constant.PATH);

        File[] recFiles = recFolder.listFiles(new InboxFileFilter());
        if (recFiles != null) {
            // The preference is stored as a string and parsed here; a non-numeric value throws
            // NumberFormatException.
            int inboxSize = Integer.valueOf(getInboxSize(context));
            if (recFiles.length > inboxSize) {
                List<File> files = new ArrayList<>();
                Collections.addAll(files, recFiles);
                Collections.sort(files, new FileDateComparator());
                // Newest first, so everything past the inbox size is the oldest.
                for (File file : files.subList(inboxSize, files.size())) {
                    file.delete();
                }
            }
        }
    }

    // Requires auto-recording to be on. Then mode_all records every call, mode_none records none,
    // mode_selected records only numbers that are not blacklisted, and any other mode value
    // records every call.
    public static boolean canRecord(Context context, String number) {
        return getAutoRecState(context) &&
                (getDefaultMode(context).equalsIgnoreCase(context.getString(R.string.mode_all)) ||
                        (!getDefaultMode(context).equalsIgnoreCase(context.getString(R.string.mode_none)) &&
                                (!getDefaultMode(context).equalsIgnoreCase(context.getString(R.string.mode_selected)) || !Utils.isBlackListed(context, number))
                        )
                );
    }

    public static boolean getAutoRecState(Context context) {
        // Auto-recording defaults to on until the user changes it.
        return getPref(context, Constant.AUTO_REC, true);
    }

    public static String getAudioSource(Context context) {
        return getPref(context, Constant.AUDIO_SOURCE, context.getString(R.string.handset_mic));
    }

    public static String getDefaultMode(Context context) {
        return getPref(context, Constant.DEFAULT_MODE, context.getString(R.string.mode_all));
    }

    public static String getInboxSize(Context context) {
        // Stored as a string; maintainInboxSize parses it, with 40 as the default.
        return getPref(context, Constant.INBOX_SIZE, "40");
    }

    public static String getFileType(Context context) {
        // Matches the stored file type against the AMR, 3GP and WAV constants ignoring case; any
        // other or missing value yields "amr".
        return getPref(context, Constant.FILE_TYPE, "").equalsIgnoreCase(Constant.AMR) ? "amr" : getPref(context, Constant.FILE_TYPE, "").equalsIgnoreCase(Constant.THREEGP) ? "3gp" : getPref(context, Constant.FILE_TYPE, "").equalsIgnoreCase(Constant.WAV) ? "wav" : "amr";
    }

    public static String getNumberOnly(String phoneNum) {
        // Removes dashes, spaces and plus signs, then keeps only the last ten characters by
        // reversing, taking ten and reversing back. For example "+1 555-123-4567" becomes
        // "15551234567", eleven characters, and then "5551234567"; numbers of ten or fewer
        // characters are returned as cleaned.
        String phNum = phoneNum.replaceAll("-", "").replaceAll(" ", "").replace("+", "");
        if (phNum.length() > 10) {
            String revNum = new StringBuilder(phNum).reverse().toString();
            String tenRevDig = revNum.substring(0, 10);
            phNum = new StringBuilder(tenRevDig).reverse().toString();
        }
        return phNum;
    }

    public static void showDialog(Context context, String title, String msg,
                                  String posButtonStr, String negButtonStr,
                                  View.OnClickListener positiveButtonClick,
                                  View.OnClickListener negativeButtonClick,
                                  boolean cancelable) {
        Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();

        // The title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view);

        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle = (TextView) window.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        TextView txtMsg = (TextView) window.findViewById(R.id.txtMsg);
        txtMsg.setText(msg);

        Button btnPos = (Button) window.findViewById(R.id.btnPos);
        // Each button carries the dialog in its tag, so a click listener can get the dialog from
        // the clicked view and dismiss it.
        btnPos.setTag(dialog);
        btnPos.setText(posButtonStr);
        btnPos.setOnClickListener(positiveButtonClick);

        Button btnNeg = (Button) window.findViewById(R.id.btnNeg);
        btnNeg.setTag(dialog);
        btnNeg.setText(negButtonStr);
        btnNeg.setOnClickListener(negativeButtonClick);
        // Passing no negative listener hides that button, leaving a single-button dialog.
        if (negativeButtonClick == null) {
            btnNeg.setVisibility(View.GONE);
        }

        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void generateNotification(final Context context, String title, String message) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front instead of
        // stacking a new copy on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int requestID = 0;
        // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent and refreshes its
        // extras each time.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pIntent = PendingIntent.getActivity(context, requestID,
                intent, flags);

        int icon = R.drawable.ic_notif_recording;
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context).setContentTitle(title).setContentText(message)
                .setTicker(message).setSmallIcon(icon).setAutoCancel(true).setContentIntent(pIntent);
        Notification notification = notifBuilder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every call uses the same id, so a new notification replaces the previous one, and
        // cancelNotification removes it through that id.
        notificationManager.notify(3110, notification);

    }

    public static void cancelNotification(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same id as generateNotification; any failure is only printed.
            notificationManager.cancel(3110);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isServiceRunning(Context context, @SuppressWarnings("SameParameterValue") String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the full class name exactly, so serviceName must be the fully qualified name of
        // the service class.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
