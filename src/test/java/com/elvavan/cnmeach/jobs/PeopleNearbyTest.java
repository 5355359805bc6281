package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The people nearby, from the Discover tab's "near" button: the women (a man's default) whose phones told
 * the server where they are, nearest first from where Alice's phone is, with how far.
 */
public class PeopleNearbyTest extends PeopleJobBase {

    @Test
    public void nearby() {
        server.locate(server.createAccount("secret1", "Carol", "female"), 39.99, 116.40); // about 10 km north of Alice
        server.locate(server.createAccount("secret1", "Dora", "female"), 39.91, 116.40); // about 1.1 km north
        server.createAccount("secret1", "Emma", "female"); // her phone never told where she is
        server.locate(newUser("Bob"), 39.90, 116.40); // a man, where Alice is
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        // Alice's phone finds where she is, and the app reports it
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.90);
        here.setLongitude(116.40);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        waitFor("Alice's place reported", () -> !server.records(alice, "lbs:location").isEmpty(), 10000);
        MainTabs.tap(front(), 0);
        click(R.id.btn_near);
        waitForScreen(NewLookActivity.class, 5000);
        waitFor("Dora in the list", () -> shownText().contains("Dora"), 15000);
        String shown = shownText();
        assertTrue(shown, shown.contains("Dora\n1.112km") && shown.indexOf("Dora") < shown.indexOf("Carol")
                && !shown.contains("Emma") && !shown.contains("Bob"));
    }
}
