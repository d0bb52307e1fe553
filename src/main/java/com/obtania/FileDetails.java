/*
 * Holds one file entry, made of a serial number, input and output file names and a selection flag,
 * and builds a four-cell table row from it.
 */
package com.obtania;

/**
This class is for holding file properties
*/


public class FileDetails   
{
	private int intSNo;
    private String strInputFile;
    private String strOutputFile;
    private boolean blnIsSelected;
    
    /**
     * Leaves the serial number at 0, both names null and the flag false.
     */
    public FileDetails()
    {
    }
    
    public FileDetails(int intSNo, String strInputFile, String strOutputFile, boolean blnIsSelected)
    {
    	this.intSNo = intSNo;
    	this.strInputFile = strInputFile;
    	this.strOutputFile = strOutputFile;
    	this.blnIsSelected = blnIsSelected;
    }
    
    public void setSNo(int intSNo)
    {
        this.intSNo = intSNo;
    }
    
    public int getSNo()
    {
        return intSNo;
    }
    
    public void setInputFile(String strInputFile)
    {
        this.strInputFile = strInputFile;
    }
    
    public String getInputFile()
    {
        return strInputFile;
    }
    
    public void setOutputFile(String strOutputFile)
    {
        this.strOutputFile = strOutputFile;
    }
    
    public String getOutputFile()
    {
        return strOutputFile;
    }
       
    public void setIsSelected(boolean blnIsSelected)
    {
        this.blnIsSelected = blnIsSelected;
    }
    
    public boolean getIsSelected()
    {
        return blnIsSelected;
    }
    
    public Object[] createRow()
    {
    	// The cells are the boxed serial number, input name, output name and an empty string; the
    	// selection flag is not part of the row.
    	Object[] row = new Object[4];
        
        row[0] = new Integer(intSNo);
        row[1] = strInputFile;
        row[2] = strOutputFile;
        row[3] = "";
        
        return row;
    }

} // End of FileDetails
