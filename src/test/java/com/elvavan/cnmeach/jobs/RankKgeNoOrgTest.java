/*
 * Opens the user's own K-song home from her profile on the Me tab and taps the sing button.
 * Because she belongs to no organization, the app shows a refusal toast and stays on the K-song
 * home, with no recording screen opened.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.activity.KgeHomeActivity;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A user in no organization can't sing from the K-song home (there is no plaza to sing on). */
public class RankKgeNoOrgTest extends ProfileJobBase {

    @Test
    public void noOrganizationNoSong() {
        openMeTab("Alice");
        Taps.tap(MainTabs.onShownTab(front(), R.id.my_info_layout));
        open(NewPersonInfo.class);
        click(R.id.base_kge_layout);
        open(KgeHomeActivity.class);
        waitFor("her K-song home", () -> "Alice".contentEquals(((TextView) view(R.id.my_k_ge_home)).getText()), 10000);
        click(R.id.speak_img);
        // The expected text is the string resource with its %1$s placeholder replaced by the
        // nickname, giving the message with "Alice".
        String refusal = str(R.string.string_kge_voice_broadcast_error).replace("%1$s", "Alice");
        // The toast has a custom view, so its text is read from that view's R.id.text. The null
        // checks keep polling until such a toast appears.
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && refusal.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText()), 5000);
        assertTrue("no recording screen", front() instanceof KgeHomeActivity);
    }
}
