/*
 * Result wrapper that carries a raw list of items, replaceable through setItems.
 */
package net.dalrira;

import java.util.ArrayList;

public class CardList extends HttpResultWrap {
    private ArrayList items = new ArrayList();

    public void setItems(ArrayList items) {
        this.items = items;
    }
}
