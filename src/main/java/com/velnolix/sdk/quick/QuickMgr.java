/*
 * Bridges the game's SDK and lifecycle interfaces to QuickSDK. Init stores the Unity activity,
 * registers result notifiers and initializes the SDK with keys read from the app's manifest
 * meta-data; Login, Pay, role reports and exit then call the SDK on the UI thread. Requests from
 * the game arrive as '|'-separated strings that are split by fixed position into role and order
 * objects. SDK results return to Unity through MHUtil.SendMsg2Unity as a callback name plus a
 * string payload. Init must run first, since the lifecycle forwarders, Login, Pay and the role
 * reports all use the activity it stores.
 */
package com.velnolix.sdk.quick;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.velnolix.new_sg_main.IGameSDK;
import com.velnolix.new_sg_main.ILifeCycle;
import com.velnolix.new_sg_main.MHUtil;
import com.velnolix.new_sg_main.UnityActivity;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickMgr implements IGameSDK, ILifeCycle {

    /**
     * Set only in Init, so it is null before Init runs.
     */
    private UnityActivity unityActivity;
    private String productCode;
    private String productKey;

    /**
     * Overwritten on login and account-switch success; the pair goes to Unity as one "uid*token"
     * string.
     */
    private String uid;
    private String session;

    private final int REQUEST_RECORD_PERMISSION_SETTING = 999;


    @Override
    public void Init() {
        // UnityActivity.mainActivity must already be set, since the next lines call onCreate with
        // it and post work to its UI thread.
        unityActivity = UnityActivity.mainActivity;
        Sdk.getInstance().onCreate(unityActivity);
        System.out.println("**********InitSdk_ZEvent");

        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Notifiers are registered before Sdk.init below, so the init result already has a
                // listener.
                InitNotifier();
                try {
                    ApplicationInfo info = unityActivity.getPackageManager().getApplicationInfo(unityActivity.getPackageName(),
                            PackageManager.GET_META_DATA);
                    // replace strips every lowercase "a" from the meta-data value, e.g. "x1a2"
                    // becomes "x12"; the key below goes through the same step.
                    productCode = info.metaData.getString("ProductCode").replace("a","");
                    productKey = info.metaData.getString("ProductKey").replace("a","");
                    System.out.println("============productCode:"+productCode+"     productKey:"+productKey);

                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, the keys keep their earlier values (null on the
                    // first run) and init below still runs with them.
                    e.printStackTrace();
                    System.out.println("============错误productCode:"+productCode+"     productKey:"+productKey);
                }
                Sdk.getInstance().init(unityActivity, productCode, productKey);
            }
        });
    }

    /**
     * Init calls this on the UI thread before SDK init; each notifier turns one SDK outcome into a
     * named Unity message.
     */
    public void InitNotifier(){
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                System.out.println("初始化成功message==");
                MHUtil.SendMsg2Unity("OnInitSuccess","初始化成功，游戏中不需要此提示");
            }

            @Override
            public void onFailed(String message, String trace) {
                System.out.println("初始化失败message==》" + message + "===>trace===>" + trace);
                // Only the SDK message reaches Unity; the trace is printed to stdout alone.
                MHUtil.SendMsg2Unity("OnInitFail",message);
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Stores the account and token, then joins them with "*", e.g. uid 1001 and token
                // abc give "1001*abc".
                uid = userInfo.getUID();
                session = userInfo.getToken();
                String userData = uid+"*"+session;
                System.out.println("顺玩SDK登陆--onSuccess"+uid);
                MHUtil.SendMsg2Unity("OnLoginSuccess",userData);
            }
            @Override
            public void onCancel() {
                // Cancel uses the same OnLoginFail name as a failure, told apart only by its empty
                // payload.
                MHUtil.SendMsg2Unity("OnLoginFail","");
            }
            @Override
            public void onFailed(String message, String trace) {
                System.out.println("登录失败功message=="+message+trace);
                MHUtil.SendMsg2Unity("OnLoginFail",message);
            }

        });


        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                MHUtil.SendMsg2Unity("OnLogoutSuccess","");
            }

            // A logout failure sends nothing to Unity.
            @Override
            public void onFailed(String message, String trace) {

            }
        });


        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Same "uid*token" payload as login, under OnUserSwitchSuccess; cancel and failure
                // both map to OnUserSwitchFail.
                uid = userInfo.getUID();
                session = userInfo.getToken();
                MHUtil.SendMsg2Unity("OnUserSwitchSuccess",uid+"*"+session);
            }
            @Override
            public void onCancel() {
                MHUtil.SendMsg2Unity("OnUserSwitchFail","");
            }
            @Override
            public void onFailed(String message, String trace) {
                MHUtil.SendMsg2Unity("OnUserSwitchFail",message);
            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String productOrderNo, String productCode, String result) {
                // Every pay outcome clears isPaying, releasing the guard Pay sets; success sends
                // an empty payload, so order number and result are not forwarded.
                isPaying = false;
                MHUtil.SendMsg2Unity("OnPaySuccess", "");
            }

            @Override
            public void onCancel(String message) {
                isPaying = false;
                MHUtil.SendMsg2Unity("OnPayCancel", message);
            }

            @Override
            public void onFailed(String productOrderNo, String message, String result) {
                isPaying = false;
                MHUtil.SendMsg2Unity("OnPayFail", message);
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Confirmed exit closes the game through the activity; an exit failure does
                // nothing.
                unityActivity.ExitGame();
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
    }



    @Override
    public void Login(String extraParams) {
        System.out.println("==========LoginSdk_ZEvent");
        // Opens the SDK login on the UI thread; the outcome arrives later through the login
        // notifier.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("=================OnLogin");
                User.getInstance().login(unityActivity);
            }
        });
    }

    /**
     * Logout and SwitchAccount requests do nothing here; logout and switch results still reach
     * Unity through the notifiers.
     */
    @Override
    public void Logout(String extraParams) {

    }

    @Override
    public void SwitchAccount(String extraParams) {

    }

    @Override
    public void TraceEvent(String eventName, String eventParams) {
        // Matches the event name exactly; unknown names are ignored, and all three handlers read
        // the same field layout.
        switch (eventName) {
            case "RoleEnterGame": RoleEnterGame(eventParams); break;
            case "RoleUpgrade": RoleUpgrade(eventParams); break;
            case "CreateRole": CreateRole(eventParams); break;
            default: break;
        }
    }

    /**
     * Blocks a second payment while one is pending; Pay sets and checks it only when the channel
     * type equals nuBiYaChannel.
     */
    private boolean isPaying = false;
    int nuBiYaChannel = 200;

    @Override
    public void Pay(String extraParams) {
        // E.g. on channel type 200, a second Pay before any pay result returns at once; other
        // channel types skip the guard entirely.
        if (Extend.getInstance().getChannelType() == nuBiYaChannel) {
            if (isPaying) {
                System.out.println("client request pay return,Becasuse other order is Paying! ");
                return;
            }
        }
        System.out.println("client request pay");
        // Expects at least 14 fields: server id, server name, role name, role id, role level, VIP
        // level, balance, party name, order id, goods name, count, amount, goods id, extras; an
        // empty field, the last one included, is kept as "".
        String[] fields = extraParams.split("\\|", -1);
        final GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(fields[0]);
        gameRoleInfo.setServerName(fields[1]);
        gameRoleInfo.setGameRoleName(fields[2]);
        gameRoleInfo.setGameRoleID(fields[3]);
        gameRoleInfo.setGameUserLevel(fields[4]);
        gameRoleInfo.setVipLevel(fields[5]);
        gameRoleInfo.setGameBalance(fields[6]);
        gameRoleInfo.setPartyName(fields[7]);
        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(fields[8]);//合作方订单id
        orderInfo.setGoodsName(fields[9]);
        // A non-numeric count or amount makes the parse throw NumberFormatException before
        // anything reaches the SDK.
        orderInfo.setCount(Integer.parseInt(fields[10]));//购买的物品个数
        orderInfo.setAmount(Double.parseDouble(fields[11]));//购买物品总价，如果单价为1元，数量为3，则总价为3元
        orderInfo.setGoodsID(fields[12]);
        orderInfo.setExtrasParams(fields[13]);//额外参数
        // The goods name doubles as description and field 11 is both amount and price, e.g. count
        // "3" and amount "30" give count 3, amount 30.0, price 30.0.
        orderInfo.setGoodsDesc(fields[9]);
        orderInfo.setPrice(Double.parseDouble(fields[11]));
        System.out.println("QuickMgr_ExtrasParams" + fields[13]);
        // The guard is set only once the request has parsed, so a bad request leaves it clear.
        if (Extend.getInstance().getChannelType() == nuBiYaChannel) isPaying = true;

        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result comes back later through the pay notifier, which also clears
                // isPaying.
                Payment.getInstance().pay(unityActivity, orderInfo, gameRoleInfo);
            }
        });
    }

    @Override
    public boolean OnBackPressed() {
        // When the SDK shows its own exit dialog, the back press is consumed (true) and exit is
        // handed to the SDK; false leaves the key to the caller.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            OnExitGame();
            return true;
        }
        return false;
    }

    /**
     * The outcome arrives through the exit notifier, which calls ExitGame on success.
     */
    public void OnExitGame() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().exit(unityActivity);
            }
        });
    }

    private void RoleEnterGame(String extraParams) {
        System.out.println("RoleEnterGame:"+ extraParams);
        // Layout differs from Pay: 0 server id, 1 server name, 2 role name, 3 role id, 4 balance,
        // 5 VIP level, 6 role level, 7 party name, 8 creation time, 9 party id, 10 power; at least
        // 11 fields are required.
        String[] fields = extraParams.split("\\|", -1);
        final GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(fields[0]);//服务器id -必填
        gameRoleInfo.setServerName(fields[1]);//服务器名称-必填
        gameRoleInfo.setGameRoleName(fields[2]);//游戏角色名 -必填
        gameRoleInfo.setGameRoleID(fields[3]);// 角色ID -必填
        gameRoleInfo.setGameBalance(fields[4]);// 游戏币余额 -必填
        gameRoleInfo.setVipLevel(fields[5]);// vip等级-必填
        gameRoleInfo.setGameUserLevel(fields[6]);// 角色等级 -必填
        gameRoleInfo.setPartyName(fields[7]);// 所属帮派名称 -选填
        gameRoleInfo.setRoleCreateTime(fields[8]);// 游戏内创角时间 -必填
        gameRoleInfo.setPartyId(fields[9]);// 帮派 id-选填
        gameRoleInfo.setGameRolePower(fields[10]);// 角色战力-选填
        // Field 3 is reused as the party role id, and the fields below are fixed constants rather
        // than input.
        gameRoleInfo.setPartyRoleId(fields[3]); // 角色在帮派中的id -选填
        gameRoleInfo.setPartyRoleName("成员"); // 角色在帮派中的名称-选填
        gameRoleInfo.setProfessionId("1"); // 角色职业 id - 选填
        gameRoleInfo.setProfession("无"); // 角色职业 - 选填
        gameRoleInfo.setFriendlist("无"); // 游戏好友列表 -选填
        gameRoleInfo.setGameRoleGender("无"); // 性别 - 选填

        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes false, as RoleUpgrade does; only CreateRole passes true.
                User.getInstance().setGameRoleInfo(unityActivity, gameRoleInfo, false);
            }
        });
    }


    private void RoleUpgrade(String extraParams) {
        System.out.println("RoleUpgrade:"+ extraParams);
        // Builds the same role info from the same layout as RoleEnterGame.
        String[] fields = extraParams.split("\\|", -1);
        final GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(fields[0]);//服务器id -必填
        gameRoleInfo.setServerName(fields[1]);//服务器名称-必填
        gameRoleInfo.setGameRoleName(fields[2]);//游戏角色名 -必填
        gameRoleInfo.setGameRoleID(fields[3]);// 角色ID -必填
        gameRoleInfo.setGameBalance(fields[4]);// 游戏币余额 -必填
        gameRoleInfo.setVipLevel(fields[5]);// vip等级-必填
        gameRoleInfo.setGameUserLevel(fields[6]);// 角色等级 -必填
        gameRoleInfo.setPartyName(fields[7]);// 所属帮派名称 -选填
        gameRoleInfo.setRoleCreateTime(fields[8]);// 游戏内创角时间 -必填
        gameRoleInfo.setPartyId(fields[9]);// 帮派 id-选填
        gameRoleInfo.setGameRolePower(fields[10]);// 角色战力-选填
        gameRoleInfo.setPartyRoleId(fields[3]); // 角色在帮派中的id -选填
        gameRoleInfo.setPartyRoleName("成员"); // 角色在帮派中的名称-选填
        gameRoleInfo.setProfessionId("1"); // 角色职业 id - 选填
        gameRoleInfo.setProfession("无"); // 角色职业 - 选填
        gameRoleInfo.setFriendlist("无"); // 游戏好友列表 -选填
        gameRoleInfo.setGameRoleGender("无"); // 性别 - 选填

        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().setGameRoleInfo(unityActivity, gameRoleInfo, false);
            }
        });
    }


    private void CreateRole(String extraParams) {
        System.out.println("CreateRole:"+ extraParams);
        String[] fields = extraParams.split("\\|", -1);
        final GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(fields[0]);//服务器id -必填
        gameRoleInfo.setServerName(fields[1]);//服务器名称-必填
        gameRoleInfo.setGameRoleName(fields[2]);//游戏角色名 -必填
        gameRoleInfo.setGameRoleID(fields[3]);// 角色ID -必填
        gameRoleInfo.setGameBalance(fields[4]);// 游戏币余额 -必填
        gameRoleInfo.setVipLevel(fields[5]);// vip等级-必填
        gameRoleInfo.setGameUserLevel(fields[6]);// 角色等级 -必填
        gameRoleInfo.setPartyName(fields[7]);// 所属帮派名称 -选填
        gameRoleInfo.setRoleCreateTime(fields[8]);// 游戏内创角时间 -必填
        gameRoleInfo.setPartyId(fields[9]);// 帮派 id-选填
        gameRoleInfo.setGameRolePower(fields[10]);// 角色战力-选填
        gameRoleInfo.setPartyRoleId(fields[3]); // 角色在帮派中的id -选填
        gameRoleInfo.setPartyRoleName("成员"); // 角色在帮派中的名称-选填
        gameRoleInfo.setProfessionId("1"); // 角色职业 id - 选填
        gameRoleInfo.setProfession("无"); // 角色职业 - 选填
        gameRoleInfo.setFriendlist("无"); // 游戏好友列表 -选填
        gameRoleInfo.setGameRoleGender("无"); // 性别 - 选填

        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The only caller passing true to setGameRoleInfo.
                User.getInstance().setGameRoleInfo(unityActivity, gameRoleInfo, true);
            }
        });
    }


    @Override
    public void More(String type, String data) {

    }

    /**
     * Returns null, so callers get no version string.
     */
    @Override
    public String GetVersion() {
        return null;
    }

    /**
     * Each lifecycle forwarder passes the activity stored by Init, so a call before Init passes
     * null.
     */
    @Override
    public void OnStart() {
        Sdk.getInstance().onStart(unityActivity);
    }

    @Override
    public void OnRestart() {
        Sdk.getInstance().onRestart(unityActivity);
    }

    @Override
    public void OnResume() {
        Sdk.getInstance().onResume(unityActivity);
    }

    @Override
    public void OnPause() {
        Sdk.getInstance().onPause(unityActivity);
    }

    @Override
    public void OnStop() {
        Sdk.getInstance().onStop(unityActivity);
    }

    @Override
    public void OnDestroy() {
        Sdk.getInstance().onDestroy(unityActivity);
    }

    /**
     * Saved state, restored state and configuration changes are not passed to the SDK.
     */
    @Override
    public void OnSaveInstanceState(Bundle outState) {

    }

    @Override
    public void OnRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(unityActivity, requestCode, resultCode, data);
    }

    @Override
    public void OnNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void OnConfigurationChanged(Configuration newConfig) {

    }

    /**
     * Returns false, so key presses are never consumed here.
     */
    @Override
    public boolean OnKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, so a multi-permission request counts as granted
        // when its first permission is.
        // An interrupted request delivers no results and is ignored.
        if (grantResults.length == 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            System.out.println("权限初次申请成功");
            // For channel types 134, 90 and 1219 the SDK is also initialized here after the grant,
            // with keys read and stripped of "a" as in Init; other channel types get no init here.
            boolean is134 = Extend.getInstance().getChannelType() == 134;
            boolean is90 = Extend.getInstance().getChannelType() == 90;
            boolean is1219 = Extend.getInstance().getChannelType() == 1219;
            //这些渠道在权限初次申请成功之后才执行sdk初始化操作
            if (is134|is90|is1219) {
                try {
                    System.out.println("添加黑鲨1219权限初次申请成功时初始化逻辑");
                    ApplicationInfo info = unityActivity.getPackageManager().getApplicationInfo(unityActivity.getPackageName(),
                            PackageManager.GET_META_DATA);
                    productCode = info.metaData.getString("ProductCode").replace("a","");
                    productKey = info.metaData.getString("ProductKey").replace("a","");
                    System.out.println("限初次申请成功时productCode:"+productCode+"==="+"productKey:"+productKey);
                    Sdk.getInstance().init(unityActivity, productCode, productKey);
                } catch (PackageManager.NameNotFoundException e) {
                    // A lookup failure skips init on this path.
                    e.printStackTrace();
                    System.out.println("权限初次申请成功时初始化失败未能获取--productCode和productKey");
                }
            }
        } else {
            Log.e("Unity", "onRequestPermissionsResult Fail");
            // On denial, both permission names are passed to MHUtil.ChekPermissions as one
            // "*"-joined string.
            MHUtil.ChekPermissions("android.permission.WRITE_EXTERNAL_STORAGE*android.permission.READ_PHONE_STATE");
        }
    }
}
