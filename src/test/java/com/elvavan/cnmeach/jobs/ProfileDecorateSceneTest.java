package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.ChatSceneActivity;
import com.elvavan.cnmeach.newpack.activity.PersonalityDecorateActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The user buys a chat scene under "Personality decorate" and makes it the default. */
public class ProfileDecorateSceneTest extends ProfileJobBase {

    @Test
    public void buyAndUseChatScene() {
        String user = openMeTab("Alice");
        server.credit(user, 500, 0);
        clickText(str(R.string.string_personality_decorate));
        open(PersonalityDecorateActivity.class);
        // the scene screen shows the scenes that the login stored, read once as it opens; under load they may still be on their way
        waitFor("the scenes stored", () -> App.sessionStore.findScene("2") != null, 10000);
        clickText(str(R.string.string_chat_scene));
        ChatSceneActivity scenes = open(ChatSceneActivity.class);
        GridView grid = (GridView) view(R.id.gv_scene);
        waitFor("the scenes", () -> grid.getAdapter().getCount() > 0, 10000);

        // the cafe scene costs 100 gold
        int cafe = 0;
        while (find(grid.getAdapter().getView(cafe, null, grid), "Cafe") == null) {
            cafe++;
        }
        sceneButton(grid, cafe);
        waitFor("the purchase", () -> str(R.string.string_buy_success_dialog_title).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(400, server.gold(user));
        assertTrue(server.records(user, "moblove:chatsences").toString().contains("<sencesid>2<"));
        // the screen reloads its list after the purchase (the toast comes first): the scene's popup offers what the list holds
        int bought = cafe;
        waitFor("the list shows the cafe bought", () -> ((java.util.List<net.dalrira.ChatScene2>) ReflectionHelpers.getField(scenes, "scenes")).get(bought).getBuyState() == 1, 10000);

        // once bought, the same button makes it the default scene
        sceneButton(grid, cafe);
        waitFor("the default scene", () -> server.records(user, "moblove:chatsences:defaultset").toString().contains("<sencesid>2<"), 10000);
    }

    /**
     * Taps a scene (its picture comes from the server on the first tap), then the buy / set-default
     * button of the scene's popup.
     */
    private void sceneButton(GridView grid, int position) {
        if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, "scene2s"))) {
            Taps.tapItem(grid, grid.getAdapter().getView(position, null, grid), position, position);
            waitFor("the scene's picture", () -> !TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, "scene2s")), 10000);
        }
        Taps.tapItem(grid, grid.getAdapter().getView(position, null, grid), position, position);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        View button = popup.getContentView().findViewById(R.id.btn_set_or_buy);
        Taps.tap(button);
        front();
    }
}
