/*
 * Table for the mapping dialog that lets only column 1 be edited and picks each cell's renderer
 * and editor from the value it holds, so a combo box stored as a cell value is drawn and edited as
 * a component.
 */
package com.obtania;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class MappingTable extends JTable
{
	private final CustomizeMapping dialog;
	
	MappingTable(CustomizeMapping dialog, TableModel tableModel)
    {
		super(tableModel);
		this.dialog = dialog;
    }
	
	public boolean isCellEditable(int row, int column)
    {
        if(column == 1) return true;
        else return false;
    }
	
	public TableCellRenderer getCellRenderer(int row, int column)
    {
        // A renderer set on the column wins. Otherwise an Object column uses the value's class,
        // and JTable's lookup walks up superclasses, so a JComboBox finds the JComponent entry; a
        // null value keeps the Object default.
        TableCellRenderer renderer = getColumnModel().getColumn(column).getCellRenderer();
        if(renderer != null) return renderer;
        Class cl = getColumnClass(column);
        if(cl.equals(Object.class))
        {
            Object value = getValueAt(row, column);
            if(value != null) cl = getValueAt(row, column).getClass();
        }
        return getDefaultRenderer(cl);
    }
	
	public TableCellEditor getCellEditor(int row, int column)
    {
        // The editor is chosen the same way as the renderer, by the column's own editor first and
        // then by the value's class.
        TableCellEditor editor = getColumnModel().getColumn(column).getCellEditor();
        if(editor != null)
            return editor;
        Class cl = getColumnClass(column);
        if(cl.equals(Object.class) && getValueAt(row, column) != null)
            cl = getValueAt(row, column).getClass();
        return getDefaultEditor(cl);
    }

}
