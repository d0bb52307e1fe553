/*
 * Holds one line of a LAS section (mnemonic, unit, value, description and format) plus a selection
 * flag, and turns it into a five-cell table row whose layout depends on the section name.
 */
package com.obtania;

/**
This class is for holding las section information
*/

public class LasSectionInfo   
{
	
	/**
	 * Starts as true, but createRow uses its SelColumn argument instead of this flag.
	 */
	private Boolean blnIsSelected;
	private String strMnemonic, strUnit;
	/**
	 * strFormat is null until set, while the other text fields start empty.
	 */
	private String strValue, strDescription, strFormat;
	/**
	 * These are the section names createRow matches, ignoring case.
	 */
	private String strMandParameter = "->Parameters", strMandCurveData = "->Curve Data";
		
	public LasSectionInfo()
    {
		blnIsSelected = new Boolean(true);
		strMnemonic = "";
        strUnit = "";
        strValue = "";
        strDescription = "";
    }
	  
	public void setMnemonic(String strMnemonic)
    {
        this.strMnemonic = strMnemonic;
    }
	
	public String getMnemonic()
    {
       return strMnemonic;
    }
	
	public void setIsSelected(Boolean blnIsSelected)
    {
        this.blnIsSelected = blnIsSelected;
    }
	
	public Boolean getIsSelected()
    {
        return blnIsSelected;
    }
		
	public void setUnit(String strUnit)
    {
        this.strUnit = strUnit;
    }
	
	public String getUnit()
    {
        return strUnit;
    }
	    
	public void setValue(String strValue)
    {
        this.strValue = strValue;
    }
	
	public String getValue()
    {
        return strValue;
    }
	
	public void setDescription(String strDescription)
    {
        this.strDescription = strDescription;
    }
	
	public String getDescription()
    {
        return strDescription;
    }

	public void setFormat(String strFormat)
    {
        this.strFormat = strFormat;
    }
	
	public String getFormat()
    {
        return strFormat;
    }
				
    public Object[] createRow(String strSectionName,int rowCnt,boolean SelColumn)
    {
    	Object[] row = new Object[5];
                   
        // A Parameters row holds the flag, mnemonic and description, with the value appended for
        // STRT, STOP, STEP or NULL (matched case-sensitively): description "START DEPTH" with
        // value "1000" gives "START DEPTH  : 1000". Cells 3 and 4 stay null.
        if (strSectionName.equalsIgnoreCase(strMandParameter))
        {
        	row[0] = new Boolean(SelColumn);
        	row[1] = strMnemonic;
        	
        	if ((strMnemonic.equals("STRT")) || (strMnemonic.equals("STOP")) ||(strMnemonic.equals("STEP")) || (strMnemonic.equals("NULL")))
        		row[2] = strDescription +"  : "+strValue;
        	else
        		row[2] = strDescription;                
        }
        else
        	if (strSectionName.equalsIgnoreCase(strMandCurveData))
        	{
        		row[0] = new Boolean(SelColumn);
            	row[1] = strMnemonic;
            	
            	// A DEPT or TIME curve, in any case, with no description gets DEPTH or TIME, and
            	// this is stored in the field, so later getDescription calls see it too.
            	if ((strMnemonic.equalsIgnoreCase("DEPT")) && (strDescription == null || strDescription.equals("")))
            	{
            		strDescription = "DEPTH";
            	}
            	
            	if ((strMnemonic.equalsIgnoreCase("TIME")) && (strDescription == null || strDescription.equals("")))
            	{
            		strDescription = "TIME";
            	}
            	
            	row[2] = strDescription;
            	row[3] = strUnit;
            	row[4] = strValue;	
        	}

	    
	    // For any other section name all five cells are null.
	    return row;
    }

} // End of LasSectionInfo
