package com.elvavan.cnmeach.newpack.util;

import java.util.ArrayList;

/**
 * The roster (fans and friends) fetched over HTTP (ServerRequests.loadRoster) and parsed by
 * roster.RosterParser.
 */
public class RosterLoader {

    /**
     * Hears the parsed roster: the fans and friends lists, and the versions and counts the
     * server gave for each (fansver, fansnumber, friendsver, friendsnumber).
     */
    public interface RosterListener {
        void onRosterParsed(ArrayList fans, ArrayList friends, String fansVer, String fansNumber,
                String friendsVer, String friendsNumber);
    }
}
