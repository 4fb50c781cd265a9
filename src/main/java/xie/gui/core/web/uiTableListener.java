/*
 * Forwards column moves in a uiTable's JTable to uiTable.swapColoumns so the repeat spec follows
 * the new column order. All other column model events are ignored.
 */
package xie.gui.core.web;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

public class uiTableListener implements TableColumnModelListener {
	uiTable table;
	public uiTableListener(uiTable table) {
		this.table = table;
	}
	public void columnAdded(TableColumnModelEvent e) {
		//unused
	}
	public void columnRemoved(TableColumnModelEvent e) {
		//unused
	}
	public void columnMoved(TableColumnModelEvent e) {
		int from = e.getFromIndex();
		int to = e.getToIndex();
		// Events with equal indices carry no reorder.
		if (from == to)
			return;
		// reflect the change in specification
		table.swapColoumns(from, to);
	}
	public void columnMarginChanged(ChangeEvent e) {
		//unused
	}
	public void columnSelectionChanged(ListSelectionEvent e) {
		//unused
	}
}
