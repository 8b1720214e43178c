/*
 * Lists laps in one-line framework rows, each showing the item's toString.
 */
package app;

public class LapAdapter extends android.widget.ArrayAdapter {
    public LapAdapter(android.content.Context context, java.util.List laps) {
        super(context, android.R.layout.simple_list_item_1, laps);
    }
}
