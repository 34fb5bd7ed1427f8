/*
 * Exposes accessors for items, name, key, value and description with no fields behind them; as
 * written, each call ends by throwing a NullPointerException.
 */
package app.ringtone.core;

import java.util.ArrayList;

public class ContentSource {

    public ArrayList<Object> getItems() {
        throw null;
    }

    public String getName() {
        throw null;
    }

    public String getKey() {
        throw null;
    }

    public String getValue() {
        throw null;
    }

    public String getDescription() {
        throw null;
    }
}
