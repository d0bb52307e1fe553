/*
 * Checked exception, with or without a detail message passed to Exception.
 */
package com.obtania;

public class ConverterException extends java.lang.Exception implements
    java.io.Serializable {

  public ConverterException() {
  }

  public ConverterException(String msg) {
    super(msg);
  }
}
