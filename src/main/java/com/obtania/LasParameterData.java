/*
 * Sorts LasSectionInfo entries into four tables, one each for the well, run parameter, parameter
 * and curve sections, each keyed by the entry's mnemonic. Each setter adds one entry rather than
 * replacing the table, and each getter returns the live table.
 */
package com.obtania;

import java.util.Hashtable;

/**
This class is created to store Las parameter information
*/

public class LasParameterData
{
	private Hashtable htWellSectionData, htRunParameterSectionData;
	private Hashtable htParameterSectionData, htCurveSectionData; 
	private LasSectionInfo objLasSectionInfo;
		
	public LasParameterData()
	{
		htWellSectionData = new Hashtable();
		htRunParameterSectionData = new Hashtable();
		htParameterSectionData = new Hashtable();
		htCurveSectionData = new Hashtable();	
	}
	
	public void setWellSectionData(LasSectionInfo objLasSectionInfo)
    {
		// A null entry is skipped, and an entry whose mnemonic is already present replaces the
		// earlier one, so each mnemonic appears once per section. A null mnemonic makes
		// Hashtable.put throw.
		if (objLasSectionInfo != null)
			htWellSectionData.put(objLasSectionInfo.getMnemonic(),objLasSectionInfo);
    }
	
	public Hashtable getWellSectionData()
    {
        return htWellSectionData;
    }
	
	public void setRunParameterSectionData(LasSectionInfo objLasSectionInfo)
	{
		if (objLasSectionInfo != null)
			htRunParameterSectionData.put(objLasSectionInfo.getMnemonic(),objLasSectionInfo);
	}
	
	public Hashtable getRunParameterSectionData()
	{
	    return htRunParameterSectionData;
	}
	
	public void setParameterSectionData(LasSectionInfo objLasSectionInfo)
	{	
		if (objLasSectionInfo != null)
			htParameterSectionData.put(objLasSectionInfo.getMnemonic(),objLasSectionInfo);
	}
	
	public Hashtable getParameterSectionData()
	{
	    return htParameterSectionData;
	}
		
	public void setCurveSectionData(LasSectionInfo objLasSectionInfo)
	{	
		if (objLasSectionInfo != null)
			htCurveSectionData.put(objLasSectionInfo.getMnemonic(),objLasSectionInfo);
	}
	
	public Hashtable getCurveSectionData()
	{
	    return htCurveSectionData;
	}
}
