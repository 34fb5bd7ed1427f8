/*
 * Holds app-wide static state and helpers: the preset call texts and language names, the shared
 * text-line selection read by SharedTextLinesAdapter, a call counter, the delay unit used by the
 * rate-prompt defaults, and the folder whose files are listed as saved ringtones. These static
 * values are shared by every screen in the process.
 */
package app.ringtone.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RingToneUtils {
    public static final TimeUnit delayUnit = TimeUnit.DAYS;
    /**
     * Starts at 0, so the first text line counts as selected before any tap.
     */
    public static int selectedIndex = 0;

    public static String[] texts = {"Hey PickUp My Call",
            "Please PickUp My Call",
            "Hi Bro I am Calling You",
            "I Am Waiting Your Response",
            "Hey PickUp this call",
            "Can You Answer My call",
            "Please Answer Me",
            "Hey Answer My call",
            "Hey Sister Pickup My Call",
            "My Love Please Pickup my call",
            "I am Your Brother",
            "i am Your Sister",
            "I am Your Mom",
            "I am Your Daddy",
            "i am Your Friends",
            "i am your GrandFather",
            "I am Your GrandMother",
            "Someone is Calling You"
    };

    public static String[] languages = {"ENGLISH", "CHINESE", "FRENCH", "GERMAN", "ITALIAN", "JAPANESE", "KOREAN"};

    public static int callCount = 0;

    public static void showAlert(Context context, String message) {
        // Shows a simple one-button alert with fixed English title and button text.
        new AlertDialog.Builder( context ).setTitle( "Alert" ).setMessage( message ).setPositiveButton( "Ok", app.listeners.DismissDialogListener.instance ).show();
    }

    public static File[] listSavedRingtones() {
        // File.listFiles returns null when the folder does not exist or is not a directory, so
        // callers must check for null before handing the result to FileListAdapter, whose
        // getItemCount reads its length.
        return savedRingtonesFolder().listFiles();
    }

    public static File savedRingtonesFolder() {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder sits directly under the external storage root and is not created here.
        return new File(absolutePath + "/MyNameRingToneMaker");
    }

    /**
     * Returns the value after incrementing, so the first call returns 1.
     */
    public static int incrementCallCount() {
        callCount++;
        return callCount;
    }
}
