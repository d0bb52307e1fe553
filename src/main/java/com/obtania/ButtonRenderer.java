/*
 * Draws each table cell with this one reused radio button showing the value's text, or nothing for
 * null. It uses selection colours when the cell is selected, and otherwise the table foreground on
 * the look-and-feel's RadioButton.background.
 */
package com.obtania;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class ButtonRenderer extends JRadioButton implements TableCellRenderer {
         
  public ButtonRenderer() {
    setOpaque(true);
  }
  
  public Component getTableCellRendererComponent(JTable table, Object value,
                   boolean isSelected, boolean hasFocus, int row, int column) {
    if (isSelected) {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    } else {
      setForeground(table.getForeground());
      setBackground(UIManager.getColor("RadioButton.background"));
    }
    setText((value == null) ? "" : value.toString());
    return this;
  }
}
