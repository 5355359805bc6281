package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class CollectionHandler extends Handler {
        final    CollectionActivity activity;
        CollectionHandler(CollectionActivity d) {
            this.activity=d;
        }

       /**
        * Codes 1 and 2 show the empty view of the my and to tabs. Codes 3 and 4 also bind the
        * pending recommendation list. Other codes are ignored.
        */
       public void handleMessage(Message msg) {
           CollectionActivity d=this.activity;

           switch(msg.what) {

               case 1:
                   d.showView(this.activity.myNoRecordLayout);

                   return;
               case 2:
                   d.showView(this.activity.toNoRecordLayout);

                   return;
               case 3:
                   d.showView(this.activity.myNoRecordLayout);
                   d.bindMyReferrers(this.activity.pendingMyList);
                   return;
               case 4:
                   d.showView(this.activity.toNoRecordLayout);
                   d.bindToReferrers(this.activity.pendingToList);
                   return;

           }


       }
   }
