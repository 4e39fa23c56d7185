/*
 * Runs the Cocos2d-x game activity: the native library loads when the class initializes, and the
 * constructor registers the instance with ToolJni so native code can call JniRevMessage with a
 * message and a tag. onCreate builds and starts an XTAD instance whose load callback opens its
 * dialog through mHandler. JniRevMessage maps tags to hiding the ad overlay, showing the exit ad,
 * a low-coin toast, or an immediate reply through ToolJni.sendJniMessage. Methods ending in UI
 * post their work with runOnUiThread. The overlay layout, pausecount, message and sjpadsready are
 * fields shared by these paths.
 */
package con70.gnurt.tiet.ucds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.exampllad.a.a;
import com.exampllad.a.c;
import com.exampllad.a.e;
import com.prirarel.myads.gaqz.XTAD;
import com.xiaohu.tool.jni.JniBack;
import com.xiaohu.tool.jni.ToolJni;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fighter2015 extends Cocos2dxActivity implements JniBack{
    static {
        // Runs once at class initialization, so the library is loaded before any constructor
        // registers an instance with ToolJni.
        System.loadLibrary("cocos2dcpp");
    }
    /**
     * Tag values must match the numbers the native side passes to JniRevMessage and expects back
     * from sendJniMessage; renumbering one breaks that pairing.
     */
    private final int JNI_CHENFU_MAINMENU = 0;
    private final int JNI_CHENFU_HELPSCENE = 1;
    private final int JNI_CHENFU_GAMESCENE = 2;
    private final int JNI_CHENFU_SHOPSCENE = 3;
    private final int JNI_CHENFU_SELECTMAPSCENE = 4;
    private final int JNI_CHENFU_PAUSESCENE = 5;
    private final int JNI_CHENFU_SHOPBUG = 6;
    private final int JNI_CHENFU_LEAVE_SHOPBUY = 7;
    private final int JNI_CHENFU_GAMEOVER = 8;
    private final int JNI_CHENFU_EXIT = 21;
    private final int JNI_CHENFU_GOLDNOENOUGH = 22;
    /**
     * Tags 9 to 20 are answered back to native code with the same tag in JniRevMessage.
     */
    private final int JNI_CHENFU_BAZHINV = 9;
    private final int JNI_CHENFU_BAJIUBEI = 10;
    private final int JNI_CHENFU_JINJIDUOBI = 11;
    private final int JNI_CHENFU_SHOUSHEN = 12;
    private final int JNI_CHENFU_JINJIDUOBI_SHOUSHEN = 13;
    private final int JNI_CHENFU_RESURRECT = 14;
    private final int JNI_CHENFU_NUQIBAO = 15;
    private final int JNI_CHENFU_1888JINBI = 16;
    private final int JNI_CHENFU_5888JINBI = 17;
    private final int JNI_CHENFU_18888JINBI = 18;
    private final int JNI_CHENFU_NUQIDALIBAO = 19;
    private final int JNI_CHENFU_SUPERLIBAO = 20;

    /**
     * Filled by showxtadapp from the inflated layout and handed to xtad.getRootView together with
     * present_img.
     */
    public ImageView first_image;
    public ImageView second_image;
    public ImageView third_image;
    public ImageView forth_image;

    /**
     * Null until the first showxtadapp call; removextadappUI and showxtadapp both test it, and
     * later calls reuse it instead of inflating again.
     */
    public RelativeLayout parentLayput_xtad;
    private RelativeLayout parentLayput;

    public String buyskutemp;
    private Context context = this;
    private  static  int purchaseNumber = 20;
    private  boolean firstgameover = true;
    private  int overcount = 0;
    /**
     * Counts showadsUI calls in a cycle of 1 to 4, resetting to 0 after the fourth.
     */
    int pausecount = 0;
    private boolean googleLoginSuccess = false;
    /**
     * Shared by loadFinsh, showadsUI and show3dadsUI; each obtains a fresh Message into it before
     * sending, so a stored value is only the last one obtained.
     */
    public Message message;
    private boolean firstbanner = true;

    public ImageView present_img;
    AsyncTask<Void, Void, Void> mRegisterTask;

    /**
     * Set in onCreate and used as the toast context. It is null for any call before onCreate.
     */
    fighter2015 sInstance;

    //xtad相关
    XTAD xtad;
    /**
     * The four URLs are passed to the XTAD constructor in this order: new, all, exit, ads.
     */
    String jfnew = "https://play.google.com/store";
    String jfall = "https://play.google.com/store";
    String jfexit = "https://play.google.com/store";
    String jfads = "https://play.google.com/store";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Overwritten with xtad.getads() each time the ads callback fires.
     */
    private int adsproperty = 0;

    // myads开屏
    boolean sjpadsready = false;

    private String TAG = "unitynative";

    /**
     * Registration happens during construction, before onCreate has created xtad or set sInstance.
     */
    public fighter2015() {
        super();
        ToolJni.setListen(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the Cocos2d-x view exists before the overlay and ads
        // are added on top.
        super.onCreate(savedInstanceState);
        this.addGCM();
        sInstance = this;
        //xtad开始
        xtad = new XTAD(this, this.jfnew, this.jfall, this.jfexit, this.jfads);
        xtad.addJFQ();

        // Unlike the plain Text activity, this instance downloads everything as soon as it starts.
        xtad.setDownAllAtStart(true);    //开屏自动下载
        xtad.setResultForDown(new XTAD.resultForDown() {
            @Override
            public void loadFinsh() {
                message = mHandler.obtainMessage();
                message.what = 0;
                // sjpadsready turns true after the first send, so at most one dialog message is
                // sent from this callback. Later calls still obtain a message into the shared
                // field but never send it.
                if (!sjpadsready) {
                    message.sendToTarget();
                    sjpadsready = true;
                }
            }
        });

        xtad.setResultForDownads(new XTAD.resultForDownads() {
            @Override
            public void loadFinshads() {
                adsproperty = xtad.getads();
            }
        });

        // Both callbacks are registered before start, so they are in place when XTAD begins work.
        xtad.start();
        initialads();
        // Runs last in onCreate, after xtad.start.
        this.regOpenAds();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil sizes: a 16-bit RGB565 surface
        // with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void JniRevMessage(String msg, int tag) {
        switch (tag) {
            case JNI_CHENFU_MAINMENU:
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_HELPSCENE:
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_GAMESCENE:
                // Hiding is posted to the UI thread and does nothing if the overlay was never
                // built.
                this.removextadappUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_SHOPSCENE:
                this.removextadappUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_SELECTMAPSCENE:
                this.removextadappUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_PAUSESCENE:
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_SHOPBUG:
                this.removextadappUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_LEAVE_SHOPBUY:
                this.removextadappUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_GAMEOVER:
                this.removextadappUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_EXIT:
                // Posts xtad.showBigImageExit(true), so it needs onCreate to have created xtad
                // first.
                this.showxtadadsUI();
                Log.d("chenfu", msg + " tag:" + tag);
                break;
            case JNI_CHENFU_GOLDNOENOUGH:
                Log.d("chenfu", msg + " tag:" + tag);
                this.showToastcoinUI();
                break;
            case JNI_CHENFU_BAZHINV:
                Log.d("chenfu", msg + " tag:" + tag);
                // Replies immediately with "true" and the same tag; no other step happens before
                // the reply.
                ToolJni.sendJniMessage("true", JNI_CHENFU_BAZHINV);
                break;
            case JNI_CHENFU_BAJIUBEI:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_BAJIUBEI);
                break;
            case JNI_CHENFU_JINJIDUOBI:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_JINJIDUOBI);
                break;
            case JNI_CHENFU_SHOUSHEN:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_SHOUSHEN);
                break;
            case JNI_CHENFU_JINJIDUOBI_SHOUSHEN:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_JINJIDUOBI_SHOUSHEN);
                break;
            case JNI_CHENFU_RESURRECT:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_RESURRECT);
                break;
            case JNI_CHENFU_NUQIBAO:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_NUQIBAO);
                break;
            case JNI_CHENFU_1888JINBI:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_1888JINBI);
                break;
            case JNI_CHENFU_5888JINBI:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_5888JINBI);
                break;
            case JNI_CHENFU_18888JINBI:
                Log.d("chenfu", msg + " tag:" + tag);
                // The only tag in this switch answered with "false" instead of "true".
                ToolJni.sendJniMessage("false", JNI_CHENFU_18888JINBI);
                break;
            case JNI_CHENFU_NUQIDALIBAO:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_NUQIDALIBAO);
                break;
            case JNI_CHENFU_SUPERLIBAO:
                Log.d("chenfu", msg + " tag:" + tag);
                ToolJni.sendJniMessage("true", JNI_CHENFU_SUPERLIBAO);
                break;
            default:
                break;
        }
    }

    public void buymessage(int mun, String from) {
    }

    /**
     * Reports success for the given tag to native code with "true".
     */
    public void buySuccessJava(int tag) {
        ToolJni.sendJniMessage("true", tag);
    }

    /**
     * Both arguments are ignored: it always reports tag 9 as successful, posted to the UI thread.
     */
    public void backtogame(int mun, String from) {
        // This try covers only the posting; an exception thrown inside run happens later on the UI
        // thread and is not caught here. The same holds for every runOnUiThread wrapper below.
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    buySuccessJava(9);
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "购买过程发送异常", ex);
        }

    }

    private void showxtadadsUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    xtad.showBigImageExit(true);
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    private void showvideoadsUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (firstbanner) {
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("", "购买过程发送异常", ex);
        }
    }

    private void showToastcoinUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // Uses sInstance as the context, which is only set once onCreate has run.
                    Toast.makeText(sInstance, "Coins not enough!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
            Log.e("", "购买过程发送异常", ex);
        }
    }

    private void shareUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    share();
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    final void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, CommonUtilities.SERVER_URL + CommonUtilities.APP_NAME);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void addbanner() {
    }

    private void addbannerUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // The toast is shown before addbanner is called.
                    Toast.makeText(sInstance, "addbutton!", Toast.LENGTH_SHORT).show();
                    addbanner();
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    public void showads() {
    }

    public void initialads() {
    }

    public void displayInterstitial() {
    }

    /**
     * Each call advances pausecount. Calls 1 to 5 give: dialog message, showads, showads, showads,
     * then dialog again, because the fourth call resets the counter to 0.
     */
    private void showadsUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    pausecount++;
                    if (pausecount == 3 || pausecount == 2 || pausecount == 4)
                        showads();
                    else if (pausecount == 1) {
                        message = mHandler.obtainMessage();
                        message.what = 0;
                        message.sendToTarget();
                    }

                    // Reset is checked after the dispatch, so the fourth call still reaches
                    // showads before the counter returns to 0.
                    if (pausecount == 4) {
                        pausecount = 0;
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    /**
     * Posts the dialog message only after loadFinsh has fired once and set sjpadsready. Before
     * that, the call does nothing.
     */
    private void show3dadsUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (sjpadsready) {
                        message = mHandler.obtainMessage();
                        message.what = 0;
                        message.sendToTarget();
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    private void showadseveryUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    // displayInterstitial runs before initialads on each call.
                    displayInterstitial();
                    initialads();
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }

    }

    /**
     * The overlay is made invisible rather than removed, so showxtadapp can show it again without
     * rebuilding.
     */
    public void removextadappUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (parentLayput_xtad != null)
                        parentLayput_xtad.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    /**
     * Wraps showxtadapp, which touches views and so must run on the UI thread.
     */
    public void showxtadappUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    showxtadapp();
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    public void showmoreiconUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    xtad.showMore(true);
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    /**
     * On the first call it inflates the layout and collects five image views. It hands them to
     * xtad.getRootView with three trailing nulls, then wraps the layout in a full-screen
     * RelativeLayout added over the game view. Later calls only make that layout visible again.
     */
    public void showxtadapp() {
        if (parentLayput_xtad == null) {
            View mView = LayoutInflater.from(getBaseContext()).inflate(R.layout.xtadshow, null);
            this.first_image = mView.findViewById(R.id.simage1);
            this.second_image = mView.findViewById(R.id.simage2);
            this.third_image = mView.findViewById(R.id.simage3);
            this.forth_image = mView.findViewById(R.id.simage4);
            this.present_img = mView.findViewById(R.id.present_image);
            xtad.getRootView(this, this.first_image, this.second_image, this.third_image, this.forth_image, this.present_img, null, null, null);
            this.parentLayput_xtad = new RelativeLayout(this);
            // The parent fills the screen; the inflated child matches its width, wraps its height
            // and is pinned to the top edge.
            RelativeLayout.LayoutParams parentLayputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            this.parentLayput_xtad.addView(mView, layoutParams1);
            // addContentView adds the overlay beside the existing content instead of replacing it,
            // so the game view stays underneath.
            addContentView(this.parentLayput_xtad, parentLayputParams);
        } else {
            this.parentLayput_xtad.setVisibility(View.VISIBLE);
        }

    }

    public void addGCMUI() {
        try {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    addGCM();
                }
            });
        } catch (Exception ex) {
            Log.e("djjd", "error", ex);
        }
    }

    @Override
    protected void onDestroy() {
        // e.a() runs before super.onDestroy, while the activity is still fully alive.
        e.a();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // e.c() runs after super.onResume; onPause calls e.b() before super, mirroring that order.
        e.c();
    }

    @Override
    public void onPause() {
        e.b();
        super.onPause();
    }

    private void regOpenAds() {
        a openAds = new a();
        openAds.a(this, "1", "0");
    }

    /**
     * The field initializer runs while the activity is constructed, and Handler() binds to that
     * thread's looper. Only what 0 opens the XTAD dialog.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This method is called on the UI thread
            super.handleMessage(msg);
            if (msg.what == 0)
                xtad.showDialog();
        }
    };

    public void addGCM() {
    }

    /**
     * super is not called, so pressing back does not finish the activity by default; it only shows
     * a new c built on this activity.
     */
    @Override
    public void onBackPressed() {
        c pause = new c(this);
        pause.show();

    }


}
