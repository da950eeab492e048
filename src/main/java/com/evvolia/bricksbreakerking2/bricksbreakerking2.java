/*
 * Runs a cocos2d-x native game inside an Android activity and connects it to Google Play Games
 * sign-in, leaderboards and achievements, Play Billing, AdMob ads, share and link intents, and an
 * HTTP reward lookup. Requests reach the Java side as Messages posted to mHandler with an MSG_*
 * code in what, plus arg1, arg2 or obj; MyHandler runs them on the main thread. Results go back
 * through the static native done* methods, mostly doneGooPlayMessage, whose byte array starts with
 * a J_* code. onCreate must run first: it sets the static mAct, which the static ad helpers and
 * many callbacks use. It also sets up billing, country and language codes and ads. Sign-in state
 * lives in m_bConnected and the two Games clients, which onConnected and onDisconnected set and
 * clear.
 */
package com.evvolia.bricksbreakerking2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolia.moregames.callShop;
import com.evvolia.payment.PaymentManager;
import com.evvolia.payment.PurchaseListener;
import com.evvolia.plugins.YoutubePage;
import com.evvolia.util.AgreeManager;
import com.evvolia.util.GdprManager;
import com.evvolia.util.MoreManager;
import com.evvolia.utils.Admob;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class bricksbreakerking2 extends Cocos2dxActivity {
    /**
     * Log tag that MyHandler uses to trace every message it handles.
     */
    public String TAG = "cocos2d-x debug info";
    /**
     * Created in onConnected and set to null in onDisconnected. The handler calls it without a
     * null check, so a request made before sign-in fails inside the handler's catch-all and does
     * nothing.
     */
    public AchievementsClient mAchievementsClient;
    public LeaderboardsClient mLeaderboardsClient;
    private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 3;
    /**
     * The live activity instance. It is assigned in onCreate only after the task-root check, so an
     * instance that finishes at once never replaces it. Every static helper dereferences it and so
     * needs onCreate to have completed.
     */
    public static bricksbreakerking2 mAct;
    private static FirebaseAnalytics mFirebaseAnalytics;
    public String mstrPid = null;
    public String strContry = null;
    /**
     * Created during construction on the main thread, so the messages it receives are handled on
     * the main looper whatever thread posts them.
     */
    public MyHandler mHandler = new MyHandler(this);

    /**
     * Only index 0 is used. It holds an MSG_* code, narrowed to a byte, to replay once a
     * user-started sign-in succeeds; 0 means nothing is pending. The codes stored here, 70 and 71,
     * fit in a byte.
     */
    public byte [] mSigninNextAction = new byte[4];

    public GoogleSignInClient mGoogleSignInClient;

    static final int RC_SELECT_PLAYERS = 10000;
    static final int RC_INVITATION_INBOX = 10001;
    static final int RC_WAITING_ROOM = 10002;
    static final int RC_REQUEST = 10003;
    public static final int MSG_MULTIGAME = 20;
    public static final int MSG_MAPINDEX = 21;
    public static final int MSG_GAME_STANDBY = 22;
    public static final int MSG_GAME_REMAINBLOCK = 23;
    public static final int MSG_GAME_REMATCH = 27;
    public static final int MSG_GAME_EXIT = 28;
    public static final int MSG_GAME_STARTREMATCH = 29;

    static final int RE_LEADERBOARD = 2000;
    static final int RE_ACHIEVEMENTS = 2001;

    private static final int RC_SIGN_IN = 9001;

    private static final int RC_UNUSED = 5001;
    private static final int RC_SAVE_SNAPSHOT = 9004;
    private static final int RC_LOAD_SNAPSHOT = 9005;

    private static final int OLLEH_MARKET = 2;
    private static final int T_STORE = 1;
    private static final int OZ_STORE = 3;
    private static final int GOOGLE_MARKET = 4;
    private static final int NAVER_STORE = 5;
    private static final int SAMSUNG_STORE = 6;
    private static final int TEST_MODE = 0;
    /**
     * Store selector, set to the Google store value by default. The other store constants are
     * alternatives for this field.
     */
    public static int m_nMarketKind = GOOGLE_MARKET;

    public static final int MSG_UUID = 35;
    public static final int MSG_APPNAME = 36;
    public static final int MSG_APPVERSION = 37;
    public static final int MSG_GOOLOGIN = 40;
    public static final int MSG_GOOLOGOUT = 41;
    public static final int MSG_SAVEDGAME_SAVE = 42;
    public static final int MSG_SAVEDGAME_LOAD = 43;

    public static final int MSG_INVITEFRIEND_VIEW   = 60;
    public static final int MSG_INVITATION_VIEW     = 61;
    public static final int MSG_ACCEPT_INVITE       = 64;

    public static final int MSG_LEADERBOARD_VIEW    = 70;
    public static final int MSG_ACHIEVEMENTS_VIEW   = 71;
    public static final int MSG_LEADERBOARD_RECODE    = 77;
    public static final int MSG_ACHIEVEMENTS_RECODE   = 78;

    public static final int MSG_SHOWMIDAD = 80;
    public static final int MSG_HIDEMIDAD = 81;
    public static final int MSG_SHOWAD = 82;
    public static final int MSG_HIDEAD = 83;
    public static final int MSG_FULLAD = 84;
    public static final int MSG_REWARDAD = 85;

    public static final int MSG_FACEBOOK_LINK = 90;
    public static final int MSG_YOUTUBE_LINK = 91;
    public static final int MSG_SHARELINK = 92;
    public static final int MSG_TOAST = 93;
    public static final int MSG_QUICKTOAST = 94;

    public static final int MSG_CHECKAGREED = 50;
    public static final int MSG_CHARGE = 51;
    public static final int MSG_EXIT = 52;
    public static final int MSG_REWARD = 53;
    public static final int MSG_RECOMMAND = 101;
    public static final int MSG_MOREGAMES = 103;
    public static final int MSG_GMOBIRIXLINK = 104;
    public static final int MSG_REVIEW = 102;
    public static final int MSG_HELP = 118;

    public static final int MSG_VER     = 122;
    public static final int MSG_PING     = 120;

    /**
     * Shared 13-byte buffer for lifecycle and sign-in reports to native. Bytes are not cleared
     * between uses, so a later message carries whatever earlier steps left in bytes 1–12. For
     * example, onStop sends J_SELFDISCONNECT while byte 1 is still 0 from the J_ADS_SOUND step
     * just before it.
     */
    public byte[] mJniMsg = new byte[MESSAGE_LEN];

    public MoreManager moreManager;
    public GdprManager gdprManager;
    public AgreeManager agrManager;

    boolean mbSendConfirm = false;
    boolean mbRecvConfirm = false;
    public boolean mbUpdateWin = false;
    public int mPingTimer = 0;


    /**
     * True after onSignInSucceeded and false after a failure or sign-out. The view handlers also
     * require isSignedIn(), so both this flag and a cached account must be present.
     */
    public boolean m_bConnected = false;
    public String mIncomingInvitationId = null;
    boolean m_bQuickStartGame = true;

    public String m_strLanguage = null;
    /**
     * The toast currently shown. It is cancelled before a new one is made, so rapid messages
     * replace each other instead of queuing.
     */
    public Toast m_ToastMsg = null;

    Admob myAdmob =null;
    /**
     * Makes init_admob do its work only once per instance. onCreate resets it to false just before
     * calling init_admob.
     */
    public boolean bAdmobLoadOn = false;

    public static final boolean DEBUG_ON = false;

    /**
     * Length of the reward message: one J_REWARD byte plus a 4-byte big-endian integer, with the
     * remaining bytes left zero.
     */
    static final int INTMESSAGE_LEN = 14;
    /**
     * Length of every other message to native: byte 0 is the J_* code and byte 1 is an optional
     * argument.
     */
    static final int MESSAGE_LEN = 13;

    /**
     * J_* values go into byte 0 of the arrays passed to doneGooPlayMessage, so native code can
     * tell the message kinds apart.
     */
    public static final byte J_GAME_MAPINDEX = 97;
    public static final byte J_GAME_STANDBY = 100;
    public static final byte J_GAME_REMAINBLOCK = 101;
    public static final byte J_GAME_REMATCH = 105;
    public static final byte J_GAME_EXIT = 106;
    public static final byte J_GAME_DISCONNECT = 108;
    public static final byte J_INVITE       = 110;
    public static final byte J_APPNAME      = 111;
    public static final byte J_GOO          = 112;
    public static final byte J_BACK          = 113;
    public static final byte J_SAVEDGAME_RELOAD      = 114;
    public static final byte J_SAVEDGAME_SAVE      = 115;
    public static final byte J_SELFDISCONNECT= 116;
    public static final byte J_ENEMYDISCONNECT = 117;
    public static final byte J_ERROR = 118;
    public static final byte J_REWARD = 119;
    public static final byte J_ADS_READY = 120;
    public static final byte J_ADS_REWARD = 121;
    public static final byte J_PURCHASE = 122;
    public static final byte J_ADS_SOUND = 65;

    // 이어하기 로딩/저장 함수
    public static native void doneGooPlaySavedgameLoad(String szSavedGameData);

    // 메세지를 전달하는 함수, J_ 코드값을 사용한다.
    public static native void doneGooPlayMessage(byte[] b_code);

    // 사용자의 언어 코드를 전달하는 함수
    public static native void doneLangageCode(int szcode_longuage);

    // 사용자의 국가 코드를 전달하는 함수
    public static native void doneCountryCode(int szCuntry);

    // 게임 시작을 알리는 함수.
    public static native void doneGooPlayGameStart(String szObjectID, int nSeats);

    // 구매아이템 정보를 전달하는 함수.
    public static native void doneInappList(String szPrice);

    // 국적코드를 전달하는 함수.
    public static native void doneGooPlayNation(String szCode_Nation);

    // 어플리케이션 이름을 전달하는 함수
    public static native void doneAppName(String szAppName);

    // 어플리케이션 버전을 전달하는 함수
    public static native void doneAppVersion(String szAppVersion);

    /**
     * The array index is the product number shared with native code. MSG_CHARGE uses arg1 as the
     * index, purchases report the index back, and the price list sent by doneInappList follows
     * this order.
     */
    public static String[] ITEM_CODE = {
            "bbk2_gold_2000", "bbk2_gold_5000", "bbk2_gold_10000", "bbk2_gold_30000",
            "bbk2_gold_50000", "bbk2_gold_100000"
    };


    public static final byte P_GAME_ACCNATION                = 66;

    public static final byte P_GAME_START                    = 69;
    public static final byte P_GAME_MAPINDEX                 = 68;

    public static final byte P_GAME_REMATCH                  = 74;
    public static final byte P_GAME_EXIT                     = 75;

    public static final byte P_GAME_REMAINBLOCK              = 70;

    public static final byte P_PING                         = 76;


    /**
     * Values matched against msg.arg1 for MSG_LEADERBOARD_RECODE, each picking a leaderboard ID
     * from string resources.
     */
    public static final int leaderboard_stage       = 0;
    public static final int leaderboard_multiplayer = 1;
    public static final int leaderboard_infinite_wave   = 2;
    public static final int leaderboard_time_attack = 3;
    public static final int leaderboard_gold        = 4;

    /**
     * Values matched against msg.arg1 for MSG_ACHIEVEMENTS_RECODE. Indices 0–6 unlock an
     * achievement; 7–9 set step progress from arg2.
     */
    public final int achievement_1000stars   = 0;
    public final int achievement_3000stars   = 1;
    public final int achievement_9000stars   = 2;
    public final int achievement_100multi    = 3;
    public final int achievement_500multi    = 4;
    public final int achievement_1000multi   = 5;
    public final int achievement_gold        = 6;
    public final int achievement_100bullet   = 7;
    public final int achievement_100missile  = 8;
    public final int achievement_100auto     = 9;




    /**
     * Codes passed to doneCountryCode and doneLangageCode. Native code and this mapping must agree
     * on the numbers.
     */
    public final int NATIONKIND_KR = 0;             // 한국
    public final int NATIONKIND_ENG = 1;             // 영어
    public final int NATIONKIND_JP = 2;             // 일본
    public final int NATIONKIND_ZH_CN = 3;          // 중국 간체
    public final int NATIONKIND_ZH_TW = 4;          // 중국 번체
    public final int NATIONKIND_DE = 5;             // 독일
    public final int NATIONKIND_IT = 6;             // 이태리 Italy
    public final int NATIONKIND_ES = 7;             // 스페인 (Spain)
    public final int NATIONKIND_FR = 8;          // 프랑스(France)
    public final int NATIONKIND_IN = 9;             // Indonesia
    public final int NATIONKIND_PT = 10;             // Portugal
    public final int NATIONKIND_VI = 11;             // Vietnam
    public final int NATIONKIND_TR = 12;             // turkey
    public final int NATIONKIND_TH = 13;             // Thailand
    public final int NATIONKIND_RU = 14;             // ru
    public final int NATIONKIND_HI = 15;             // Hindi




    // 멀티플레이 mm
    String mMyId = null;
    String mMyPlayerId = null;

    String mEnemyDisplayName = null;
    String mEnemyNation = null;

    String mMyDisplayName = null;
    String mMyNation = null;


    /**
     * Ad unit IDs passed to the Admob create calls in init_admob's completion callback.
     */
    private static final String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String MY_MIDAD_UNIT_ID = "YOUR_MIDDLE_AD_UNIT_ID";
    private static final String MY_INTERAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String MY_REWARDAD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * The account that the current Games clients were built from. onConnected compares against it
     * by reference.
     */
    GoogleSignInAccount mSignedInAccount = null;


    /**
     * Set by MSG_UUID and sent as the idx parameter by MSG_REWARD. MSG_UUID must arrive first, or
     * the reward request is built from null and fails on its worker thread without any message to
     * native.
     */
    private String UUID ;

    /**
     * Sent as the gameid form field of every reward request.
     */
    private String GAMEID = "1278";
    public final String FREE_GAME = "0";
    public final String CHARGE_GAME = "1";

    public final int THREAD_NONE = 0;               // 쓰레드 생성이 안된 상태
    public final int THREAD_USERDATA_EXCHANGE = 1;  // 사용자 데이터를 주고 받는 상태
    public final int THREAD_GAME_READY = 2;         // 게임 시작 준비상태
    public final int THREAD_GAME_START = 3;         // 게임 시작하는 상태
    public final int THREAD_GAME_ING = 4;           // 게임 진행중인 상태

    /**
     * Set to true in onStop and onDestroy.
     */
    public static boolean  mbThreadEnd = true;


    public int mThreadType = THREAD_NONE;

    /**
     * Static, so it survives across activity instances in one process. The first onResume only
     * sets it; every later resume tells native to turn ad sound back on.
     */
    static boolean isSecondResume = false;
    /**
     * Reset to an empty string in onCreate.
     */
    public String m_saveString = null;

    static {
        try{
            // Runs once when the class is initialized, so the native game library is loaded before
            // any of the native methods above can be called.
            System.loadLibrary("MyGame");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dispatches native requests by msg.what. Cases that need a signed-in player record their own
     * code in mSigninNextAction and start sign-in; onSignInSucceeded later reposts that code to
     * this handler.
     */
    public class MyHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a destroyed activity reachable. If it
         * has been collected, the message is dropped.
         */
        private final WeakReference<bricksbreakerking2> mActivity;

        public MyHandler(bricksbreakerking2 activity) {
            mActivity = new WeakReference<bricksbreakerking2>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            bricksbreakerking2 activity = mActivity.get();
            if (activity != null) {
                super.handleMessage(msg);
                Log.d(TAG, "handleMessage =" + msg.what + "," + msg.arg1 + "," + msg.arg2);
                // The whole dispatch is inside one catch-all. Any failure is swallowed and native
                // code receives nothing, for example a null Games client before sign-in or an arg1
                // outside ITEM_CODE.
                try{
                switch (msg.what) {
                    // arg1 selects the board and arg2 is the score submitted. For example, arg1 4
                    // and arg2 1500 submits 1500 to the gold board. Other arg1 values are ignored.
                    case bricksbreakerking2.MSG_LEADERBOARD_RECODE: {
                        switch (msg.arg1) {
                            case leaderboard_stage:
                                //MM 리더보드에 값 갱신할 때
                                mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_stage), msg.arg2);
                                break;
                            case leaderboard_multiplayer:
                                //MM 리더보드에 값 갱신할 때
                                mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_multiplayer), msg.arg2);
                                break;
                            case leaderboard_infinite_wave:
                                //MM 리더보드에 값 갱신할 때
                                mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_infinite_wave), msg.arg2);
                                break;
                            case leaderboard_time_attack:
                                //MM 리더보드에 값 갱신할 때
                                mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_time_attack), msg.arg2);
                                break;
                            case leaderboard_gold:
                                //MM 리더보드에 값 갱신할 때
                                mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_gold), msg.arg2);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    // Indices 7–9 call setSteps, which sets total progress to arg2 rather than
                    // adding to it. Native code must therefore send the running count, not the
                    // difference.
                    case MSG_ACHIEVEMENTS_RECODE: {
                        switch (msg.arg1) {
                            case achievement_1000stars:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_1000stars));
                                break;
                            case achievement_3000stars:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_3000stars));
                                break;
                            case achievement_9000stars:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_9000stars));
                                break;
                            case achievement_100multi:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_100multi));
                                break;
                            case achievement_500multi:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_500multi));
                                break;
                            case achievement_1000multi:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_1000multi));
                                break;
                            case achievement_gold:
                                mAchievementsClient.unlock(mAct.getString(R.string.achievement_gold));
                                break;
                            case achievement_100bullet:
                                mAchievementsClient.setSteps(mAct.getString(R.string.achievement_100bullet), msg.arg2);
                                break;
                            case achievement_100missile:
                                mAchievementsClient.setSteps(mAct.getString(R.string.achievement_100missile), msg.arg2);
                                break;
                            case achievement_100auto:
                                mAchievementsClient.setSteps(mAct.getString(R.string.achievement_100auto), msg.arg2);
                                break;
                        }
                    }
                    break;
                    case MSG_ACHIEVEMENTS_VIEW:
                        //MM 로그인이 안되어 있는 경우에는 로그인 창을 띄우고, 되있는 경우 getAchievementsIntent를 호출하여 업적창을 띄운다.
                        if (mAct.m_bConnected && mAct.isSignedIn()) {
                            mAct.onShowAchievementsRequested();
                        } else {

                            mAct.mSigninNextAction[0] = MSG_ACHIEVEMENTS_VIEW;
                            mAct.showWaitDialog();
                            mAct.beginUserInitiatedSignIn();
                        }
                        break;
                    case MSG_LEADERBOARD_VIEW:
                        //MM 로그인이 안되어 있는 경우에는 로그인 창을 띄우고, 되있는 경우 getAllLeaderboardsIntent를 호출하여 리더보드창을 띄운다.
                        if (mAct.m_bConnected && mAct.isSignedIn()) {
                            mAct.onShowLeaderboardsRequested();
                        } else {
                            mAct.mSigninNextAction[0] = MSG_LEADERBOARD_VIEW;
                            mAct.showWaitDialog();
                            mAct.beginUserInitiatedSignIn();
                        }
                        break;
                    case MSG_UUID: {
                        // obj must be a String. Any other type throws a cast exception, which the
                        // outer catch swallows.
                        mAct.UUID = (String) msg.obj;
                        break;
                    }
                    case MSG_REWARD: {
                        // Reads the UUID field stored by MSG_UUID and starts the network lookup on
                        // a background thread. The result arrives later as a J_REWARD message.
                        checkReward(UUID);
                        break;
                    }
                    case MSG_GOOLOGIN:{
                        // Starts the sign-in UI without saving a next action, so success only
                        // reports J_GOO 1.
                        mAct.beginUserInitiatedSignIn();
                    }
                        break;
                    case MSG_GOOLOGOUT:
                        // signOut is asynchronous, and onSignOutSucceeded reports J_GOO 0 at once
                        // without waiting. When the sign-out task completes, onDisconnected
                        // reports J_GOO 0 a second time through onSignInFailed.
                        mAct.signOut();
                        onSignOutSucceeded();
                        break;
                    case MSG_APPNAME:
                        doneAppName(mAct.getString(R.string.app_name));
                        break;
                    case MSG_APPVERSION:
                        // If the package lookup fails, native receives an empty version string.
                        String version = "";
                        try {
                            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                            version = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        doneAppVersion(version);
                        break;
                    case MSG_SHOWMIDAD: {
                        showmidAd();
                    }
                    break;
                    case MSG_HIDEMIDAD: {
                        hidemidAd();
                    }
                    break;
                    case MSG_SHOWAD: {
                        showAd();
                    }
                    break;
                    case MSG_HIDEAD: {
                        hideAd();
                    }
                    break;
                    case MSG_FULLAD: {
                        doFullAdOn();
                    }
                    break;
                    case MSG_REWARDAD: {
                        // Whether an ad is loaded is decided inside Admob. Load and reward
                        // outcomes come back through the callback registered in init_admob.
                        myAdmob.showRewardAd();
                    }
                    break;
// 웹페이지 더보기 버튼
                    case MSG_MOREGAMES: {//더보기 정보 받아서 쇼핑 페이지로 전달
                        // Started only when callShop returns an intent.
                        Intent goStore = callShop.shopDeveloperSiteGoogle(mAct);
                        if (goStore != null)
                            mAct.startActivity(goStore);
                    }
                    break;
// 구매 요청
                    case MSG_CHARGE: {

                        // arg1 picks the product. For example, arg1 2 buys "bbk2_gold_10000". The
                        // result comes back through the PurchaseListener set up in onCreate, not
                        // here.
                        PaymentManager.getInstance(activity).purchase( ITEM_CODE[msg.arg1]);

                    }
                    break;

                    case MSG_HELP:
                        {
                            // Refreshes the stored language before opening the help page in a
                            // browser.
                            mAct.m_strLanguage = Locale.getDefault().getLanguage();
                            Intent goStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/lang/game/?game_idx=107"));
                            mAct.startActivity(goStore);
                        }
                        break;
                    case MSG_FACEBOOK_LINK: // 이동하려는 링크
                        Intent goStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegamespage"));
                        mAct.startActivity(goStore);
                        break;
                    case MSG_TOAST:// 토스트 메세지 표시
                        // Cancels the previous toast so the new text shows at once.
                        if(mAct.m_ToastMsg != null)
                            mAct.m_ToastMsg.cancel();
                        String strtoastmsg = (String)msg.obj;
                        mAct.m_ToastMsg = Toast.makeText(mAct, strtoastmsg, Toast.LENGTH_SHORT);
                        mAct.m_ToastMsg.show();
                        break;
                    case MSG_QUICKTOAST:// 토스트 메세지를 1초만 표시
                        if(mAct.m_ToastMsg != null)
                            mAct.m_ToastMsg.cancel();
                        String strQuicktoastmsg = (String)msg.obj;
                        // Uses the same short duration as MSG_TOAST, but a delayed task cancels it
                        // after 1000 ms.
                        mAct.m_ToastMsg = Toast.makeText(mAct, strQuicktoastmsg, Toast.LENGTH_SHORT);
                        mAct.m_ToastMsg.show();
                        // Capturing this toast in a final local means the delayed cancel hits only
                        // this toast, not a newer one stored in m_ToastMsg by then.
                        final Toast quickToast = mAct.m_ToastMsg;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                quickToast.cancel();
                            }
                        }, 1000 );
                        break;
                    case MSG_SHARELINK:// 이동하려는 링크
                        try {
                            // Shares plain text: two newlines, then the store page URL built from
                            // this package's name. The chooser title comes from R.string.share.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, mAct.getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + "https://play.google.com/store/apps/details?id=" +  mAct.getPackageName() + "\n");
                            mAct.startActivity(Intent.createChooser(intent, mAct.getString(R.string.share)));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        break;
                    case MSG_YOUTUBE_LINK: // 이동하려는 링크
                        YoutubePage.openYoutubePage(bricksbreakerking2.mAct);
                        break;
                    case MSG_REVIEW:
                        // obj must be a String, which is passed to callShop to build the review
                        // page intent.
                        String strhandMsg = (String)msg.obj;
                        //리뷰등록 페이지 이동

                        mAct.startActivity(callShop.shopProductGoogle(strhandMsg));
                        break;
                }
                } catch (Exception e) {
                    // 처리 중 오류는 무시한다.
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to the Facebook callback manager first, then checks the request
        // codes this class handles.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Checks resultCode, not requestCode. 10001 matches the Play Games result code for
        // "reconnect required", returned when the player signs out from a Games screen. It
        // triggers a local sign-out whatever screen returned it.
        if (resultCode == RC_INVITATION_INBOX) {
            //시그아웃
            onSignOutSucceeded();
            signOut();
        }
        // Result of startSignInIntent. getResult throws ApiException when sign-in failed or was
        // cancelled. The message shown falls back to signin_other_error when the exception has
        // none, and onDisconnected reports J_GOO 0 to native.
        if(requestCode == RC_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                onDisconnected();
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();

            }
        }
        // Result from the achievements or leaderboards screen, both started with RC_UNUSED. The
        // wait dialog is closed first.
        if(requestCode == RC_UNUSED){
            dismissWaitDialog();

            if(resultCode != RESULT_OK) {
                // Here the reconnect code also posts MSG_GOOLOGOUT, so together with the first
                // check the sign-out report can reach native more than once.
                if(resultCode == RC_INVITATION_INBOX){
                    try{
                        Message message = Message.obtain(mHandler, MSG_GOOLOGOUT);
                        mHandler.sendMessage(message);
                    }catch(Exception e){
                    }
                    m_bConnected = false;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 태스크 루트가 아니면 액티비티가 다시 실행되지 않도록 여기서 끝낸다.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        if (this.getGLSurfaceView() != null)
            this.getGLSurfaceView().setMultipleTouchEnabled(false);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // Lower-case ISO country of the mobile network. It is empty when no network country is
        // known, which is handled below.
        strContry = tm.getNetworkCountryIso();
        mAct = this;

        // Starts Play Billing with three listeners. On setup success the product list is set from
        // ITEM_CODE, owned purchases are queried and product details are requested. A disconnect
        // is not handled here.
        PaymentManager.getInstance(this).initialize(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                final int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    PaymentManager.getInstance(mAct).resetmSkuIdList(Arrays.asList(ITEM_CODE));
                    PaymentManager.getInstance(mAct).queryPurchases();
                    PaymentManager.getInstance(mAct).getSkuDetailsAsync();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        }, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> details) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                if (details == null) {
                    return;
                }

                String[] prices = new String[ITEM_CODE.length];
                for (final ProductDetails detail : details) {
                    if (!detail.getProductType().equals(BillingClient.ProductType.INAPP)) {
                        continue;
                    }
                    if (detail.getOneTimePurchaseOfferDetails() == null) {
                        continue;
                    }
                    final String price = detail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    for (int i = 0; i < ITEM_CODE.length; i++) {
                        if (detail.getProductId().equals(ITEM_CODE[i])) {
                            prices[i] = price;
                            break;
                        }
                    }
                }

                // 가격을 받지 못한 상품이 있으면 목록을 전달하지 않는다.
                for (int i = 0; i < ITEM_CODE.length; i++) {
                    if (prices[i] == null || prices[i].length() == 0) {
                        return;
                    }
                }

                // Joins the prices in index order with "|". For example, six prices become
                // "p0|p1|p2|p3|p4|p5", and native code splits them by position.
                String value = "";
                for (int i = 0; i < ITEM_CODE.length; i++) {
                    if (i == 0) {
                        value = prices[i];
                    } else {
                        value += "|" + prices[i];
                    }
                }
                doneInappList(value);
            }
        }, new PurchaseListener() {
            @Override
            public void onSuccess(Purchase purchase) {
                try {
                    for (String productId : purchase.getProducts()) {
                        for (int i = 0; i < ITEM_CODE.length; i++) {
                            if (productId.equals(ITEM_CODE[i])) {
                                byte[] msg = new byte[MESSAGE_LEN];
                                msg[0] = J_PURCHASE;
                                msg[1] = (byte)i;
                                doneGooPlayMessage(msg);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail() {
            }
        });

        // Must exist before onActivityResult runs, since that method calls it unconditionally.
        callbackManager = CallbackManager.Factory.create();

        // An empty network country is sent to native as "none". Any other value is sent as is and
        // also kept in mMyNation.
        if (strContry.length() == 0) {
            String szNation = "none";
            doneGooPlayNation(szNation);
            mMyNation = szNation;
        }
        else {
            doneGooPlayNation(strContry);
            mMyNation = strContry;
        }

        // Only "kr" and "jp" get their own country code; every other country, including "none", is
        // reported as English.
        if( strContry.equals("kr") ) //대한민국
        {
            doneCountryCode(NATIONKIND_KR);
        }
        else if( strContry.equals("jp") ) // 일본
        {
            doneCountryCode(NATIONKIND_JP);
        }

        else // 그 외 지역
        {
            doneCountryCode(NATIONKIND_ENG);
        }

        // 사용자의 언어 코드 전달
        m_strLanguage = Locale.getDefault().getLanguage();
        if (m_strLanguage.equals("ko")) {
            // 1. 한국 (ko)
            doneLangageCode(NATIONKIND_KR);
        } else if (m_strLanguage.equals("ja")) {
            // 2. 일본 ( ja )
            doneLangageCode(NATIONKIND_JP);
        } else if (m_strLanguage.equals("zh")) {
            // 3. 중국 (zh_CN, zh_TW)
            if (Locale.getDefault().toString().equals("zh_CN")) {
                doneLangageCode(NATIONKIND_ZH_CN);
            } else {
                doneLangageCode(NATIONKIND_ZH_TW);
            }
        } else if (m_strLanguage.equals("es")) {
            // 4. 스페인 ( es )
            doneLangageCode(NATIONKIND_ES);
        } else if (m_strLanguage.equals("ru")) {
            // 5. 러시아 ( ru )
            doneLangageCode(NATIONKIND_RU);
        } else if (m_strLanguage.equals("pt")) {
            // 6. 포트루갈어 ( pt )
            doneLangageCode(NATIONKIND_PT);
        } else if (m_strLanguage.equals("de")) {
            // 7. 독일 ( de )
            doneLangageCode(NATIONKIND_DE);
        } else if (m_strLanguage.equals("fr")) {
            // 8. 프랑스 ( fr )
            doneLangageCode(NATIONKIND_FR);
        } else if (m_strLanguage.equals("it")) {
            // 9. 이태리 ( it )
            doneLangageCode(NATIONKIND_IT);
        } else if (m_strLanguage.equals("th")) {
            // 10. 태국어 ( th )
            doneLangageCode(NATIONKIND_TH);
        } else if (m_strLanguage.equals("in")) {
            // 11.  인도네시아 ( in )
            doneLangageCode(NATIONKIND_IN);
        } else if (m_strLanguage.equals("vi")) {
            // 12. 베트남 ( vi )
            doneLangageCode(NATIONKIND_VI);
        } else if (m_strLanguage.equals("hi")) {
            // 13. 인디아 ( hi )
            doneLangageCode(NATIONKIND_HI);
        } else if (m_strLanguage.equals("tr")) {
            // 14. 터키 ( tr )
            doneLangageCode(NATIONKIND_TR);
        } else {
            // 나머지 이외의 언어 영어가표시
            doneLangageCode(NATIONKIND_ENG);
        }

        // Stored in a static field; it is not used further in this class.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // 애드몹 생성
        moreManager = new MoreManager();
        moreManager.init(mAct, "AOS_PACKAGE", "webp", 1);

        gdprManager = new GdprManager();
        gdprManager.init(this);

        agrManager = new AgreeManager();
        agrManager.init(this);

        // Must be built before init_admob, because its completion callback creates the ad units on
        // this object.
        myAdmob = new Admob(mAct);
        bAdmobLoadOn = false;

        m_saveString = "";

        m_bConnected = false;
        // Only builds the client with the default games options. The actual sign-in attempt
        // happens in onResume through signInSilently.
        mGoogleSignInClient =
                GoogleSignIn.getClient(
                        this,
                        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                                .build());

        // Called last so that myAdmob and bAdmobLoadOn are already set.
        init_admob();
    }

    @Override
    public void onStop() {
        // Tells native to mute ad sound (J_ADS_SOUND, 0). It then reuses the same buffer to report
        // J_SELFDISCONNECT, with byte 1 still 0.
        mJniMsg[0] = J_ADS_SOUND;
        mJniMsg[1] = 0;
        bricksbreakerking2.doneGooPlayMessage(mJniMsg);
        mJniMsg[0] = J_SELFDISCONNECT;
        bricksbreakerking2.doneGooPlayMessage(mJniMsg);

        mbThreadEnd = true;

        // Closes any wait dialog left from an unfinished sign-in or Games screen.
        dismissWaitDialog();

        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives the GL view input focus again after resume.
        getGLSurfaceView().requestFocus();
        // Skips the sound-on message on the first resume after process start, since onPause has
        // not muted anything yet.
        if(isSecondResume) {
            mJniMsg[0] = J_ADS_SOUND;
            mJniMsg[1] = 1;
            bricksbreakerking2.doneGooPlayMessage(mJniMsg);
        }else
            isSecondResume = true;
        // Tries sign-in without UI on every resume. Success goes to onConnected and failure to
        // onDisconnected, which reports J_GOO 0 to native.
        signInSilently();
    }

    @Override
    protected void onPause() {
        mJniMsg[0] = J_ADS_SOUND;
        mJniMsg[1] = 0;
        bricksbreakerking2.doneGooPlayMessage(mJniMsg);
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if(myAdmob != null)
            myAdmob.destroy();
        // Only the instance held in mAct tears down billing. A duplicate instance that finished in
        // onCreate leaves the shared PaymentManager running.
        if( PaymentManager.bInitialized && mAct == this) {
            PaymentManager.getInstance(mAct).destroy();
        }

        super.onDestroy();
        // The flag is set after super.onDestroy has run.
        mbThreadEnd = true;
    }

    //MM 로그인에 실패하였을 때 doneGooPlayMessage(J_GOO,0)메소드를 호출한다
    public void onSignInFailed() {
        mJniMsg[0] = J_GOO;
        mJniMsg[1] = 0;
        bricksbreakerking2.doneGooPlayMessage(mJniMsg);
        m_bConnected = false;
        // Clears any pending replay so a saved view request is not run on a later, unrelated
        // sign-in.
        mSigninNextAction[0] = 0;

        dismissWaitDialog();
    }

    //MM 로그인에 성공하였을 때 doneGooPlayMessage(J_GOO,1)메소드를 호출한다
    public void onSignInSucceeded() {
        mJniMsg[0] = J_GOO;
        mJniMsg[1] = 1;
        bricksbreakerking2.doneGooPlayMessage(mJniMsg);

        m_bConnected = true;

        dismissWaitDialog();

        // Reposts the saved request code as a message. For example, 70 makes MSG_LEADERBOARD_VIEW
        // run again, now with m_bConnected true.
        byte nextAction = mSigninNextAction[0];
        if (nextAction != 0) {
            Message msg = Message.obtain(mAct.mHandler, nextAction);
            mAct.mHandler.sendMessage(msg);
        }
        // Clearing after posting is fine, because the reposted message carries its own code and is
        // handled only after this method returns.
        mSigninNextAction[0] = 0;
    }

    /**
     * Sends native the same J_GOO 0 report as a failed sign-in and clears any pending replay.
     */
    public void onSignOutSucceeded(){
        mJniMsg[0] = J_GOO;
        mJniMsg[1] = 0;
        bricksbreakerking2.doneGooPlayMessage(mJniMsg);
        m_bConnected = false;

        dismissWaitDialog();

        mSigninNextAction[0] = 0;
    }

    /**
     * Builds the same J_PURCHASE message as the purchase listener in onCreate, with the product
     * index narrowed to byte 1.
     */
    private static void chargeResult(int index){
        byte[] msg = new byte[MESSAGE_LEN];
        msg[0] = J_PURCHASE;
        msg[1] = (byte)index;
        doneGooPlayMessage(msg);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support as soon as the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Static wrapper that works through mAct, so it needs onCreate to have run. It is called on
     * the main thread from MyHandler.
     */
    public static void showAd() {
        bricksbreakerking2 activity = mAct;
        // 배너 광고를 보여주는 함수
        if( activity.myAdmob != null )
            activity.myAdmob.bannerOnlyView(true);
    }


    public static void hideAd() {
        bricksbreakerking2 activity = mAct;
        // 배너 광고를 숨기는 함수
        if( activity.myAdmob != null )
            activity.myAdmob.bannerOnlyView(false);
    }

    public static void showmidAd() {
        bricksbreakerking2 activity = mAct;
        if( activity.myAdmob != null )
            activity.myAdmob.middleOnlyView(true);
    }

    public static void hidemidAd() {
        bricksbreakerking2 activity = mAct;
        if( activity.myAdmob != null )
            activity.myAdmob.middleOnlyView(false);
    }

    public static void doFullAdOn() {
        bricksbreakerking2 activity = mAct;
        if(activity.myAdmob != null )
            activity.myAdmob.fullOnlyView();
    }

    /**
     * Turns off all three ad kinds at once through Admob.admobsView.
     */
    public static void doAlladOff() {
        bricksbreakerking2 activity = mAct;
        if( activity.myAdmob != null )
            activity.myAdmob.admobsView(false, false ,false);
    }

    /**
     * Static, so only one wait dialog exists across instances. A non-null value means one has been
     * requested and not yet dismissed.
     */
    static ProgressDialog waitDialog;
    private void showWaitDialog() {
        if (waitDialog != null)
            return;

        // runOnUiThread runs the body at once when called on the main thread, as it is from the
        // handler, so waitDialog is set before the next check.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitDialog = ProgressDialog.show(mAct, "", "PleaseWait", true);
            }
        });
    }

    public void dismissWaitDialog() {
        if (waitDialog == null)
            return;

        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                // Cleared even when the dialog was not showing, so the next showWaitDialog creates
                // a fresh one.
                waitDialog = null;
            }
        });
    }

    /**
     * Reads ary[0..3] as a big-endian int. The array needs at least four bytes. For example, {0,
     * 0, 1, 44} gives 256 + 44 = 300.
     */
    public static int ByteToInt(byte[] ary)
    {
        int value=0;
        value += (ary[0] & 0xff) << 24;
        value += (ary[1] & 0xff ) << 16;
        value += (ary[2] & 0xff ) << 8;
        value += (ary[3] & 0xff  );
        return value;
    }

    /**
     * Writes value as four big-endian bytes, the reverse of ByteToInt. For example, 300 gives {0,
     * 0, 1, 44}. For -1 the shifted high byte is 0xffffffff, and the byte cast keeps 0xff, so all
     * four bytes are -1.
     */
    public static byte[] IntToBytes(int value) {

        int temp = 0;
        byte[] changer = new byte[4];
        temp =value & 0xff000000;
        changer[0] |= (byte)((temp )>>24);
        temp =value & 0x00ff0000;
        changer[1] |= (byte)((temp )>>16);
        temp =value & 0x0000ff00;
        changer[2] |= (byte)((temp )>>8);
        temp =value & 0x000000ff;
        changer[3] |= (byte)(temp) ;


        return changer;
    }

    // 멀티 사용 부분

    private CallbackManager callbackManager;
    /**
     * Uses cached credentials with no UI. Completion runs on this activity's main thread, and
     * success only reaches onSignInSucceeded when onConnected sees a different account object.
     */
    private void signInSilently() {
        mGoogleSignInClient
                .silentSignIn()
                .addOnCompleteListener(
                        this,
                        new OnCompleteListener<GoogleSignInAccount>() {
                            @Override
                            public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                                if (task.isSuccessful()) {
                                    onConnected(task.getResult());
                                } else {
                                    onDisconnected();
                                }
                            }
                        });
    }

    public void startSignInIntent() {
        // The outcome is delivered to onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        // Returns when no account is cached. Otherwise onDisconnected runs when the sign-out task
        // completes, whether or not it succeeded.
        if (!isSignedIn()) {
            return;
        }

        mGoogleSignInClient
                .signOut()
                .addOnCompleteListener(
                        this,
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                onDisconnected();
                            }
                        });
    }

    public boolean isSignedIn() {
        // Checks only Google Sign-In's cached account, not whether the Games clients in this class
        // exist.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }


    public void onShowAchievementsRequested() {
        // Needs mAchievementsClient, which onConnected sets. The screen starts with RC_UNUSED so
        // that its return closes the wait dialog in onActivityResult. A failure to get the intent
        // shows an error dialog labelled "achievements_exception".
        mAchievementsClient
                .getAchievementsIntent()
                .addOnSuccessListener(
                        new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                try {
                                    mAct.startActivityForResult(intent, RC_UNUSED);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .addOnFailureListener(createFailureListener("achievements_exception"));
    }

    public void onShowLeaderboardsRequested() {
        // Same flow as the achievements screen: it needs mLeaderboardsClient and uses RC_UNUSED,
        // and a failure shows an error dialog labelled "leaderboards_exception".
        mLeaderboardsClient
                .getAllLeaderboardsIntent()
                .addOnSuccessListener(
                        new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                try {
                                    mAct.startActivityForResult(intent, RC_UNUSED);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .addOnFailureListener(createFailureListener("leaderboards_exception"));
    }

    private void handleException(Exception e, String details){
        // Stays 0 unless the exception is an ApiException. The status and label are formatted into
        // status_exception_error and shown in a dialog with one OK button.
        int status = 0;

        if (e instanceof ApiException){
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String error = getString(R.string.status_exception_error, details, status);

        new AlertDialog.Builder(this)
                .setMessage(error)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    public void onConnected(GoogleSignInAccount googleSignInAccount){
        // A reference comparison: only a new account object rebuilds the Games clients and reports
        // J_GOO 1. The same object passed again does nothing.
        if (mSignedInAccount != googleSignInAccount) {

            mSignedInAccount = googleSignInAccount;
            mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
            mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
            onSignInSucceeded();

        }
    }
    private void onDisconnected() {

        // Drops both clients, so later record and view requests fail in the handler until the next
        // successful sign-in.
        mAchievementsClient = null;
        mLeaderboardsClient = null;
        onSignInFailed();
    }

    public void beginUserInitiatedSignIn() {
        startSignInIntent();
    }


    /**
     * Wraps handleException with a fixed label, so every failure dialog names the screen that
     * failed.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                handleException(e, string);
            }
        };
    }


    public void checkReward(final String strValue){
        // Network work must stay off the main thread, so the request runs on a new thread.
        // doneGooPlayMessage is therefore called from that worker thread, not the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                HttpURLConnection conn = null;
                BufferedReader resultReader = null;
                DataOutputStream out = null;

                try {

                    // 파라미터
                    String param = "idx=" + URLEncoder.encode(strValue, "UTF-8")
                        + "&gameid=" + URLEncoder.encode(mAct.GAMEID, "UTF-8");

// 접속
                    URL url = new URL("https://reward.example:33364/GameData/GameReward.aspx");
                    conn = (HttpURLConnection) url.openConnection();
                    // Connect and read each time out after 5 seconds. The catch below then drops
                    // the request.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setDefaultUseCaches(false);
                    out = new DataOutputStream(conn.getOutputStream());

//전송.
                    out.write(param.getBytes("UTF-8"));
                    out.flush();

//결과
                    resultReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    // Only the first response line is read. It must be a plain integer, or
                    // parseInt throws and native receives nothing.
                    String resultMsg = resultReader.readLine();

                    out.close();
                    resultReader.close();

                    int result = Integer.parseInt(resultMsg);

                    // Packs the result big-endian into bytes 1–4 of a 14-byte array after the
                    // J_REWARD code. For example, 500 gives {119, 0, 0, 1, -12, 0, …}, since 500
                    // is 0x1F4.
                    byte[] pCodes  = new byte[INTMESSAGE_LEN];
                    pCodes[0] = J_REWARD;
                    System.arraycopy(bricksbreakerking2.IntToBytes(result), 0, pCodes, 1, 4);
                    bricksbreakerking2.doneGooPlayMessage(pCodes);


                } catch (Exception e) {
//에러 발생
                } finally {
                    // Runs on success and failure alike, so the connection is always released.
                    if ( conn != null )
                        conn.disconnect();
                }
            }
        }).start();

    }

    public void init_admob() {
        // Runs once per instance. A second call returns without initializing the Mobile Ads SDK or
        // creating ad units again.
        if (!bAdmobLoadOn) {    //빌드시 로딩세팅
            bAdmobLoadOn = true;
            try{

                MobileAds.initialize(bricksbreakerking2.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Logs each mediation adapter's status and latency before the ad units are
                        // created.
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("MyApp", String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }

                        // Ad units are created only after the SDK reports initialization complete,
                        // so show and hide requests sent before that go to an Admob object with no
                        // units yet.
                        myAdmob.createBannerAd( AdSize.BANNER, Gravity.TOP|Gravity.CENTER_HORIZONTAL, MY_AD_UNIT_ID, 130, 1280);
                        myAdmob.createMiddleAd( AdSize.MEDIUM_RECTANGLE, Gravity.TOP|Gravity.CENTER_HORIZONTAL, MY_MIDAD_UNIT_ID, null );
                        myAdmob.createFullAd( MY_INTERAD_UNIT_ID );
                        myAdmob.createRewardAd( MY_REWARDAD_UNIT_ID, new Admob.adReawrdListenerCallback() {
                            @Override
                            public void onRewardedAdLoaded() {
                                // Tells native that a rewarded ad is ready to show.
                                byte[] pCodes  = new byte[MESSAGE_LEN];
                                pCodes[0] = J_ADS_READY;
                                bricksbreakerking2.doneGooPlayMessage(pCodes);

                            }

                            @Override
                            public void onRewarded(int rewardAmount) {
                                // Reports that the reward was earned. rewardAmount is not
                                // forwarded, so native decides what the reward is worth.
                                byte[] pCodes  = new byte[MESSAGE_LEN];
                                pCodes[0] = J_ADS_REWARD;
                                bricksbreakerking2.doneGooPlayMessage(pCodes);
                            }
                        });

                    }
                });

            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


}
