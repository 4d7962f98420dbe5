package com.lannotor.zaldeza.kotlin.solicitappreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.TypefaceButtonBaseBinding;


import host.Host;
import host.HostRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class InAppRatingTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The first started activity of that class, from those the program started until then. */
    static Intent started(Class<?> type) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * A member whom the rating service counts eligible signs in: the sign-in goes to the service as an
     * eligibility action, the rating prompt shows, the service records it, the review's success reaches
     * analytics, and its button closes it.
     */
    @Test
    public void eligibleMemberIsAskedForARatingAfterSigningIn() throws Exception {
        String user = "rrivera";
        Host.servers.ratingMembers.add(user);
        Intent home = Host.signIn(user, "secret7");
        Host.start(home);
        Intent[] prompt = new Intent[1];
        assertTrue(Host.runServicesUntil(() -> (prompt[0] = started(FakeInAppRatingAlertActivity.class)) != null, 20000));
        assertTrue(Host.servers.ratingEvents.get(user).contains("SignInOk"));

        Activity alert = Host.start(prompt[0]);
        assertTrue(Host.screen(alert), Host.screen(alert).contains(alert.getString(com.lannotor.mymeds.R.string.rating_prompt_title)));
        assertTrue(Host.runServicesUntil(() -> Host.servers.ratingPrompts.containsKey(user), 10000));
        assertTrue(String.valueOf(Host.servers.analyticsEvents), Host.runServicesUntil(() -> Host.servers.analyticsEvents.stream()
                .anyMatch(e -> "app_review_success_block".equals(e.get("key").getAsString())), 20000));
        ViewGroup shown = (ViewGroup) ((ViewGroup) alert.findViewById(android.R.id.content)).getChildAt(0);
        TypefaceButtonBaseBinding fonts = DataBindingUtil.getBinding(shown);
        assertEquals(((TextView) shown.getChildAt(0)).getTypeface(), fonts.getTitleTypeface());
        assertEquals(((TextView) shown.getChildAt(1)).getTypeface(), fonts.getBodyTypeface());
        shown.getChildAt(2).performClick();
        assertTrue(alert.isFinishing());
    }
}
