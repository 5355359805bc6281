package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.activity.EditMarriageActivity;
import com.elvavan.cnmeach.activity.InputActivity;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The user edits the nick and the signature on "Personal info" (Me tab). */
public class ProfileEditFieldsTest extends ProfileJobBase {

    @Test
    public void editNickAndSignature() {
        String user = openMeTab("Alice");
        clickText(str(R.string.TxtPersonaInfo));
        open(PersonalInfo.class);
        // the screen asks the server for the profile as it opens; its answer, if it came after an edit, would put the old one back
        waitFor("the profile from the server", () -> ReflectionHelpers.<Boolean>getField(front(), "extraInfoLoaded"), 10000);

        click(R.id.nick_layout);
        open(InputActivity.class);
        // a blank nick is refused and the editor stays open
        type(R.id.et_input, "   ");
        click(R.id.bt_done);
        assertEquals(str(R.string.string_register_please_enter_nick), ShadowToast.getTextOfLatestToast());
        assertTrue(front() instanceof InputActivity);

        type(R.id.et_input, "Bob");
        click(R.id.bt_done);
        open(PersonalInfo.class);
        waitFor("the server stores the nick", () -> server.records(user, "jabber:iq:moblove:vcard").toString().contains("<nick>Bob</nick>"), 10000);
        assertEquals("Bob", ((TextView) view(R.id.et_nickname)).getText().toString());

        click(R.id.signature_layout);
        open(InputActivity.class);
        type(R.id.et_input, "Hello there");
        click(R.id.bt_done);
        open(PersonalInfo.class);
        waitFor("the server stores the signature", () -> server.records(user, "jabber:iq:moblove:vcard").toString().contains("<sig>Hello there</sig>"), 10000);
        assertEquals("Hello there", ((TextView) view(R.id.et_signature)).getText().toString());

        // the marital status, which a new user has not set: its picker opens on the first option
        click(R.id.marriage_layout);
        open(EditMarriageActivity.class);
        assertEquals(app.getResources().getStringArray(R.array.marriage)[0], ((TextView) view(R.id.et_info)).getText().toString());
    }
}
