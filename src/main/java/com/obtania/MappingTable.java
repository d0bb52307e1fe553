package com.obtania;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Renderer and editor follow each cell's value class, so a JComboBox stored as a cell value is
 * drawn and edited as itself.
 */
class MappingTable extends JTable
{
	private final CustomizeMapping dialog;
	
	MappingTable(CustomizeMapping dialog, TableModel tablemodel)
    {
		super(tablemodel);
		this.dialog = dialog;
    }
	
	public boolean isCellEditable(int i, int j)
    {
        // Only column 1, the WITSML choice, is editable; LAS names stay fixed.
        if(j == 1) return true;
        else return false;
    }
	
	public TableCellRenderer getCellRenderer(int i, int j)
    {
        TableCellRenderer tablecellrenderer = getColumnModel().getColumn(j).getCellRenderer();
        if(tablecellrenderer != null) return tablecellrenderer;
        Class class1 = getColumnClass(j);
        if(class1.equals(Object.class))
        {
            Object obj = getValueAt(i, j);
            if(obj instanceof JComboBox);
            if(obj != null) class1 = getValueAt(i, j).getClass();
        }
        // Column and class defaults are used when no column renderer is set.
        return getDefaultRenderer(class1);
    }
	
	public TableCellEditor getCellEditor(int i, int j)
    {
        TableCellEditor tablecelleditor = getColumnModel().getColumn(j).getCellEditor();
        if(tablecelleditor != null)
            return tablecelleditor;
        Class class1 = getColumnClass(j);
        // A null cell keeps the column class, so it gets the column's default editor.
        if(class1.equals(Object.class) && getValueAt(i, j) != null)
            class1 = getValueAt(i, j).getClass();
        return getDefaultEditor(class1);
    }

}
