/*
 * Renders a cell by returning the cell's own component value; a value that is not a JComponent
 * makes the cast throw.
 */
package com.obtania;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComponentCellRenderer implements TableCellRenderer
{
	public JComponentCellRenderer(){}
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        return (JComponent)value;
    }
}
