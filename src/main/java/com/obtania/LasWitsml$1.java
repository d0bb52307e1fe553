package com.obtania;

import java.awt.Cursor;

/**
 * Runs doWork in the background, then restores the normal pointer.
 */
class LasWitsml$1 extends SwingWorker {
  private final LasWitsml this$0;

  LasWitsml$1(LasWitsml _this) {
    this$0 = _this;
  }

  public Object construct() {
    return this$0.doWork();
  }

  public void finished() {
    System.out.println("finished");
    this$0.pwPrintWriter.println("finished");
    this$0.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
}
