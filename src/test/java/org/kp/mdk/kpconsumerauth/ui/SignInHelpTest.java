package org.kp.mdk.kpconsumerauth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util3.AppUtils;
import host.Host;
import host.HostRunner;
import host.SdkScreens;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.activity.SignInHelpActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.lannotor.mymeds.R;

/** Sign-in help: forgot user ID, forgot password, registration, terms and privacy, against the sign-in stand-in. */
@RunWith(HostRunner.class)
public class SignInHelpTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
        Host.servers.ping.accounts.put("jdoe", "secret1");
        Host.servers.ping.members.put("jdoe", "01/05/1990|11223344|MRN|O'Hara Doe");
    }

    @After
    public void closeScreens() {
        SdkScreens.closeAll();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The help menu finds the member's user ID from the details, and the next sign-in screen has it filled in. */
    @Test
    public void forgotUserIdFindsTheUserIdAndFillsItIn() throws Exception {
        Activity login = appSignIn();
        Activity help = SdkScreens.after(() -> SessionController.INSTANCE.showSignInHelpView(userId -> { }));
        help.findViewById(R.id.forgot_user_container).performClick();
        idle();
        lookUp(help, "O'Hara Doe", "11223344");
        assertEquals(null, Host.runUntilNext(help, 20000));
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        found.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue("the help closes, back to the app's sign-in", help.isFinishing());

        Activity signIn = SdkScreens.after(() -> login.findViewById(R.id.kp_sign_in_button).performClick());
        assertEquals("jdoe", text(signIn, R.id.kpca_native_sign_in_userid_edittext));
    }

    /** Empty fields keep the look-up from being sent; details of no member show the stand-in's error as the factory words it. */
    @Test
    public void forgotUserIdRefusesEmptyFieldsAndUnknownMembers() throws Exception {
        appSignIn();
        Activity help = SdkScreens.after(() -> SessionController.INSTANCE.showSignInHelpView(userId -> { }));
        help.findViewById(R.id.forgot_user_container).performClick();
        idle();
        help.findViewById(R.id.retrieve_user_id_button).performClick();
        idle();
        assertEquals(View.VISIBLE, help.findViewById(R.id.kpca_forgot_user_id_error_last_name_container).getVisibility());
        assertTrue(Host.screen(help), Host.screen(help).contains(help.getString(R.string.kpca_error_exists_msg)));

        lookUp(help, "Smith", "99999999");
        assertEquals(null, Host.runUntilNext(help, 20000));
        assertTrue(Host.screen(help), Host.screen(help).contains(help.getString(R.string.kpca_error_user_not_found)));
    }

    /** The forgot-password page sets a new password; its success exit, and no other, opens sign-in with the user ID filled in. */
    @Test
    public void forgotPasswordSuccessFillsTheUserId() throws Exception {
        appSignIn();
        Activity help = SdkScreens.after(() -> SessionController.INSTANCE.showSignInHelpView(userId -> { }));
        help.findViewById(R.id.forgot_password_container).performClick();
        idle();
        WebView web = find(help.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, icon(shadowOf(web).getLastLoadedUrl()), new WebResourceResponse("image/x-icon", "UTF-8", 404, "Not Found", null, null));
        idle();
        assertNull("a missing icon leaves the page as it is", shadowOf(web).getLastLoadData());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl().replaceAll("[^/]*$", "exittomobilenative/signon?fpsuccess=false&userid=jdoe"));
        idle();
        assertNull("an exit that is no success shows no success", ShadowDialog.getLatestDialog());
        submit(help, "jdoe", "secret2");
        assertEquals("secret2", Host.servers.ping.accounts.get("jdoe"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity signIn = SdkScreens.after(() -> { });
        assertEquals("jdoe", text(signIn, R.id.kpca_native_sign_in_userid_edittext));
    }

    /** Register from the SDK's sign-in screen: the page's sign-on exit returns to sign-in with the new user ID. */
    @Test
    public void registerReturnsToSignInWithTheNewUserId() throws Exception {
        Activity login = appSignIn();
        Activity signIn = SdkScreens.after(() -> login.findViewById(R.id.kp_sign_in_button).performClick());
        signIn.findViewById(R.id.kpca_register_for_account_button).performClick();
        idle();
        submit(signIn, "newbie", "secret3");
        assertEquals("secret3", Host.servers.ping.accounts.get("newbie"));
        assertTrue(signIn.isFinishing());
        Activity again = SdkScreens.after(() -> login.findViewById(R.id.kp_sign_in_button).performClick());
        assertEquals("newbie", text(again, R.id.kpca_native_sign_in_userid_edittext));
    }

    /** The terms screen shows the stand-in's terms; the privacy screen shows the SDK's statement. */
    @Test
    public void termsAndPrivacyShowTheirTexts() throws Exception {
        appSignIn();
        Activity terms = SdkScreens.after(() -> SessionController.INSTANCE.showTermsAndConditionsWebView());
        Host.runUntilNext(terms, 2000);
        WebView page = find(terms.getWindow().getDecorView(), WebView.class);
        assertTrue(html(page).contains(Host.servers.ping.terms));

        SessionController.INSTANCE.showPrivacyPolicyWebView(terms);
        Host.runUntilNext(terms, 2000);
        WebView privacy = find(terms.getWindow().getDecorView(), WebView.class, page);
        try (InputStream statement = terms.getResources().openRawResource(R.raw.kpca_privacy_statement)) {
            assertTrue(html(privacy).contains(new String(statement.readAllBytes(), StandardCharsets.UTF_8).trim()));
        }
    }

    /**
     * The help menu shows its rows; call assistance dials its number; deactivate account walks through its disclaimer
     * and confirmation and opens the deactivation page, which the stand-in serves.
     */
    @Test
    public void deactivateAccountOpensTheDeactivationPage() throws Exception {
        appSignIn();
        handles("browser", Intent.ACTION_VIEW, "https");
        handles("dialer", Intent.ACTION_DIAL, "tel");
        Activity help = SdkScreens.after(() -> SessionController.INSTANCE.showSignInHelpView(userId -> { }));
        for (int row : new int[] {R.string.kpca_help_forgot_user_id, R.string.kpca_forgot_password_label,
                R.string.kpca_help_register_button, R.string.kpca_help_call_assistance, R.string.kpca_help_deactivate}) {
            assertTrue(Host.screen(help), Host.screen(help).contains(help.getString(row)));
        }
        help.findViewById(R.id.call_assistance_container).performClick();
        idle();
        assertTrue(Host.screen(help), Host.screen(help).contains(help.getString(R.string.kpca_help_call_assistance_phone_number)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:[0-9+() -]{7,}"));
        Activity deactivate = SdkScreens.after(() -> help.findViewById(R.id.deactivate_container).performClick());
        assertTrue(Host.screen(deactivate), Host.screen(deactivate).contains(help.getString(R.string.kpca_deactivate_account_bullet_1)));
        deactivate.findViewById(R.id.kpca_deactivate_account_continue_button).performClick();
        idle();
        assertTrue(Host.screen(deactivate), Host.screen(deactivate).contains(help.getString(R.string.kpca_deactivate_account_confirmation_text)));
        deactivate.findViewById(R.id.kpca_deactivate_account_deactivate_button).performClick();
        idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(AppUtils.getConfigValue("deactivateAccountWebUrl"), page.getDataString());
        HttpURLConnection served = (HttpURLConnection) new URL(page.getDataString()).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    /**
     * The sign-in screen's help link opens the app's help page, which shows its words, with the first question and the
     * forgot-user-ID link in the window; that link reaches the SDK's help and its deactivate link the SDK's deactivate
     * screen.
     */
    @Test
    public void helpLinkOpensTheAppsHelpPage() throws Exception {
        Activity login = appSignIn();
        Activity signIn = SdkScreens.after(() -> login.findViewById(R.id.kp_sign_in_button).performClick());
        Activity page = SdkScreens.after(() -> signIn.findViewById(R.id.kpca_sign_in_help_button).performClick());
        assertTrue(page instanceof SignInHelpActivity);
        for (int word : new int[] {R.string.sign_in_help_question_one, R.string.sign_in_help_answer_two,
                R.string.kpca_help_forgot_user_id, R.string.kpca_forgot_password_label, R.string.kpca_help_deactivate}) {
            assertTrue(Host.screen(page), Host.screen(page).contains(page.getString(word)));
        }
        assertTrue(Host.screen(page), Host.screen(page).contains(page.getString(R.string.sign_in_help_version, "1.0")));
        for (int id : new int[] {R.id.tv_question_one, R.id.tv_forgot_user}) {
            View view = page.findViewById(id);
            Rect visible = new Rect();
            assertTrue(page.getResources().getResourceEntryName(id) + " lies whole in the window",
                    view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight());
        }

        Activity help = SdkScreens.after(() -> page.findViewById(R.id.tv_forgot_user).performClick());
        assertTrue(Host.screen(help), help.findViewById(R.id.forgot_user_container).isShown());
        Activity deactivate = SdkScreens.after(() -> page.findViewById(R.id.deactivate_acc).performClick());
        assertTrue(Host.screen(deactivate), Host.screen(deactivate).contains(page.getString(R.string.kpca_deactivate_account_bullet_1)));
    }

    /** Registers an activity that takes the action for the scheme, as a device's browser or dialer does. */
    private static void handles(String name, String action, String scheme) {
        ComponentName handler = new ComponentName(name, name + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    /** A request for the icon of the page, which the page loads beside itself. */
    private static WebResourceRequest icon(String page) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(page).buildUpon().path("favicon.ico").build(); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's sign-in screen, which initializes the SDK. */
    private static Activity appSignIn() throws Exception {
        Host.online();
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        idle();
        return login;
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Fills in the forgot-user-ID form (birth date 01/05/1990, the first region) and asks for the user ID. */
    private static void lookUp(Activity screen, String lastName, String recordNumber) {
        ((EditText) screen.findViewById(R.id.kpca_forgot_user_id_last_name_edittext)).setText(lastName);
        screen.findViewById(R.id.kpca_forgot_user_id_dob_edittext).requestFocus();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        screen.findViewById(R.id.kpca_forgot_user_id_region_edittext).requestFocus();
        idle();
        AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
        regions.getListView().performItemClick(null, 0, 0);
        idle();
        ((EditText) screen.findViewById(R.id.kpca_forgot_user_id_mrn_edittext)).setText(recordNumber);
        screen.findViewById(R.id.retrieve_user_id_button).performClick();
    }

    /** Sends the form of the page that the screen's web view shows, and follows its answer back into the web view. */
    private static void submit(Activity screen, String userId, String password) throws Exception {
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        HttpURLConnection form = (HttpURLConnection) new URL(action.group(1) + "?userid=" + userId + "&password=" + password).openConnection();
        form.setInstanceFollowRedirects(false);
        assertEquals(302, form.getResponseCode());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form.getHeaderField("Location"));
        idle();
    }

    private static String html(WebView web) {
        String data = shadowOf(web).getLastLoadData().data;
        return new String(java.util.Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, View... except) {
        if (type.isInstance(view) && (except.length == 0 || view != except[0])) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, except);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
