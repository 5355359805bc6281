package net.calnovan;

import java.util.Vector;

/**
 * Restores a pending tweet whose id matches idText into doneList as non-topmost, reorders the
 * list, and refreshes the page's secondary list.
 */
class TertiaryMatchThread extends Thread {
    final LooveeService service;
    final String idText;

    TertiaryMatchThread(LooveeService service, String idText) {
        this.service = service;
        this.idText = idText;
    }

    @Override
    public void run() {
        int matchedAlt = 0;
        if (this.idText != null) {
            // Text that is not numeric makes parseLong throw, and the page is not told.
            long id = Long.parseLong(this.idText);
            // pendingAlt is checked only when pendingMain is null. A pendingMain with a different
            // id prevents a pendingAlt match.
            if (LooveeService.pendingMain != null) {
                if (LooveeService.pendingMain.getId() == id) {
                    // The contains check avoids duplicates. pendingMain is cleared whether or not
                    // it was added.
                    if (!LooveeService.doneList.contains(LooveeService.pendingMain)) {
                        LooveeService.pendingMain.setTopmost("0");
                        LooveeService.doneList.add(LooveeService.pendingMain);
                        // The list is copied, access$7600 runs on the copy, and doneList is
                        // refilled in place.
                        Vector copy = new Vector();
                        LooveeService.access$7700(this.service, copy, LooveeService.doneList);
                        this.service.sortVector(copy);
                        LooveeService.doneList.clear();
                        LooveeService.access$7700(this.service, LooveeService.doneList, copy);
                        if (this.service.activityPages.size() > 0) {
                            ((ActivityPage)this.service.activityPages.get(this.service.activityPages.size() - 1)).refreshSecondaryList();
                        }
                    }

                    LooveeService.pendingMain = null;
                }
            } else if (LooveeService.pendingAlt != null && LooveeService.pendingAlt.getId() == id) {
                if (!LooveeService.doneList.contains(LooveeService.pendingAlt)) {
                    LooveeService.pendingAlt.setTopmost("0");
                    LooveeService.doneList.add(LooveeService.pendingAlt);
                    Vector copy = new Vector();
                    LooveeService.access$7700(this.service, copy, LooveeService.doneList);
                    this.service.sortVector(copy);
                    LooveeService.doneList.clear();
                    LooveeService.access$7700(this.service, LooveeService.doneList, copy);
                    if (this.service.activityPages.size() > 0) {
                        ((ActivityPage)this.service.activityPages.get(this.service.activityPages.size() - 1)).refreshSecondaryList();
                    }
                }

                LooveeService.pendingAlt = null;
                // 1 only for a pendingAlt match, otherwise 0.
                matchedAlt = 1;
            }

            if (this.service.activityPages.size() > 0) {
                ((ActivityPage)this.service.activityPages.get(this.service.activityPages.size() - 1)).onSecondaryTopmostRestored(matchedAlt);
            }
        }

    }
}
