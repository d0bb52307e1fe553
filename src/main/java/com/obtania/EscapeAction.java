/*
 * Closes the given mapping dialog on Escape, disposing it without recording any mapping file
 * choice.
 */
package com.obtania;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EscapeAction extends AbstractAction
{
    private final CustomizeMapping dialog;

    EscapeAction(CustomizeMapping dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        dialog.dispose();
    }
}
