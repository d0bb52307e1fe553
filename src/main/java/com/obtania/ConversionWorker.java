/*
 * Runs the shared LasWitsml's doWork on a background thread, then on the event thread logs
 * completion and restores the default cursor.
 */
package com.obtania;

import java.awt.Cursor;

class ConversionWorker extends SwingWorker {
  private final LasWitsml laswitsml;

  ConversionWorker(LasWitsml laswitsml) {
    this.laswitsml = laswitsml;
  }

  public Object construct() {
    return laswitsml.doWork();
  }

  public void finished() {
    System.out.println("finished");
    laswitsml.pwPrintWriter.println("finished");
    laswitsml.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
}
