package com.obtania;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class JComponentCellEditor extends AbstractCellEditor implements TableCellEditor
{
	private JComponent objComponent = null;

	public JComponentCellEditor(){}
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // The cell value itself, such as a JComboBox, is edited in place.
        objComponent = (JComponent)value;
        return objComponent;
    }
    public Object getCellEditorValue()
    {
        // The same component goes back to the model, so it keeps the user's choice.
        return objComponent;
    }
}
