package net.dalrira;

import com.elvavan.cnmeach.App;

public class ActionConstants {
    public static final String ORG_TWEET_ACTION = "loovee_molove_cn_org_tweet_action_"
            + App.appContext.getPackageName();
}
