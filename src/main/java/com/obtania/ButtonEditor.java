/*
 * Edits a table cell with a radio button labelled by the cell's text, in place of the check box
 * handed to the superclass. getTableCellEditorComponent colours the button from the table's
 * selection state, sets the label and raises isPushed. getCellEditorValue shows a message dialog
 * only while isPushed is set, then clears it and returns the label. stopCellEditing clears the
 * flag before deferring to the superclass.
 */
package com.obtania;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class ButtonEditor extends DefaultCellEditor {
  protected JRadioButton rbButton;

  private String label;

  /**
   * Raised when an edit starts, and cleared after the value is read or editing stops.
   */
  private boolean isPushed;

  public ButtonEditor(JCheckBox checkBox) {
    super(checkBox);
    ButtonGroup radioGroup = new ButtonGroup();
    rbButton = new JRadioButton();
    rbButton.setName(label);
    rbButton.setOpaque(true);
    radioGroup.add(rbButton);
    rbButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         fireEditingStopped();        
      }
    });
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {
    if (isSelected) {
      rbButton.setForeground(table.getSelectionForeground());
      rbButton.setBackground(table.getSelectionBackground());
    } else {
      rbButton.setForeground(table.getForeground());
      rbButton.setBackground(table.getBackground());
    }
    label = (value == null) ? "" : value.toString();
    rbButton.setText(label);
    isPushed = true;
    return rbButton;
  }

  public Object getCellEditorValue() {
    if (isPushed) {
      JOptionPane.showMessageDialog(rbButton, label + ": Ouch!");
    }
    isPushed = false;
    return new String(label);
  }

  public boolean stopCellEditing() {
    isPushed = false;
    return super.stopCellEditing();
  }

  protected void fireEditingStopped() {
  }
}
