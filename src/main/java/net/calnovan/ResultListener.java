package net.calnovan;

import java.util.ArrayList;

/**
 * This class is used to send the result back to the instance calling the task to be performed.
 */

public interface ResultListener {
    void onListsLoaded(int requestId, ArrayList orgMemberLists, ArrayList orgLevelLists);

    void onListLoadedWithFlag(int requestId, ArrayList orgMemberLists, boolean isUpDel, String operation);

    void onResponse(RequestInfo requestInfo);
}
