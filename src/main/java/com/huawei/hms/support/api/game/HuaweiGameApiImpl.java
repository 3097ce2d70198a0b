/*
 * Implements the game API as requests to a connected API client, each wrapped in a
 * PendingResultImpl subclass whose onComplete turns the response into a result. Login runs in
 * stages: a first game.login request, then, depending on its status, a protocol consent screen, an
 * authorization screen launched through BridgeActivity, or a second request with flag 1. Results
 * of those screens come back through the shared SystemObserver. Login state lives in instance
 * fields (login_status, timestamps, cached player id and name, weak activity, handler) that
 * login(), the onComplete callbacks and the observer all read and write. A finished login goes
 * through loginResultSuccess or loginResultFail, which reset that state and call the
 * GameLoginHandler. registerHardwareCapability must succeed before getTemperature and
 * updateGameInfo do any work.
 */
package com.huawei.hms.support.api.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.ErrorResultImpl;
import com.huawei.hms.support.api.PendingResultImpl;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.client.SubAppInfo;
import com.huawei.hms.support.api.core.ConnectService;
import com.huawei.hms.support.api.entity.core.JosGetNoticeResp;
import com.huawei.hms.support.api.entity.game.GameGetPhoneInfoReq;
import com.huawei.hms.support.api.entity.game.GameGetPhoneInfoResp;
import com.huawei.hms.support.api.entity.game.GameIsShowBuoyRequest;
import com.huawei.hms.support.api.entity.game.GameIsShowBuoyResp;
import com.huawei.hms.support.api.entity.game.GameLoginInfo;
import com.huawei.hms.support.api.entity.game.GameLoginRequest;
import com.huawei.hms.support.api.entity.game.GameLoginResp;
import com.huawei.hms.support.api.entity.game.GameNoticeRequest;
import com.huawei.hms.support.api.entity.game.GameNoticeResp;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationInfoRequest;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationInfoResp;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationIntentRequest;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationIntentResp;
import com.huawei.hms.support.api.entity.game.ProtocolIntentResult;
import com.huawei.hms.support.api.entity.game.RegisterGameReq;
import com.huawei.hms.support.api.entity.game.RegisterGameResp;
import com.huawei.hms.support.api.entity.game.internal.AddPlayerInfoReq;
import com.huawei.hms.support.api.entity.game.internal.AddPlayerInfoResp;
import com.huawei.hms.support.api.entity.game.internal.PlayerInfo;
import com.huawei.hms.support.api.game.buoy.BuoyCircleHelper;
import com.huawei.hms.support.api.game.iaware.IAwareGameSdk;
import com.huawei.hms.support.api.game.ui.GameLoginWizard;
import com.huawei.hms.support.api.game.ui.GameNoticeWizard;
import com.huawei.hms.support.api.game.ui.GameProtocolWizard;
import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;
import com.huawei.hms.support.api.game.ui.sysobs.SystemObserver;
import com.huawei.hms.support.api.game.ui.topnotice.TopNoticeService;
import com.huawei.hms.support.api.game.util.GameHianalyticUtil;
import com.huawei.hms.support.api.game.util.GameStorage;
import com.huawei.hms.support.api.game.util.Utils;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.PackageManagerHelper;
import com.huawei.hms.utils.Util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

class HuaweiGameApiImpl
    implements HuaweiGameApi
{
    /**
     * Login stages kept in login_status. INIT is the state before any login. LOGIN means a first
     * request is running. AUTH means the user was sent to authorize or a second request was made.
     * END means a result was delivered. login() rejects new calls only while the state is LOGIN or
     * AUTH.
     */
    private interface LOGIN_STATUS
    {
        public static final int LOGIN_STATUS_AUTH = 2;
        
        public static final int LOGIN_STATUS_END = 3;
        
        public static final int LOGIN_STATUS_INIT = 0;
        
        public static final int LOGIN_STATUS_LOGIN = 1;
    }
    
    /**
     * Minimum version code of the account package checked in registerHardwareCapability. Lower
     * versions get status 7011 without any request being sent.
     */
    private static final int HARDWARE_CAPABILITY_VERSION = 20601000;
    
    private static final String TAG = "HuaweiGameApiImpl";
    
    /**
     * CP ID copied from the client in login(). loginAgain, loginAfterProtocol and getNotice reuse
     * it, so those follow-up requests carry the ID of the last login() call.
     */
    private String cpId;
    
    /**
     * Handler from the latest login() call. notifyLoginResult reads it to deliver results, and the
     * observer reads it for type 2 changes. It stays null until login() succeeds in validating its
     * arguments.
     */
    private AtomicReference<GameLoginHandler> mHandler = new AtomicReference<GameLoginHandler>();
    
    /**
     * Held weakly so this object does not keep the caller's activity alive. Code that calls get()
     * must handle null, and bridge screens are started only when an activity is still there.
     */
    private WeakReference<Activity> mActivity = null;
    
    /**
     * Application context taken in login(). It is used for player-id storage and for login
     * analytics. Until login() runs it is null, and gameLoginBiReport then drops every report.
     */
    private Context mContext = null;
    
    /**
     * The caller's force-login value, copied into each follow-up login request so retries keep the
     * same choice.
     */
    private int mIsForceLogin;
    
    private HuaweiApiClient mClient = null;
    
    /**
     * Player id loaded from secret storage in login(). It is replaced, and persisted under
     * "hms.game.sp.playerId", whenever a response carries a non-empty id that differs from it.
     */
    private String mPlayerId;
    
    /**
     * Display name from the last successful login. savePlayerInfo refuses with 7013 while it is
     * empty, and the login banner shows it.
     */
    private String mUserName;
    
    /**
     * Start time of the login attempt being timed, or 0 when no timing is active. Every stage
     * report checks it first, and finishLogin and the 7009 branch set it back to 0.
     */
    private long initTime = 0L;
    
    /**
     * Time the first login response arrived with status 7007 or 7000. Together with initTime it
     * splits the total into a login cost and an authorization cost.
     */
    private long loginTime = 0L;
    
    /**
     * Current login stage, one of the LOGIN_STATUS values.
     */
    private int login_status = LOGIN_STATUS.LOGIN_STATUS_INIT;
    
    /**
     * Start of the window in which login() rejects a second attempt. It is 0 until the first
     * login() call and is set back to 0 by finishLogin.
     */
    private long lastLoginTime = 0L;
    
    /**
     * Becomes true once the observer gets a protocol result of protocol type 1. After that,
     * IsShowBuoyPendingResultImpl no longer opens the protocol screen again on status 7009.
     */
    private boolean showFloatwindowProtocol = false;
    
    /**
     * True only after a game.registerGame response with status 0. Any other response sets it back
     * to false, and while it is false getTemperature and updateGameInfo return 7015.
     */
    private boolean isRegister = false;
    
    /**
     * Epoch second in which checkTime is counting calls, or -1 before the first call.
     */
    private long initSecond = -1L;
    
    /**
     * Number of updateGameInfo calls accepted by checkTime within initSecond.
     */
    private int time = 0;
    
    /**
     * Becomes 1 after the first updateGameInfo call with a non-null gameInfo, so reportBI runs
     * only once per instance.
     */
    private int biUpdateTime = 0;
    
    /**
     * Per-second cap used by checkTime. It starts at 20 and is replaced by the value in every
     * registration response, whatever its status.
     */
    private int limitTimes = 20;
    
    /**
     * Package name from the registration response, sent with each game info update. It stays empty
     * until registration answers.
     */
    private String mPackageName = "";
    
    /**
     * Receives the results of the bridge screens started here. It is registered before each bridge
     * launch and in showFloatWindow. Type 0 is the authorization result of a login, type 1 a
     * protocol result, and type 2 a change passed on to the handler. Any other type is ignored.
     */
    private SystemObserver observer = new SystemObserver()
    {
        public void onSystemStatusChanged(int type, Intent resultIntent)
        {
            String bi;
            if (type != 0)
            {
                // Type 1, a protocol result. A floating-window protocol only sets the flag. For
                // the login protocol, code 0 sends the first login request again and restarts
                // timing from the moment of consent. Any other code, or a null intent, ends the
                // login with 7014.
                if (type == 1)
                {
                    if (resultIntent != null)
                    {
                        ProtocolIntentResult resultState = ProtocolIntentResult.build(resultIntent);
                        int protocolCode = resultState.getCode();
                        int protocolType = resultState.getProtocolType();
                        if (1 == protocolType)
                        {
                            showFloatwindowProtocol = true;
                            return;
                        }
                        if (protocolCode == 0)
                        {
                            loginAfterProtocol();
                            // initTime was set to 0 when status 7009 arrived. Setting it here
                            // makes the next stage reports measure from consent rather than from
                            // the original login() call.
                            initTime = System.currentTimeMillis();
                            loginAfterProtocol().setResultCallback(new ResultCallback<GameLoginResult>()
                            {
                                public void onResult(GameLoginResult result)
                                {
                                }
                            });
                            return;
                        }
                    }
                    // 7014 is the one code for which loginResultFail does not fetch notices.
                    loginResultFail(7014);
                    return;
                }
                if (type == 2)
                {
                    // Type 2 does nothing when no login() call has stored a handler.
                    GameLoginHandler handler = mHandler.get();
                    if (handler == null)
                    {
                        return;
                    }
                    handler.onChange();
                    return;
                }        
                    return;
            }
            // Type 0 from here on: the result of the authorization screen. With no intent there is
            // nothing to read, so the login fails with -1 and a 15100506 report.
            if (resultIntent == null)
            {
                bi = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100506", bi);
                loginResultFail(-1);
                return;
            }
            // Reading an extra fails if the intent carries data that cannot be unparcelled
            try
            {
                // The value read here is thrown away. Only the exception matters, because a
                // missing key just returns the default -1.
                resultIntent.getIntExtra("testString", -1);
            }
            catch (Exception e)
            {
                HMSLog.e(TAG, "intent has some error" + e.getMessage());
                bi = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100506", bi);
                loginResultFail(-1);
                return;
            }
            GameLoginInfo result = GameLoginInfo.build(resultIntent);
            int statusCode = result.getCode();
            // A non-zero code from the screen is reported with the device model and build, then
            // passed to the handler unchanged.
            if (statusCode != 0)
            {
                bi = System.currentTimeMillis() + "|" + statusCode + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100506", bi);
                loginResultFail(statusCode);
                return;
            }
            // Both times are set only when the first response was 7007 or 7000. Example: initTime
            // 1000 and loginTime 1600, with the screen result at 2500, gives the report
            // "2500|600|900".
            if (initTime != 0L && loginTime != 0L)
            {
                long loginCost = loginTime - initTime;
                long authCost = System.currentTimeMillis() - loginTime;
                String report = System.currentTimeMillis() + "|" + loginCost + "|" + authCost;
                gameLoginBiReport(mContext, "15100306", report);
            }
            // parseUserLoginInfo also refreshes the cached player id and name. The user is then
            // marked authorized before success is delivered.
            GameUserData userData = parseUserLoginInfo(result);
            userData.setIsAuth(1);
            loginResultSuccess(userData);
        };
    };
    
    /**
     * Handles the response to a flag-0 login request. 7009 opens the protocol screen, 7007
     * continues with the stored player id and a second request, 7000 opens the authorization
     * screen, 0 succeeds at once, and any other code fails the login with that code.
     */
    private void onResultLogin(GameLoginResp gameLoginResp)
    {
        String bi;
        int retCode = gameLoginResp.getStatusCode();
        HMSLog.i(TAG, "gameLoginResp resp :" + retCode);
        // Zeroing initTime turns off stage timing until consent. The else branch means every
        // status except 7009 first reports the start time under 15100106 while timing is active.
        if (retCode == 7009)
        {
            initTime = 0L;
            startGameProtocolIntent(gameLoginResp);
        }
        else if (initTime != 0L)
        {
            gameLoginBiReport(mContext, "15100106", String.valueOf(initTime));
        }
        // Example for 7007: initTime 1000 and a response at 1400 give the report "now|400|0|0".
        // The 7000 branch below sends the same report but ending in "|0|1".
        if (retCode == 7007)
        {
            loginTime = System.currentTimeMillis();
            if (initTime != 0L)
            {
                long cost = loginTime - initTime;
                bi = System.currentTimeMillis() + "|" + cost + "|0|0";
                gameLoginBiReport(mContext, "15100206", bi);
            }
            loginResultContinue(gameLoginResp);
        }
        else if (retCode == 7000)
        {
            loginTime = System.currentTimeMillis();
            if (initTime != 0L)
            {
                long cost = loginTime - initTime;
                bi = System.currentTimeMillis() + "|" + cost + "|0|1";
                gameLoginBiReport(mContext, "15100206", bi);
            }
            // The AUTH state keeps login() blocking while the authorization screen is open.
            login_status = LOGIN_STATUS.LOGIN_STATUS_AUTH;
            loginResultResolution(gameLoginResp);
        }
        else if (retCode == 0)
        {
            // Direct success has no separate authorization step. Both reports therefore use the
            // same elapsed time, and the second one carries an authorization cost of 0.
            if (initTime != 0L)
            {
                long cost = System.currentTimeMillis() - initTime;
                bi = System.currentTimeMillis() + "|" + cost + "|0|0";
                gameLoginBiReport(mContext, "15100206", bi);
                bi = System.currentTimeMillis() + "|" + cost + "|" + "0";
                gameLoginBiReport(mContext, "15100306", bi);
            }
            GameUserData userData = createGameUserData(gameLoginResp);
            loginResultSuccess(userData);
        }
        else if (retCode != 7009)
        {
            bi = System.currentTimeMillis() + "|" + retCode + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
            gameLoginBiReport(mContext, "15100406", bi);
            loginResultFail(gameLoginResp.getStatusCode());
        }
    }
    
    /**
     * Handles the response to the flag-1 request from loginAgain. 7000 opens the authorization
     * screen and 0 succeeds. Every other code, including 7007 and 7009, ends the login as a
     * failure reported under 15100506.
     */
    private void onResultAuth(GameLoginResp gameLoginResp)
    {
        String bi;
        int retCode = gameLoginResp.getStatusCode();
        HMSLog.i(TAG, "gameLoginResp resp :" + retCode);
        if (retCode == 7000)
        {
            loginResultResolution(gameLoginResp);
        }
        else if (retCode == 0)
        {
            // loginTime was set when the first response arrived, so the report splits the time
            // into before and after that response.
            if (initTime != 0L && loginTime != 0L)
            {
                long loginCost = loginTime - initTime;
                long authCost = System.currentTimeMillis() - loginTime;
                bi = System.currentTimeMillis() + "|" + loginCost + "|" + authCost;
                gameLoginBiReport(mContext, "15100306", bi);
            }
            GameUserData userData = createGameUserData(gameLoginResp);
            loginResultSuccess(userData);
        }
        else
        {
            bi = System.currentTimeMillis() + "|" + retCode + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
            gameLoginBiReport(mContext, "15100506", bi);
            loginResultFail(gameLoginResp.getStatusCode());
        }
    }
    
    /**
     * Builds the user data for a successful response and marks it authorized. An empty player id
     * in the response keeps the cached one. The display name is cached for savePlayerInfo and the
     * login banner.
     */
    private GameUserData createGameUserData(GameLoginResp resp)
    {
        GameUserData userData = new GameUserData();
        userData.setIsAuth(1);
        String playerId = resp.getPlayerId();
        if (!TextUtils.isEmpty(playerId) && !playerId.equals(mPlayerId))
        {
            mPlayerId = playerId;
            GameStorage.getInstance().putSecretString(mContext, "hms.game.sp.playerId", mPlayerId);
        }
        userData.setPlayerId(mPlayerId);
        mUserName = resp.getDisplayName();
        userData.setDisplayName(mUserName);
        userData.setGameAuthSign(resp.getPlayerSSign());
        userData.setPlayerLevel(resp.getPlayerLevel());
        userData.setTs(resp.getTs());
        return userData;
    }
    
    /**
     * Used for status 7007. The handler first gets code 0 with isAuth 0 and only a player id. Then
     * a flag-1 request goes out, whose outcome reaches the handler a second time through
     * onResultAuth. Without a stored or returned id the login fails with 7001 instead.
     */
    private void loginResultContinue(GameLoginResp resp)
    {
        String playerId = resp.getPlayerId();
        if (!TextUtils.isEmpty(playerId) && !playerId.equals(mPlayerId))
        {
            mPlayerId = playerId;
            GameStorage.getInstance().putSecretString(mContext, "hms.game.sp.playerId", mPlayerId);
        }
        GameUserData userData = new GameUserData();
        if (!TextUtils.isEmpty(mPlayerId))
        {
            userData.setPlayerId(mPlayerId);
            userData.setIsAuth(0);
            notifyLoginResult(0, userData);
            login_status = LOGIN_STATUS.LOGIN_STATUS_AUTH;
            // The outcome is handled in GameAuthPendingResultImpl.onComplete; this callback does
            // nothing.
            this.loginAgain().setResultCallback(new GameAuthResultCallback());
        }
        else
        {
            loginResultFail(7001);
        }
    }
    
    private void loginResultResolution(GameLoginResp resp)
    {
        // Registering before the launch ensures the type 0 result of the authorization screen
        // reaches the observer. When the activity has been collected, nothing is launched.
        SystemManager.getSystemNotifier().registerObserver(observer);
        Intent playerIntent = resp.getPlayerIntent();
        Activity activity = mActivity.get();
        if (activity != null)
        {
            startBridgeActivityLogin(activity, playerIntent);
        }
    }
    
    /**
     * Opens the login protocol screen with protocol type 0. It does nothing if the response
     * carries no intent or the activity is gone.
     */
    private void startGameProtocolIntent(GameLoginResp resp)
    {
        SystemManager.getSystemNotifier().registerObserver(observer);
        Intent playerIntent = resp.getPlayerIntent();
        Activity activity = mActivity.get();
        if (playerIntent != null && activity != null)
        {
            startBridgeActivityProtocol(activity, playerIntent, 0);
        }
    }
    
    /**
     * Opens the floating-window protocol screen with protocol type 1. The observer treats results
     * of type 1 by setting showFloatwindowProtocol instead of logging in again.
     */
    private void startGameProtocolIntent(GameIsShowBuoyResp resp)
    {
        SystemManager.getSystemNotifier().registerObserver(observer);
        Intent protocolIntent = resp.getIntent();
        Activity activity = mActivity.get();
        if (protocolIntent != null && activity != null)
        {
            startBridgeActivityProtocol(activity, protocolIntent, 1);
        }
    }
    
    private void loginResultSuccess(final GameUserData userData)
    {
        // finishLogin runs before the handler is called. The handler therefore sees the END state
        // and can call login() again at once.
        finishLogin();
        notifyLoginResult(0, userData);
        // The banner is posted to the main looper so that its UI work runs on the main thread
        // whichever thread delivered the result.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable()
        {
            public void run()
            {
                showLoginNotice(mUserName);
            }
        });
        // Notices are fetched two seconds later on a Timer thread, after the banner has been
        // queued.
        this.showNotice();
    }
    
    /**
     * Ends the login with the given code and no user data. Notices are fetched immediately, except
     * for 7014, the failure after a refused login protocol.
     */
    private void loginResultFail(int code)
    {
        finishLogin();
        notifyLoginResult(code, null);
        if (code != 7014)
        {
            this.getNotice();
        }
    }
    
    /**
     * Clearing the timestamps stops later stage reports from using times from this attempt.
     * Setting lastLoginTime to 0 makes the next login() start a fresh blocking window.
     */
    private void finishLogin()
    {
        login_status = LOGIN_STATUS.LOGIN_STATUS_END;
        initTime = 0L;
        loginTime = 0L;
        lastLoginTime = 0L;
    }
    
    /**
     * Wraps the service's authorization intent in a BridgeActivity intent that hosts
     * GameLoginWizard, under the "intent.extra.intent" extra. A finishing activity gets nothing.
     */
    private static void startBridgeActivityLogin(Activity activity, Intent androidIntent)
    {
        if (activity != null && !activity.isFinishing())
        {
            Intent bridgeIntent = BridgeActivity.getIntentStartBridgeActivity(activity, GameLoginWizard.class.getName());
            bridgeIntent.putExtra("intent.extra.intent", androidIntent);
            activity.startActivity(bridgeIntent);
        }
    }
    
    /**
     * Like startBridgeActivityLogin, but hosts GameProtocolWizard and also passes the protocol
     * type, so the result can say which protocol was shown.
     */
    private static void startBridgeActivityProtocol(Activity activity, Intent intent, int protocolType)
    {
        if (activity != null && !activity.isFinishing())
        {
            Intent bridgeIntent = BridgeActivity.getIntentStartBridgeActivity(activity, GameProtocolWizard.class.getName());
            bridgeIntent.putExtra("intent.extra.intent", intent);
            bridgeIntent.putExtra("intent.extra.protocol.type", protocolType);
            activity.startActivity(bridgeIntent);
        }
    }
    
    /**
     * Second login request, with flag 1. Unlike the first request it always sets the player id,
     * which loginResultContinue has checked to be non-empty.
     */
    private PendingResult<GameLoginResult> loginAgain()
    {
        GameLoginRequest request = new GameLoginRequest();
        request.setFlag(1);
        request.setCpID(cpId);
        request.setHmsSdkVersionName("2.6.3.301");
        request.setPlayerId(mPlayerId);
        request.setIsForceLogin(mIsForceLogin);
        return new GameAuthPendingResultImpl(mClient, "game.login", request);
    }
    
    /**
     * Does nothing with the result; the login outcome is delivered from onComplete instead.
     */
    private static class GameAuthResultCallback
        implements ResultCallback<GameLoginResult>
    {
        private GameAuthResultCallback()
        {
        }
        
        public void onResult(GameLoginResult result)
        {
        }
    }
    
    /**
     * Pending result for the flag-1 request. A transport error resets the login state before
     * building the default error result. A null response fails the login with -1 and reports under
     * 15100506. The status returned only shows whether a response arrived, because the real
     * outcome goes to the handler.
     */
    private class GameAuthPendingResultImpl extends PendingResultImpl<GameLoginResult, GameLoginResp>
    {
        private GameAuthPendingResultImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        protected GameLoginResult onError(int errorCode)
        {
            finishLogin();
            return super.onError(errorCode);
        }
        
        public GameLoginResult onComplete(GameLoginResp resp)
        {
            GameLoginResult result = new GameLoginResult();
            HMSLog.d(TAG, "gameLogin2 onComplete");
            if (resp == null)
            {
                HMSLog.e(TAG, "gameLoginResp is null");
                String bi = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100506", bi);
                loginResultFail(-1);
                result.setStatus(new Status(-1));
            }
            else
            {
                onResultAuth(resp);
                result.setStatus(new Status(0));
            }
            return result;
        }
    }

    /**
     * Pending result for flag-0 requests from login() and loginAfterProtocol. It works like
     * GameAuthPendingResultImpl, but reports a null response under 15100406 and dispatches to
     * onResultLogin.
     */
    private class GameLoginPendingResultImpl extends PendingResultImpl<GameLoginResult, GameLoginResp>
    {
        private GameLoginPendingResultImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        protected GameLoginResult onError(int errorCode)
        {
            finishLogin();
            return super.onError(errorCode);
        }
        
        public GameLoginResult onComplete(GameLoginResp resp)
        {
            GameLoginResult result = new GameLoginResult();
            HMSLog.i(TAG, "gameLogin onComplete");
            if (resp == null)
            {
                HMSLog.e(TAG, "gameLoginResp is null");
                String bi = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100406", bi);
                loginResultFail(-1);
                result.setStatus(new Status(-1));
            }
            else
            {
                onResultLogin(resp);
                result.setStatus(new Status(0));
            }
            return result;
        }
    }
    
    /**
     * An already-failed result carrying the given code, returned when no request is sent.
     */
    private static class LoginErrorResult
        extends ErrorResultImpl<GameLoginResult>
    {
        public LoginErrorResult(int statusCode)
        {
            super(statusCode);
        }
    }
    
    /**
     * Checks the arguments, enforces the blocking window, stores the caller's client, activity and
     * handler, then builds the flag-0 request. All three arguments must be non-null or the result
     * fails with 7005. The response is handled in GameLoginPendingResultImpl.onComplete.
     */
    public PendingResult<GameLoginResult> login(HuaweiApiClient apiClient, Activity activity, int isForceLogin, GameLoginHandler handler)
    {
        HMSLog.i(TAG, "Enter login, forcelogin:" + isForceLogin);
        if (apiClient != null && activity != null && handler != null)
        {
            // On the first call the window starts now and sinceLastLogin stays 0.
            long sinceLastLogin = 0L;
            if (lastLoginTime == 0L)
            {
                lastLoginTime = System.currentTimeMillis();
            }
            else
            {
                sinceLastLogin = System.currentTimeMillis() - lastLoginTime;
            }
            // A login still in progress blocks new attempts for 10 seconds
            if (login_status != LOGIN_STATUS.LOGIN_STATUS_INIT && login_status != LOGIN_STATUS.LOGIN_STATUS_END)
            {
                // Example: the state is LOGIN and lastLoginTime is 5000. A call at 12000 (7000 ms
                // later) gets 7012, while a call at 16000 moves the window start to 16000 and goes
                // ahead.
                if (sinceLastLogin < 10000L)
                {
                    return new LoginErrorResult(7012);
                }
                lastLoginTime = System.currentTimeMillis();
            }
            login_status = LOGIN_STATUS.LOGIN_STATUS_LOGIN;
            // The random value is reset before this attempt makes any gameLoginBiReport call.
            GameHianalyticUtil.getInstance().initRandomValue();
            initTime = System.currentTimeMillis();
            mHandler.set(handler);
            mClient = apiClient;
            mActivity = new WeakReference<Activity>(activity);
            mContext = activity.getApplicationContext();
            mIsForceLogin = isForceLogin;
            // The stored id is read before the request is built and is added to it only when it is
            // non-empty.
            mPlayerId = GameStorage.getInstance().getSecretString(activity, "hms.game.sp.playerId");
            cpId = apiClient.getCpID();
            GameLoginRequest request = new GameLoginRequest();
            request.setFlag(0);
            request.setCpID(cpId);
            request.setHmsSdkVersionName("2.6.3.301");
            request.setIsForceLogin(isForceLogin);
            if (!TextUtils.isEmpty(mPlayerId))
            {
                request.setPlayerId(mPlayerId);
            }
            return new GameLoginPendingResultImpl(mClient, "game.login", request);
        }
        else
        {
            HMSLog.e(TAG, "any param is null");
            return new LoginErrorResult(7005);
        }
    }
    
    /**
     * Remembers the activity and registers the observer for protocol results. If the helper
     * already marks the buoy as needed, it is created at once; otherwise the helper only receives
     * the parameters. The game.isShowBuoy answer then decides whether the buoy appears. A null
     * client or activity fails with 7005.
     */
    public PendingResult<ShowFloatWindowResult> showFloatWindow(HuaweiApiClient apiClient, Activity activity)
    {
        HMSLog.i(TAG, "Enter showFloatWindow");
        if (apiClient != null && activity != null)
        {
            mActivity = new WeakReference<Activity>(activity);
            SystemManager.getSystemNotifier().registerObserver(observer);
            if (BuoyCircleHelper.getInstance().isBuoyNeedShow())
            {
                BuoyCircleHelper.getInstance().createBuoyCircle(activity, apiClient.getAppID(), apiClient.getCpID(), apiClient.getPackageName());
            }
            else
            {
                BuoyCircleHelper.getInstance().initParam(activity, apiClient.getAppID(), apiClient.getCpID(), apiClient.getPackageName());
            }
            GameIsShowBuoyRequest request = new GameIsShowBuoyRequest();
            request.setCpID(apiClient.getCpID());
            request.setHmsSdkVersionName("2.6.3.301");
            return new IsShowBuoyPendingResultImpl(apiClient, "game.isShowBuoy", request);
        }
        else
        {
            HMSLog.e(TAG, "any param is null");
            return new ShowFloatWindowErrorResult(7005);
        }
    }
    
    /**
     * Both arguments are ignored. The need-show flag is left as it was, so a later showFloatWindow
     * call recreates the buoy immediately if the flag is still set.
     */
    public void hideFloatWindow(HuaweiApiClient apiClient, Activity activity)
    {
        HMSLog.i(TAG, "Enter hideFloatWindow");
        BuoyCircleHelper.getInstance().removeBuoyCircle();
    }
    
    private static class ShowFloatWindowErrorResult
        extends ErrorResultImpl<ShowFloatWindowResult>
    {
        public ShowFloatWindowErrorResult(int statusCode)
        {
            super(statusCode);
        }
    }
    
    /**
     * Applies the service's decision. For 7009 with an intent, the protocol screen opens unless
     * showFloatwindowProtocol is already set. If the service says to show the buoy and reports a
     * client version above 0, the buoy is created unless it was already flagged. Otherwise the
     * flag is cleared and the buoy removed. Every non-null response yields SUCCESS.
     */
    private class IsShowBuoyPendingResultImpl extends PendingResultImpl<ShowFloatWindowResult, GameIsShowBuoyResp>
    {
        private IsShowBuoyPendingResultImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        public ShowFloatWindowResult onComplete(GameIsShowBuoyResp resp)
        {
            if (resp == null)
            {
                HMSLog.e(TAG, "gameIsShowBuoyResp resp is null");
                return null;
            }
            else
            {
                HMSLog.i(TAG, "showFloatWindow onComplete:" + resp.getStatusCode() + ", intent is null:" + (resp.getIntent() == null) + ",is show :" + resp.getIsShowBuoy() + ", clientVersionCode:" + resp.getClientVersionCode());
                if (resp.getStatusCode() == 7009 && resp.getIntent() != null)
                {
                    if (!showFloatwindowProtocol)
                    {
                        startGameProtocolIntent(resp);
                    }
                }
                else if (resp.isShow() && resp.getClientVersionCode() > 0)
                {
                    if (!BuoyCircleHelper.getInstance().isBuoyNeedShow())
                    {
                        BuoyCircleHelper.getInstance().setBuoyNeedShow(true);
                        BuoyCircleHelper.getInstance().createBuoyCircle();
                    }
                }
                else
                {
                    BuoyCircleHelper.getInstance().setBuoyNeedShow(false);
                    BuoyCircleHelper.getInstance().removeBuoyCircle();
                }
                ShowFloatWindowResult result = new ShowFloatWindowResult();
                result.setStatus(Status.SUCCESS);
                return result;
            }
        }
    }
    
    /**
     * Needs a display name from an earlier successful login, otherwise it returns 7013. A null
     * client, null info or an empty CP ID gives 7005 instead. The player id comes from the cache,
     * not from the caller. Rank, role, society and area map to roleLevel, roleName, societyName
     * and zone.
     */
    public PendingResult<SavePlayerInfoResult> savePlayerInfo(HuaweiApiClient apiClient, GamePlayerInfo playerInfo)
    {
        HMSLog.i(TAG, "Enter savePlayerInfo");
        if (apiClient != null && playerInfo != null && !TextUtils.isEmpty(apiClient.getCpID()))
        {
            if (TextUtils.isEmpty(mUserName))
            {
                HMSLog.e(TAG, "mUserName is empty");
                return new SavePlayerInfoErrorResult(7013);
            }
            else
            {
                AddPlayerInfoReq request = new AddPlayerInfoReq();
                request.setCpID(apiClient.getCpID());
                request.setHmsSdkVersionName("2.6.3.301");
                PlayerInfo info = new PlayerInfo();
                info.setPlayerId(mPlayerId);
                info.setRoleLevel(playerInfo.getRank());
                info.setRoleName(playerInfo.getRole());
                info.setSocietyName(playerInfo.getSociaty());
                info.setZone(playerInfo.getArea());
                request.setPlayerInfo(info);
                return new SavePlayerInfoPendingResultImpl(apiClient, "game.addplayerinfo", request);
            }
        }
        else
        {
            HMSLog.e(TAG, "any param is null");
            return new SavePlayerInfoErrorResult(7005);
        }
    }
    
    private static class SavePlayerInfoErrorResult
        extends ErrorResultImpl<SavePlayerInfoResult>
    {
        public SavePlayerInfoErrorResult(int statusCode)
        {
            super(statusCode);
        }
    }
    
    private static class SavePlayerInfoPendingResultImpl extends PendingResultImpl<SavePlayerInfoResult, AddPlayerInfoResp>
    {
        private SavePlayerInfoPendingResultImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        /**
         * Any non-null response becomes SUCCESS. Its return code is only logged.
         */
        public SavePlayerInfoResult onComplete(AddPlayerInfoResp resp)
        {
            if (resp == null)
            {
                HMSLog.e(TAG, "addPlayerInfoResp resp is null");
                return null;
            }
            else
            {
                HMSLog.i(TAG, "addPlayerInfoResp :" + resp.getRtnCode());
                SavePlayerInfoResult result = new SavePlayerInfoResult();
                result.setStatus(Status.SUCCESS);
                return result;
            }
        }
    }
    
    /**
     * Sends the first login request again using the stored fields instead of login() parameters.
     * It sets the LOGIN state directly and skips the blocking-window check.
     */
    private PendingResult<GameLoginResult> loginAfterProtocol()
    {
        GameLoginRequest request = new GameLoginRequest();
        request.setFlag(0);
        request.setCpID(cpId);
        request.setHmsSdkVersionName("2.6.3.301");
        request.setIsForceLogin(mIsForceLogin);
        if (!TextUtils.isEmpty(mPlayerId))
        {
            request.setPlayerId(mPlayerId);
        }
        login_status = LOGIN_STATUS.LOGIN_STATUS_LOGIN;
        return new GameLoginPendingResultImpl(mClient, "game.login", request);
    }
    
    /**
     * Delivers a code and user data to the stored handler. With no handler, the code is only
     * logged.
     */
    private void notifyLoginResult(int code, GameUserData userData)
    {
        GameLoginHandler handler = mHandler.get();
        if (handler != null)
        {
            HMSLog.i(TAG, "notifyLoginResult:" + code);
            handler.onResult(code, userData);
        }
        else
        {
            HMSLog.e(TAG, "notifyLoginResult:" + code);
        }
    }
    
    /**
     * Builds user data from the authorization screen's result intent, caching the player id and
     * name in the same way as createGameUserData. The caller sets the authorized flag.
     */
    private GameUserData parseUserLoginInfo(GameLoginInfo loginInfo)
    {
        GameUserData userData = new GameUserData();
        userData.setTs(loginInfo.getTs());
        String playerId = loginInfo.getPlayerId();
        if (!TextUtils.isEmpty(playerId) && !playerId.equals(mPlayerId))
        {
            mPlayerId = playerId;
            GameStorage.getInstance().putSecretString(mContext, "hms.game.sp.playerId", mPlayerId);
        }
        userData.setPlayerId(mPlayerId);
        mUserName = loginInfo.getDisplayName();
        userData.setDisplayName(mUserName);
        userData.setPlayerLevel(loginInfo.getPlayerLevel());
        userData.setGameAuthSign(loginInfo.getPlayerSign());
        return userData;
    }
    
    /**
     * Shows the banner only while the weakly held activity is still alive.
     */
    private void showLoginNotice(String userName)
    {
        Activity activity = mActivity.get();
        if (null != activity)
        {
            TopNoticeService.getInstance().showLoginNotice(activity, userName);
        }
    }
    
    /**
     * A new Timer runs the notice fetch once, after 2000 ms, on that timer's own thread.
     */
    private void showNotice()
    {
        TimerTask noticeTask = new TimerTask()
        {
            public void run()
            {
                getNotice();
            }
        };
        new Timer().schedule(noticeTask, 2000L);
    }
    
    /**
     * Uses mClient from the last login() or getPlayerCertificationInfo call. When the notice
     * availability check on the client's context returns 0, notices come through ConnectService
     * and are opened directly. Otherwise a game.getnotice request is sent, and its intent opens
     * through GameNoticeWizard.
     */
    private void getNotice()
    {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(mClient.getContext()) == 0)
        {
            ConnectService.getNotice(mClient, 1, "2.6.3.301").setResultCallback(new GetNoticeResultCallback());
        }
        else
        {
            GameNoticeRequest request = new GameNoticeRequest();
            request.setHmsSdkVersionName("2.6.3.301");
            request.setCpID(this.cpId);
            new GameNoticePendingResultImpl(mClient, "game.getnotice", request).setResultCallback(new GameNoticeResultCallback());
        }
    }
    
    private static class GameNoticeResultCallback implements ResultCallback<GameNoticeResult>
    {
        public void onResult(GameNoticeResult result)
        {
        }
    }
    
    /**
     * Opens any notice intent through the bridge activity. It returns null on every path, so the
     * ignoring callback receives no result object.
     */
    private class GameNoticePendingResultImpl extends PendingResultImpl<GameNoticeResult, GameNoticeResp>
    {
        private GameNoticePendingResultImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        public GameNoticeResult onComplete(GameNoticeResp resp)
        {
            if (resp == null)
            {
                HMSLog.e(TAG, "gameNoticeResp is null");
                return null;
            }
            else
            {
                HMSLog.i(TAG, "gameNoticeResp resp :" + resp.retCode);
                Intent noticeIntent = resp.getNoticeIntent();
                if (noticeIntent == null)
                {
                    HMSLog.d(TAG, "gameNotice no noticeIntent.");
                    return null;
                }
                else
                {
                    // Util.getValidActivity chooses from the stored activity and the client's top
                    // activity. A null answer means the notice is skipped.
                    Activity validActivity = Util.getValidActivity(mActivity.get(), mClient.getTopActivity());
                    if (validActivity == null)
                    {
                        HMSLog.e(TAG, "gameNotice no valid activity!");
                        return null;
                    }
                    else
                    {
                        startBridgeActivityNotice(validActivity, noticeIntent);
                        return null;
                    }
                }
            }
        }
    }
    
    private class GetNoticeResultCallback implements ResultCallback<ResolveResult<JosGetNoticeResp>>
    {
        /**
         * Opens the notice only when the call succeeded, the inner response status is 0 and an
         * intent is present. The intent is started directly, without a bridge.
         */
        public void onResult(ResolveResult<JosGetNoticeResp> result)
        {
           if (result != null && result.getStatus().isSuccess())
           {
               JosGetNoticeResp noticeResp = result.getValue();
               Intent noticeIntent = noticeResp.getNoticeIntent();
               if (noticeIntent != null && noticeResp.getStatusCode() == 0)
               {
                   HMSLog.d(TAG, "get notice has intent.");
                   Activity validActivity = Util.getValidActivity(mActivity.get(), mClient.getTopActivity());
                   if (validActivity == null)
                   {
                       HMSLog.e(TAG, "showNotice no valid activity!");
                       return;
                   }
                   validActivity.startActivity(noticeIntent);
               }
           }
        }
    }
    
    /**
     * Hosts GameNoticeWizard in the bridge activity with the notice intent as its extra.
     */
    private static void startBridgeActivityNotice(Activity activity, Intent noticeIntent)
    {
        Intent bridgeIntent = BridgeActivity.getIntentStartBridgeActivity(activity, GameNoticeWizard.class.getName());
        bridgeIntent.putExtra("intent.extra.intent", noticeIntent);
        activity.startActivity(bridgeIntent);
    }
    
    /**
     * Sends one login analytics event. The value is prefixed with the current random value and a
     * pipe, for example "R|now|400|0|0". Without a context the event is dropped.
     */
    private void gameLoginBiReport(Context context, String eventID, String value)
    {
        if (context == null)
        {
            HMSLog.e(TAG, "gameLoginBiReport, context is null");
            return;
        }
        else
        {
            String report = GameHianalyticUtil.getInstance().getRandomValue(false) + "|" + value;
            GameHianalyticUtil.getInstance().onEvent(context, eventID, report);
            return;
        }
    }
    
    /**
     * A null client gives 7005, and an account package older than HARDWARE_CAPABILITY_VERSION
     * gives 7011. Otherwise the request carries this process's id as a string.
     */
    public PendingResult<HardwareCapabilityResult> registerHardwareCapability(HuaweiApiClient client)
    {
        HMSLog.i(TAG, "Enter lregisterHardwareCapability");
        if (client == null)
        {
            HMSLog.e(TAG, "registerHardwareCapability ->client is null!");
            return new RegisterHardwareErrorResult(7005);
        }
        else if (new PackageManagerHelper(client.getContext()).getPackageVersionCode("com.huawei.hwid") < HARDWARE_CAPABILITY_VERSION)
        {
            return new RegisterHardwareErrorResult(7011);
        }
        else
        {
            RegisterGameReq request = new RegisterGameReq();
            request.setPid(String.valueOf(android.os.Process.myPid()));
            return new HardwareCapabilityResultImpl(client, "game.registerGame", request);
        }
    }
    
    private static class RegisterHardwareErrorResult
        extends ErrorResultImpl<HardwareCapabilityResult>
    {
        public RegisterHardwareErrorResult(int statusCode)
        {
            super(statusCode);
        }
    }
    
    private class HardwareCapabilityResultImpl
        extends PendingResultImpl<HardwareCapabilityResult, RegisterGameResp>
    {
        private HardwareCapabilityResultImpl(ApiClient client, String apiName, IMessageEntity param)
        {
            super(client, apiName, param);
        }
        
        /**
         * The status decides isRegister. limitTimes and mPackageName are replaced from any
         * non-null response, whatever its status. A null response leaves every field unchanged and
         * returns a result with no status set.
         */
        public HardwareCapabilityResult onComplete(RegisterGameResp response)
        {
            HardwareCapabilityResult hardwareCapabilityResult = new HardwareCapabilityResult();
            if (response != null)
            {
                if (response.getStatusCode() == 0)
                {
                    isRegister = true;
                }
                else
                {
                    isRegister = false;
                }
                limitTimes = response.getLimitTimes();
                mPackageName = response.getPackageName();
                hardwareCapabilityResult.setStatus(new Status(response.getStatusCode()));
            }
            return hardwareCapabilityResult;
        }
    }

    /**
     * Gated only by isRegister, which is set by an earlier registerHardwareCapability call on this
     * instance.
     */
    public PendingResult<TemperatureResult> getTemperature(HuaweiApiClient hmsClient)
    {
        HMSLog.i(TAG, "Enter getTemperature");
        if (!isRegister)
        {
            HMSLog.e(TAG, "getTemperature error \u2014> not register");
            return new GetTemperatureErrorResult(7015);
        }
        else
        {
            GameGetPhoneInfoReq request = new GameGetPhoneInfoReq();
            return new GetTemperatureResultImpl(hmsClient, "game.getPhoneInfo", request);
        }
    }
    
    private static class GetTemperatureErrorResult
        extends ErrorResultImpl<TemperatureResult>
    {
        public GetTemperatureErrorResult(int statusCode)
        {
            super(statusCode);
        }
    }
    
    private static class GetTemperatureResultImpl extends PendingResultImpl<TemperatureResult, GameGetPhoneInfoResp>
    {
        private GetTemperatureResultImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        /**
         * Copies the status and temperature. A null response gives an empty result.
         */
        public TemperatureResult onComplete(GameGetPhoneInfoResp resp)
        {
            TemperatureResult result = new TemperatureResult();
            if (resp != null)
            {
                result.setStatus(new Status(resp.getStatusCode()));
                result.setTemperature(resp.getTemperature());
            }
            return result;
        }
    }

    /**
     * Runs synchronously and returns status codes as long values. The first call with a non-null
     * gameInfo reports the API call even if a later check fails. Then registration (7015), the
     * per-second limit (7012) and both parameter groups (7005) are checked in that order. 0 means
     * the JSON was passed to IAwareGameSdk with the registered package name.
     */
    public long updateGameInfo(HuaweiApiClient hmsClient, GameInfo gameInfo)
    {
        if (gameInfo == null)
        {
            HMSLog.e(TAG, "GameInfo param error->GameInfo is null!");
            return 7005L;
        }
        else
        {
            if (biUpdateTime == 0)
            {
                reportBI(hmsClient);
                ++biUpdateTime;
            }
            if (!isRegister)
            {
                HMSLog.e(TAG, "updateGameInfo error \u2014> not register");
                return 7015L;
            }
            else if (!checkTime())
            {
                return 7012L;
            }
            else
            {
                try
                {
                    JSONObject content = new JSONObject();
                    String data = null;
                    // The second group is checked only if the first passes. If either fails, data
                    // stays null and the partly filled JSON is discarded.
                    if (checkGameInfoParam1(gameInfo, content) && checkGameInfoParam2(gameInfo, content))
                    {
                        data = content.toString();
                    }
                    if (!TextUtils.isEmpty(data))
                    {
                        IAwareGameSdk gameSdk = new IAwareGameSdk();
                        gameSdk.updateGameAppInfo(data, mPackageName);
                        return 0L;
                    }
                    else
                    {
                        return 7005L;
                    }
                }
                catch (JSONException e)
                {
                    HMSLog.e(TAG, "updateGameInfo >JSONException!");
                    // JSON errors return -1, which is distinct from every validation code.
                    return -1L;
                }
            }
        }
    }
    
    // Allows at most limitTimes calls within the same second
    private boolean checkTime()
    {
        // Works on calendar seconds, not a sliding window, and counts only accepted calls. Example
        // with limitTimes 20: the first call starts the count at 1. Calls 2 to 20 in the same
        // second raise it to 20, the 21st is refused, and the first call in the next second resets
        // it to 1.
        boolean withinLimit = true;
        long nowSecond = System.currentTimeMillis() / 1000L;
        if (initSecond == -1L)
        {
            initSecond = nowSecond;
            ++time;
        }
        else if (initSecond == nowSecond)
        {
            if (time >= limitTimes)
            {
                withinLimit = false;
            }
            else
            {
                ++time;
            }
        }
        else
        {
            time = 1;
            initSecond = nowSecond;
        }
        return withinLimit;
    }
    
    /**
     * -1 marks an unset value. sceneId and level are required. fps, objectCount and effect are
     * added only when set. safePowerMode must be 0 or 1 and is stored as a boolean. latency must
     * be 0 or more. Keys "1" to "7" are written in order, so content may hold some keys when false
     * is returned.
     */
    private boolean checkGameInfoParam1(GameInfo gameInfo, JSONObject content)
        throws JSONException
    {
        int sceneId = gameInfo.getSceneId();
        if (sceneId == -1)
        {
            HMSLog.e(TAG, "GameInfo param error->sceneId is not set!");
            return false;
        }
        else
        {
            content.put("1", sceneId);
            int level = gameInfo.getLevel();
            if (level == -1)
            {
                HMSLog.e(TAG, "GameInfo param error->level is not set!");
                return false;
            }
            else
            {
                content.put("2", level);
                float fps = gameInfo.getFps();
                if (fps != -1.0F)
                {
                    content.put("3", fps);
                }
                int objectCount = gameInfo.getObjectCount();
                if (objectCount != -1)
                {
                    content.put("4", objectCount);
                }
                int effect = gameInfo.getEffect();
                if (effect != -1)
                {
                    content.put("5", effect);
                }
                int safePowerMode = gameInfo.getSafePowerMode();
                if (safePowerMode == 0 || 1 == safePowerMode)
                {
                    if (safePowerMode == 0)
                    {
                        content.put("6", false);
                    }
                    else
                    {
                        content.put("6", true);
                    }
                }
                else
                {
                    HMSLog.e(TAG, "GameInfo param error->safePowerMode should set 1 or 0!");
                    return false;
                }
                int latency = gameInfo.getLatency();
                if (latency < 0)
                {
                    HMSLog.e(TAG, "GameInfo param error->latency should set langer than 0 !");
                    return false;
                }
                else
                {
                    content.put("7", latency);
                    return true;
                }
            }
        }
    }
    
    /**
     * loading may be unset (-1), otherwise it must be 0 or 1 and is stored as a boolean. serverIp
     * is optional. tFps must be 0 or more, so an unset -1 fails. resolution, thread1, thread1Id
     * and battle are required, while quality and peopleNum are optional. Keys "8" to "16" are
     * used.
     */
    private boolean checkGameInfoParam2(GameInfo gameInfo, JSONObject content)
        throws JSONException
    {
        int loading = gameInfo.getLoading();
        if (loading != -1)
        {
            if (loading != 0 && 1 != loading)
            {
                HMSLog.e(TAG, "GameInfo param error->loading should set 1 or 0!");
                return false;
            }
            if (loading == 0)
            {
                content.put("8", false);
            }
            else
            {
                content.put("8", true);
            }
        }
        String serverIp = gameInfo.getServerIp();
        if (!TextUtils.isEmpty(serverIp))
        {
            content.put("9", serverIp);
        }
        int tFps = gameInfo.gettFps();
        if (tFps < 0)
        {
            HMSLog.e(TAG, "GameInfo param error->tFps should set langer than 0 !");
            return false;
        }
        content.put("10", tFps);
        int resolution = gameInfo.getResolution();
        if (resolution == -1)
        {
            HMSLog.e(TAG, "GameInfo param error->resolution should set!");
            return false;
        }
        else
        {
            content.put("11", resolution);
            int quality = gameInfo.getQualtiy();
            if (quality != -1)
            {
                content.put("12", quality);
            }
            int peopleNum = gameInfo.getPeopleNum();
            if (peopleNum != -1)
            {
                content.put("13", peopleNum);
            }
            String thread1 = gameInfo.getThread1();
            if (TextUtils.isEmpty(thread1))
            {
                HMSLog.e(TAG, "GameInfo param error->thread1 is not set!");
                return false;
            }
            else
            {
                content.put("14", thread1);
                String thread1Id = gameInfo.getThread1Id();
                if (TextUtils.isEmpty(thread1Id))
                {
                    HMSLog.e(TAG, "GameInfo param error->thread1Id is not  set!");
                    return false;
                }
                else
                {
                    content.put("15", thread1Id);
                    int battle = gameInfo.getBattle();
                    if (battle == -1)
                    {
                        HMSLog.e(TAG, "GameInfo param error->battle is not set!");
                        return false;
                    }
                    content.put("16", battle);
                    return true;
                }
            }
        }
    }
    
    /**
     * Sends one API-call event to HiAnalytics unless it reports an error or the client is null.
     * The sub-app id is preferred over the app id. The API name splits into service "game" and
     * api_name "updateGameInfo". Result and cost are fixed at "0".
     */
    private void reportBI(HuaweiApiClient hmsClient)
    {
        if (!HiAnalyticsUtil.getInstance().hasError())
        {
            if (hmsClient == null)
            {
            	return;
            }
            Map<String, String> hiAnalyticsInfo = new HashMap<String, String>();
            hiAnalyticsInfo.put("package", hmsClient.getPackageName());
            hiAnalyticsInfo.put("sdk_ver", String.valueOf(20603301));
            String appId = null;
            SubAppInfo subAppInfo = hmsClient.getSubAppInfo();
            if (subAppInfo != null)
            {
                appId = subAppInfo.getSubAppID();
            }
            if (appId == null)
            {
                appId = hmsClient.getAppID();
            }
            hiAnalyticsInfo.put("app_id", appId);
            String[] apiParts = "game.updateGameInfo".split("\\.");
            if (apiParts.length == 2)
            {
                hiAnalyticsInfo.put("service", apiParts[0]);
                hiAnalyticsInfo.put("api_name", apiParts[1]);
            }
            hiAnalyticsInfo.put("result", "0");
            hiAnalyticsInfo.put("cost_time", "0");
            HiAnalyticsUtil.getInstance().onEvent(hmsClient.getContext(), "HMS_SDK_API_CALL", hiAnalyticsInfo);
        }
    }
    
    /**
     * The client is used without a null check, so it must be non-null. It is also stored in
     * mClient, which later notice fetches use.
     */
    public PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient apiClient)
    {
        HMSLog.i(TAG, "Enter getPlayerCertificationInfo");
        GetPlayerCertificationInfoRequest request = new GetPlayerCertificationInfoRequest();
        request.setCpID(apiClient.getCpID());
        request.setHmsSdkVersionName("2.6.3.301");
        this.mClient = apiClient;
        return new GetPlayerCertificationInfoImpl(apiClient, "game.getCertificationInfo", request);
    }
    
    private static class GetPlayerCertificationInfoImpl
        extends PendingResultImpl<PlayerCertificationInfo, GetPlayerCertificationInfoResp>
    {
        private GetPlayerCertificationInfoImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        /**
         * A null response gives status -1. The adult flag is filled only when the status is 0.
         */
        public PlayerCertificationInfo onComplete(GetPlayerCertificationInfoResp resp)
        {
            PlayerCertificationInfo info = new PlayerCertificationInfo();
            if (resp == null)
            {
                HMSLog.e(TAG, "gameLoginResp is null");
                info.setStatus(new Status(-1));
            }
            else
            {
                info.setStatus(new Status(resp.getStatusCode()));
                if (resp.getStatusCode() == 0)
                {
                    info.setIsAdault(resp.hasAdult());
                }
            }
            return info;
        }
    }
    
    /**
     * The client must be non-null. Unlike getPlayerCertificationInfo, it is not stored.
     */
    public PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient apiClient)
    {
        HMSLog.i(TAG, "Enter getPlayerCertificationInfo");
        GetPlayerCertificationIntentRequest request = new GetPlayerCertificationIntentRequest();
        request.setCpID(apiClient.getCpID());
        request.setHmsSdkVersionName("2.6.3.301");
        return new GetPlayerCertificationIntentImpl(apiClient, "game.getCertificationIntent", request);
    }
    
    private static class GetPlayerCertificationIntentImpl
        extends PendingResultImpl<CertificateIntentResult, GetPlayerCertificationIntentResp>
    {
        private GetPlayerCertificationIntentImpl(ApiClient client, String apiName, IMessageEntity entity)
        {
            super(client, apiName, entity);
        }
        
        /**
         * A null response gives status -1. The certification intent is set only when the status is
         * 0.
         */
        public CertificateIntentResult onComplete(GetPlayerCertificationIntentResp resp)
        {
            CertificateIntentResult result = new CertificateIntentResult();
            if (resp == null)
            {
                HMSLog.e(TAG, "gameLoginResp is null");
                result.setStatus(new Status(-1));
            }
            else
            {
                result.setStatus(new Status(resp.getStatusCode()));
                if (resp.getStatusCode() == 0)
                {
                    result.setCtfIntent(resp.getCertificateIntent());
                }
            }
            return result;
        }
    }
}
