/*
 * Reads a plaza price-list document into a PlazaPriceList and passes it to the listener's
 * onPriceList when the document ends. parse creates a fresh PlazaPriceList for each run. onSetText
 * and onResultText both fill it from the same eight element names, so a price is stored whichever
 * of the two callbacks reports its element.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.util.StringUtils;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationsPlazaStyleParser extends IqParser implements
        XmlHandler {
    /**
     * Replaced in parse before each run, so prices from an earlier document never carry over.
     */
    private PlazaPriceList style;

    public OrganizationsPlazaStyleParser() {
        super();
    }

    @Override
    public void parse(Command command, String body, NetCallback listener) {
        super.parse(command, body, listener);
        this.resultType = command.getAction();
        this.listener = listener;

        style = new PlazaPriceList();

        this.parseWith(command, body, this);
    }

    @Override
    public void onSetText(String name) {
        // The normal, color, topmost and colorandtop texts are stored as strings without change,
        // including empty ones.
        if (name.equals("normal")) {
            String price1 = readText();
            if (style != null) {
                style.setNormalPrice(price1);
            }
        } else if (name.equals("color")) {
            String price2 = readText();
            if (style != null) {
                style.setColorPrice(price2);
            }
        } else if (name.equals("topmost")) {
            String price3 = readText();
            if (style != null) {
                style.setTopmostPrice(price3);
            }
        } else if (name.equals("colorandtop")) {
            String price4 = readText();
            if (style != null) {
                style.setColorAndTopPrice(price4);
            }
        } else if (name.equals("njd")) {
            String njd = readText();
            if (style != null) {
                // njd and tjd become longs. Empty text gives 0, "120" gives 120, and non-numeric
                // text throws NumberFormatException.
                long price = StringUtils.isEmpty(njd) ? 0 : Long
                        .parseLong(njd);
                style.setNjd(price);
            }
        } else if (name.equals("tjd")) {
            String tjd = readText();
            if (style != null) {
                long price = StringUtils.isEmpty(tjd) ? 0 : Long
                        .parseLong(tjd);
                style.setTjd(price);
            }
        } else if (name.equals("voice")) {
            String voicejd = readText();
            // voice and othernjd are stored, as the bubble and flower prices, only when non-empty;
            // otherwise that price is left untouched on the new PlazaPriceList.
            if(style != null&&!TextUtils.isEmpty(voicejd)){
            	style.setBubblePrice(voicejd);
            }
        } else if (name.equals("othernjd")) {
            String bubblejd = readText();
            if(style != null&&!TextUtils.isEmpty(bubblejd)){
            	style.setFlowerPrice(bubblejd);
            }
        }
    }

    @Override
    public void onResultText(String name) {
        // Mirrors onSetText element for element, so a change to either method needs the same
        // change in the other.
        if (name.equals("normal")) {
            String price1 = readText();
            if (style != null) {
                style.setNormalPrice(price1);
            }
        } else if (name.equals("color")) {
            String price2 = readText();
            if (style != null) {
                style.setColorPrice(price2);
            }
        } else if (name.equals("topmost")) {
            String price3 = readText();
            if (style != null) {
                style.setTopmostPrice(price3);
            }
        } else if (name.equals("colorandtop")) {
            String price4 = readText();
            if (style != null) {
                style.setColorAndTopPrice(price4);
            }
        } else if (name.equals("njd")) {
            String njd = readText();
            if (style != null) {
                long price = StringUtils.isEmpty(njd) ? 0 : Long
                        .parseLong(njd);
                style.setNjd(price);
            }
        } else if (name.equals("tjd")) {
            String tjd = readText();
            if (style != null) {
                long price = StringUtils.isEmpty(tjd) ? 0 : Long
                        .parseLong(tjd);
                style.setTjd(price);
            }
        } else if (name.equals("voice")) {
            String voicejd = readText();
            if(style != null&&!TextUtils.isEmpty(voicejd)){
            	style.setBubblePrice(voicejd);
            }
        } else if (name.equals("othernjd")) {
            String bubblejd = readText();
            if(style != null&&!TextUtils.isEmpty(bubblejd)){
            	style.setFlowerPrice(bubblejd);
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
        // The list is passed even when no element matched; it then holds only what a freshly
        // constructed PlazaPriceList holds.
        if (listener != null) {
            listener.onPriceList(style);
        }
    }

    @Override
    public void endElement(String name) {

    }
}
