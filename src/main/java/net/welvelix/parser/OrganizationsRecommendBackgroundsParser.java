/*
 * Collects item elements from a result document into a list of BackgroundItem and hands that list
 * to the listener's onBackgrounds when the document ends. parse allocates a new list on each run.
 * Each item adds one entry, built from its fileid and largefileid attributes, in document order.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.BackgroundItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationsRecommendBackgroundsParser extends IqParser implements
        XmlHandler {
    /**
     * A raw list of BackgroundItem; it is empty, not null, when the result has no items.
     */
    private ArrayList backgrounds;
    private final String name = "OrganizationsRecommendBackgroudsParser";

    public OrganizationsRecommendBackgroundsParser() {
        super();
    }

    @Override
    public void parse(Command command, String body, NetCallback listener) {
        super.parse(command, body, listener);
        this.resultType = command.getAction();
        this.listener = listener;

        backgrounds = new ArrayList();
        this.parseWith(command, body, this);
    }

    @Override
    public void onSetText(String name) {

    }

    @Override
    public void onResultText(String name) {
        if (name.equals("item")) {
            String fileId = this.getAttribute("fileid");
            String largeFileId = this.getAttribute("largefileid");
            BackgroundItem item = new BackgroundItem(fileId, largeFileId);
            if (backgrounds != null) {
                backgrounds.add(item);
            }
        }
    }

    @Override
    public void onErrorText(String name) {

    }

    @Override
    public void onGetText(String name) {

    }

    @Override
    public void startDocument() {

    }

    @Override
    public void endDocument() {
        dispatchResult();
    }

    @Override
    protected void dispatchResult() {
        super.dispatchResult();
        if (listener != null) {
            // The list is delivered even when it is empty.
            listener.onBackgrounds(backgrounds);
        }
    }

    @Override
    public void endElement(String name) {

    }
}
