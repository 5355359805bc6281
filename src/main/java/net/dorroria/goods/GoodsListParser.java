/*
 * Builds a list of PointsGood from an XML document fetched by URL, acting as its own handler
 * through BaseParser.startParse. Each item element starts a new good, the child tags fill its
 * fields from their text, and the closing item tag appends it; at document end finish passes the
 * list to onListAppended.
 */
package net.dorroria.goods;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dalrira.PointsGood;
import net.dorroria.XmlHandler;

public class GoodsListParser  extends BaseParser implements XmlHandler{
    private final String logTag = "ALCheckGoodsListResultParser";
    private int statusCode = 200;

    private PointsGood good;
    private ArrayList goodsList;

    @Override
    public void parse(String url, DataCallback callback) {
        setCallback(callback);
        statusCode = 200;
        this.good = null;
        this.goodsList = null;
        goodsList = new ArrayList();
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
            // 0 is given as the fallback for id, points and sales.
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
        // A good is added only on its closing tag, so an item that is never closed is never
        // listed.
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
            // statusCode is private and only ever set to 200 in this class, so that is what is
            // reported.
            callback.onListAppended(goodsList, statusCode);
        }

    }

}
