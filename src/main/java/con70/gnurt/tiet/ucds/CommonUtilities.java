package con70.gnurt.tiet.ucds;

/**
 * Shared constants.
 */
public final class CommonUtilities {

    /**
     * Base URL for store searches.
     */
    static final String SERVER_URL = "https://play.google.com/store/search?q=";

    /**
     * Google API project id registered to use GCM.
     */
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCMDemo";

    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";
   static final String APP_NAME ="Kungfu_Fighter_LD";
}
