package com.obtania;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComponentCellRenderer implements TableCellRenderer
{
	public JComponentCellRenderer(){}
    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isselected, boolean hasfocus, int i, int j)
    {
        // Returns the cell value itself as the component. A value that is not a JComponent throws
        // ClassCastException.
        return (JComponent)obj;
    }
}
