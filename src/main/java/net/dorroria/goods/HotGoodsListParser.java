/*
 * Parses a URL-fetched XML document into a list of PointsGood, registering itself as handler
 * through BaseParser.startParse. An item element opens a fresh good that the following gift_id,
 * gift_picurl, gift_points, gift_sales and redirect tags fill from their text. Its closing tag
 * adds it to the list, and at document end finish hands the list to onListRefreshed.
 */
package net.dorroria.goods;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dalrira.PointsGood;
import net.dorroria.XmlHandler;

public class HotGoodsListParser extends BaseParser implements XmlHandler {
    private final String logTag = "ALCheckHotGoodsListResultParser";
    private int statusCode = 200;

    private PointsGood good;
    private ArrayList goodsList;

    @Override
    public void parse(String url, DataCallback callback) {
        setCallback(callback);
        statusCode = 200;
        this.good = null;
        this.goodsList = null;
        // A new list is made on each call, so a list given to an earlier callback is not changed
        // by later parses.
        goodsList = new ArrayList<>();
        startParse(url, this);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String tag) {
        if ("item".equals(tag)) {
            good = new PointsGood();
        } else if ("gift_id".equals(tag)) {
            // Numeric fields pass 0 as the fallback value.
            good.setGiftId(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("gift_picurl".equals(tag)) {
            good.setGiftPicUrl(readText());
        } else if ("gift_points".equals(tag)) {
            good.setGiftPoints(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("gift_sales".equals(tag)) {
            good.setGiftSales(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("redirect".equals(tag)) {
            good.setGiftRedirect(readText());
        }
    }

    @Override
    public void endElement(String tag) {
        if ("item".equals(tag)){
            goodsList.add(good);
        }
    }

    @Override
    public void endDocument() {
        finish();
    }

    @Override
    protected void finish() {
        super.finish();
        if (callback != null) {
            // statusCode, only ever assigned 200 in this class, is sent alongside the list.
            callback.onListRefreshed(goodsList, statusCode);
        }

    }

}
