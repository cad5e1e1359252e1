/*
 * Drives UnityActivity under Robolectric with the stub SDK and Unity classes, and checks results
 * through their log lines. The tag QuickSDK shows what reached the SDK, and the tag Unity shows
 * each message sent to the scripts. Stub answers are posted to the main looper, so steps idle it
 * before reading the logs. The system property quicksdk.channelType selects channel-specific
 * paths. Every test sends InitSdk first.
 */
package com.velnolix.new_sg_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
    /**
     * Fourteen fields, mapped as the pay test checks them: serverID, serverName, gameRoleName,
     * gameRoleID, gameUserLevel, vipLevel, gameBalance, partyName, cpOrderID, goodsName (also
     * goodsDesc), count, amount (also price), goodsID and extrasParams.
     */
    private static final String PAY = "1|S1|Hero|r9|10|2|500|Guild|order7|Gems|3|30|g1|extra";
    /**
     * Eleven fields in a different order from PAY. Field 5 (500) becomes gameBalance and field 7
     * (10) becomes gameUserLevel. They are followed by partyName, roleCreateTime, partyId and
     * gameRolePower, and gameRoleID is reused as partyRoleId.
     */
    private static final String ROLE = "1|S1|Hero|r9|500|2|10|Guild|1700000000|p1|9000";

    private ActivityController<UnityActivity> controller;
    private UnityActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(UnityActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void endGame() {
        // Clears the channel type so the next test starts at 0. Destroying the activity takes its
        // listener out of ZEventCenter's registry; a leftover listener would also receive the next
        // test's requests.
        System.clearProperty("quicksdk.channelType");
        controller.destroy();
    }

    /** Sends a script request and lets the SDK's answers arrive. */
    private void call(String name, String... args) {
        activity.CallSdk(name, args);
        // Runs the answers that the stubs posted, so this request's Unity messages are logged
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static String unity() {
        return String.join("\n", logs("Unity"));
    }

    private static long count(String tag, String prefix) {
        return logs(tag).stream().filter(msg -> msg.startsWith(prefix)).count();
    }

    @Test
    public void initSdkSucceedsWithKeysStrippedOfA() {
        call("InitSdk");
        assertTrue(logs("QuickSDK").contains("init 381027 4f9c2e61b7"));
        assertTrue(unity().contains("GameSDK.OnInitSuccess("));
    }

    @Test
    public void loginSdkSendsUidStarToken() {
        call("InitSdk");
        call("LoginSdk", "");
        // The message is uid*token: the stub's guest uid followed by a 36-character UUID token.
        assertTrue(unity(), unity().matches("(?s).*GameSDK\\.OnLoginSuccess\\(guest\\w+\\*[0-9a-f-]{36}\\).*"));
    }

    @Test
    public void logoutAndSwitchNotifiersSendTheirMessages() {
        call("InitSdk");
        // The notifiers are called directly, as the SDK's own screens would call them. The
        // assertion needs no idle, so the messages are sent from inside them at once.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        UserInfo other = new UserInfo();
        other.setUID("u2");
        other.setToken("t2");
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        assertTrue(unity().endsWith("GameSDK.OnLogoutSuccess()\nGameSDK.OnUserSwitchSuccess(u2*t2)\nGameSDK.OnUserSwitchFail()"));
    }

    @Test
    public void paySdkParsesFourteenFieldsAndEndsUnpaid() {
        call("InitSdk");
        call("PaySdk", PAY);
        assertTrue(logs("QuickSDK").contains("pay cpOrderID=order7 goodsName=Gems goodsDesc=Gems goodsID=g1 count=3"
                + " amount=30.0 price=30.0 extrasParams=extra role serverID=1 serverName=S1 gameRoleName=Hero"
                + " gameRoleID=r9 gameUserLevel=10 vipLevel=2 gameBalance=500 partyName=Guild roleCreateTime=null"
                + " partyId=null gameRolePower=null partyRoleId=null partyRoleName=null professionId=null"
                + " profession=null friendlist=null gameRoleGender=null"));
        // The payment stub answers every order as unpaid, with this message.
        assertTrue(unity().endsWith("GameSDK.OnPayFail(unpaid: no payment service)"));

        call("PaySdk", PAY.replace("extra", ""));
        assertTrue(logs("QuickSDK").stream().anyMatch(msg -> msg.contains(" extrasParams= role ")));
    }

    @Test
    public void secondPayBeforeTheAnswerIsDroppedOnChannel200Only() {
        call("InitSdk");
        // Sent without idling, so the first order's answer is still pending when the second
        // arrives. On channel 0 both reach the SDK (2). On channel 200 the second is dropped (3),
        // and after the answer the next one goes through (4). Each logged order gets one
        // OnPayFail.
        activity.CallSdk("PaySdk", PAY);
        call("PaySdk", PAY);
        assertEquals(2, count("QuickSDK", "pay "));

        System.setProperty("quicksdk.channelType", "200");
        activity.CallSdk("PaySdk", PAY);
        call("PaySdk", PAY);
        assertEquals(3, count("QuickSDK", "pay "));
        call("PaySdk", PAY);
        assertEquals(4, count("QuickSDK", "pay "));
        assertEquals(4, count("Unity", "GameSDK.OnPayFail("));

        // A non-number in the count field throws out of CallSdk. The next order still reaches the
        // SDK (5), so the failed parse left nothing pending.
        assertThrows(NumberFormatException.class, () -> activity.CallSdk("PaySdk", PAY.replace("|3|", "|x|")));
        call("PaySdk", PAY);
        assertEquals(5, count("QuickSDK", "pay "));
    }

    @Test
    public void roleReportsPassCreateFlagOnlyForCreateRole() {
        call("InitSdk");
        call("TraceEventSdk", "RoleEnterGame", ROLE);
        call("TraceEventSdk", "RoleUpgrade", ROLE);
        call("TraceEventSdk", "CreateRole", ROLE);
        call("TraceEventSdk", "Unknown", ROLE);
        call("TraceEventSdk", "RoleEnterGame", ROLE.replace("p1|9000", "|"));
        List<String> roles = logs("QuickSDK").stream().filter(msg -> msg.startsWith("setGameRoleInfo "))
                .collect(Collectors.toList());
        assertEquals(4, roles.size());
        assertTrue(roles.get(0), roles.get(0).contains("gameRoleID=r9 gameUserLevel=10 vipLevel=2 gameBalance=500"
                + " partyName=Guild roleCreateTime=1700000000 partyId=p1 gameRolePower=9000 partyRoleId=r9"));
        assertTrue(roles.get(0).endsWith("isCreate=false"));
        assertTrue(roles.get(1).endsWith("isCreate=false"));
        assertTrue(roles.get(2).endsWith("isCreate=true"));
        // Five reports give four logs, because Unknown reaches nothing. The last call's emptied
        // trailing fields arrive as empty strings, not null.
        assertTrue(roles.get(3), roles.get(3).contains("partyId= gameRolePower= partyRoleId=r9"));
    }

    @Test
    public void backGoesThroughExitDialogToExitGame() {
        call("InitSdk");
        activity.onBackPressed();
        // The press only opens the stub's exit dialog. Its posted confirmation, run by the idle,
        // ends with the activity finishing.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdk() {
        call("InitSdk");
        controller.pause().resume();
        List<String> sdk = logs("QuickSDK");
        assertTrue(sdk.contains("onPause " + activity));
        assertTrue(sdk.contains("onResume " + activity));
    }

    /** Answers the last permission request as the system does, with one result for every permission. */
    private String[] answerPermissions(int result) {
        // Delivers the results through the same activity-result path the framework uses for
        // permission answers, so UnityActivity.onRequestPermissionsResult runs.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                MHUtil.PERMISSION_REQUEST, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    @Test
    public void grantInitsAgainOnChannel134AndDenialAsksAgain() {
        call("InitSdk");
        String[] asked = answerPermissions(PackageManager.PERMISSION_GRANTED);
        // Robolectric grants neither permission by default, so onCreate asked for both. On channel
        // 0 the grant leaves init at one call.
        assertEquals(List.of("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"),
                List.of(asked));
        assertEquals(1, count("QuickSDK", "init "));

        System.setProperty("quicksdk.channelType", "134");
        // On channel 134 a grant runs init again, giving a second OnInitSuccess.
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(2, count("QuickSDK", "init 381027 4f9c2e61b7"));
        assertEquals(2, count("Unity", "GameSDK.OnInitSuccess("));

        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        answerPermissions(PackageManager.PERMISSION_DENIED);
        // A denial leads to a new request for the same two permissions.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(asked), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
