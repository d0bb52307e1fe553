/*
 * Tests the batch conversion end to end: LasWitsmlBatch runs on copies of the test LAS files and
 * the XML it writes into a new temporary folder is read back. The helpers build the inputs:
 * selection writes a curve selection file, variant edits one piece of well1.las, and the two
 * convert overloads run the batch either through main on both resource files or through
 * performConversion on a given folder and mapping. Mapping files and stylesheets come from the
 * folder Gui.appFolder gives, so the working directory must sit one level below it.
 */
package com.obtania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * The batch, as bin/laswitsml-batch runs it, and the documents it writes.
 */
public class LasWitsmlBatchTest
{
	/** Writes a selection file marking the given curves Y and GR, RHOB and DEPT otherwise N. */
	static String selection(String... strCurves) throws Exception
	{
		StringBuilder sb = new StringBuilder("<obtania><selections>");
		// Only these three mnemonics are written whatever is passed, so a name outside them is
		// ignored and each of the three not passed is marked N.
		for (String strCurve : new String[] {"DEPT", "GR", "RHOB"})
			sb.append("<logCurveInfo mnemonic=\"" + strCurve + "\" selected=\""
					+ (Arrays.asList(strCurves).contains(strCurve) ? "Y" : "N") + "\"/>");
		File objFile = File.createTempFile("sel", ".xml");
		Files.write(objFile.toPath(), (sb + "</selections></obtania>").getBytes());
		return objFile.getPath();
	}

	static File convert(String strSelection) throws Exception
	{
		File objOut = Files.createTempDirectory("out").toFile();
		// main takes four arguments in order: input folder, output folder, mapping file and
		// selection file; checksItsArguments shows that three give the usage message.
		LasWitsmlBatch.main(new String[] {Gui.lasFolder("well1.las", "runs2.las").getPath(), objOut.getPath(),
				new File(Gui.appFolder(), "mappings/Default.xml").getPath(), strSelection});
		return objOut;
	}

	/** A folder holding well1.las with one piece of its text replaced. */
	static File variant(String strFrom, String strTo) throws Exception
	{
		File objFolder = Gui.lasFolder("well1.las");
		File objLas = new File(objFolder, "well1.las");
		String strText = read(objFolder, "well1.las");
		// Failing here at once keeps an unchanged copy from passing when the text to replace is
		// absent.
		assertTrue(strText.contains(strFrom));
		Files.write(objLas.toPath(), strText.replace(strFrom, strTo).getBytes());
		return objFolder;
	}

	static File convert(File objIn, String strMapping) throws Exception
	{
		File objOut = Files.createTempDirectory("out").toFile();
		// This overload always selects DEPT and RHOB, whatever the test changes in the input or
		// mapping.
		new LasWitsmlBatch(objIn.getPath(), objOut.getPath(), strMapping, selection("DEPT", "RHOB")).performConversion();
		return objOut;
	}

	static String read(File objFolder, String strName) throws Exception
	{
		return new String(Files.readAllBytes(new File(objFolder, strName).toPath()));
	}

	@Test
	public void convertsEveryLasFileWithSelectedCurves() throws Exception
	{
		File objOut = convert(selection("DEPT", "RHOB"));
		String[] strFiles = objOut.list();
		Arrays.sort(strFiles);
		// Five files: one well document per LAS file and one wellLog document per run, so
		// runs2.las, which holds two runs, gives _1 and _2.
		assertEquals(Arrays.asList("runs2_well.xml", "runs2_wellLog_1.xml", "runs2_wellLog_2.xml",
				"well1_well.xml", "well1_wellLog_1.xml"), Arrays.asList(strFiles));

		String strWell = read(objOut, "well1_well.xml");
		assertTrue(strWell.contains("<name>TESTWELL</name>"));
		assertTrue(strWell.contains("<operator>ACME OIL</operator>"));
		assertTrue(strWell.contains("<latitude uom=\"DEG\">30.139</latitude>"));
		assertTrue(strWell.contains("<numGovt>100123456789</numGovt>"));
		assertTrue(strWell.contains("stylesheets/well.xsl"));

		String strLog = read(objOut, "well1_wellLog_1.xml");
		assertTrue(strLog.contains("<mnemonic>DEPT</mnemonic>"));
		assertTrue(strLog.contains("<mnemonic>RHOB</mnemonic>"));
		assertFalse(strLog.contains("<mnemonic>GR</mnemonic>"));
		assertTrue(strLog.contains("<unit>g/cm3</unit>"));
		assertTrue(strLog.contains("<startIndex>1670.0</startIndex>"));
		// With the step -0.125, start 1670.0 and end 1669.75 give three depths, 1670.0, 1669.875
		// and 1669.75, and so the direction is decreasing.
		assertTrue(strLog.contains("<endIndex>1669.75</endIndex>"));
		assertTrue(strLog.contains("<stepIncrement uom=\"M\">-0.125</stepIncrement>"));
		assertTrue(strLog.contains("<direction>decreasing</direction>"));
		// Each data row joins the values of the selected curves, here DEPT and RHOB, with a comma,
		// so the GR value is left out.
		assertTrue(strLog.contains("<data id=\"0\">1669.875,2.56</data>"));
		assertTrue(strLog.contains("<logParam description=\"MUD TYPE\" index=\"2\" name=\"MUD\" uom=\"N/A\">GEL CHEM</logParam>"));
		// The LAS date 13-DEC-1986 becomes this timestamp; the test below shows that a date in
		// another format stops the run.
		assertTrue(strLog.contains("<creationDate>1986-12-13T00:00:00.000</creationDate>"));

		String strRun1 = read(objOut, "runs2_wellLog_1.xml");
		String strRun2 = read(objOut, "runs2_wellLog_2.xml");
		// The rows of runs2.las are split by run: 100.00 and 100.25 go to the first log, and
		// 100.50 goes only to the second, which is pass 2 with increasing depth.
		assertTrue(strRun1.contains("<data id=\"0\">100.00,2.10</data>"));
		assertTrue(strRun1.contains("<data id=\"0\">100.25,2.20</data>"));
		assertFalse(strRun1.contains("100.50"));
		assertTrue(strRun2.contains("<data id=\"0\">100.50,2.30</data>"));
		assertTrue(strRun2.contains("<pass>2</pass>"));
		assertTrue(strRun2.contains("<direction>increasing</direction>"));
	}

	@Test
	public void readsVersion3DelimiterAndWellWithoutCoordinatePair() throws Exception
	{
		File objIn = variant(" WRAP.                  NO:   ONE LINE PER DEPTH STEP\n", " WRAP.                  NO:   ONE LINE PER DEPTH STEP\n"
				+ " DLM .               COMMA:   DELIMITING CHARACTER\n");
		// Sets the version to 3.0 and, from ~A on, replaces each three spaces with a comma, so the
		// data is read with the comma delimiter that the added DLM line declares; the expected row
		// is the same as with spaces.
		String strText = read(objIn, "well1.las").replace("VERS.                 2.0", "VERS.                 3.0");
		int intData = strText.indexOf("~A");
		Files.write(new File(objIn, "well1.las").toPath(), (strText.substring(0, intData)
				+ strText.substring(intData).replace("   ", ",")).getBytes());
		String strMapping = new File(Gui.appFolder(), "mappings/Default.xml").getPath();
		assertTrue(read(convert(objIn, strMapping), "well1_wellLog_1.xml").contains("<data id=\"0\">1669.875,2.56</data>"));

		// Only LATI of the coordinate pairs: the well file is still written.
		File objOut = convert(variant(" LONG.DEG        -87.5:                  LONGITUDE\n", ""), strMapping);
		assertTrue(read(objOut, "well1_well.xml").contains("<latitude uom=\"DEG\">30.139</latitude>"));
	}

	@Test
	public void writesElementsMissingFromMappingAndNoIncompleteRun() throws Exception
	{
		// A mapping without the DocumentName element: the value goes into the element added.
		File objMapping = File.createTempFile("mapping", ".xml");
		Files.write(objMapping.toPath(), read(Gui.appFolder(), "mappings/Default.xml")
				.replace("<elem name=\"DocumentName\" parent=\"customData\"/>", "").getBytes());
		File objOut = convert(Gui.lasFolder("well1.las"), objMapping.getPath());
		assertTrue(read(objOut, "well1_well.xml").contains("<DocumentName>well - wellDocument</DocumentName>"));

		// A DATE that is not dd-MMM-yyyy stops the run, and no wellLog file is written for it.
		objOut = convert(variant("13-DEC-1986", "1986-12-13"), new File(Gui.appFolder(), "mappings/Default.xml").getPath());
		assertEquals(Arrays.asList("well1_well.xml"), Arrays.asList(objOut.list()));
	}

	@Test
	public void skipsFilesWithoutTwoCurvesOrIndexCurve() throws Exception
	{
		// DEPT alone is one curve, and GR with RHOB lacks the index curve DEPT; in both cases
		// nothing is written, not even the well document.
		assertEquals(0, convert(selection("DEPT")).list().length);
		assertEquals(0, convert(selection("GR", "RHOB")).list().length);
	}

	@Test
	public void checksItsArguments() throws Exception
	{
		PrintStream objErr = System.err;
		ByteArrayOutputStream objBytes = new ByteArrayOutputStream();
		// System.err goes to a buffer and is restored in finally, so an exception thrown by main
		// cannot leave the stream redirected for later tests.
		System.setErr(new PrintStream(objBytes));
		try
		{
			LasWitsmlBatch.main(new String[] {"in", "out", "mapping.xml"});
		}
		finally
		{
			System.setErr(objErr);
		}
		assertTrue(objBytes.toString().startsWith("Usage: LasWitsmlBatch InputLASFolder"));

		File objOut = Files.createTempDirectory("out").toFile();
		// The input folder does not exist, so checkArguments is false and performConversion writes
		// nothing into the output folder.
		LasWitsmlBatch objBatch = new LasWitsmlBatch(objOut.getPath() + "/missing", objOut.getPath(),
				new File(Gui.appFolder(), "mappings/Default.xml").getPath(), selection("DEPT", "GR"));
		assertFalse(objBatch.checkArguments());
		objBatch.performConversion();
		assertEquals(0, objOut.list().length);
		// The fields are set directly to check again with a real input folder but a missing
		// mapping file, which fails too.
		objBatch.INPUT_LAS_DIRECTORY = Gui.lasFolder("well1.las").getPath();
		objBatch.MAPPING_FILE = objOut.getPath() + "/missing.xml";
		assertFalse(objBatch.checkArguments());
	}

	@Test
	public void stylesheetsShowGeneratedFiles() throws Exception
	{
		File objOut = convert(selection("DEPT", "GR"));
		String strWell = transform("well.xsl", new File(objOut, "well1_well.xml"));
		assertTrue(strWell.contains("<h1>Well TESTWELL</h1>"));
		assertTrue(strWell.contains("<td>ACME OIL</td>"));
		String strLog = transform("wellLog.xsl", new File(objOut, "well1_wellLog_1.xml"));
		assertTrue(strLog.contains("<h1>Log TESTWELL of well TESTWELL</h1>"));
		// The header lists the selected curves DEPT and GR, and the first row holds their values.
		assertTrue(strLog.contains("<th>DEPT,GR</th>"));
		assertTrue(strLog.contains("<td>1670.000,120.5</td>"));
	}

	static String transform(String strStylesheet, File objDocument) throws Exception
	{
		StringWriter sw = new StringWriter();
		// The stylesheet is read from the application folder and applied with the platform's
		// default TransformerFactory; the output is kept as a string so the assertions can search
		// the HTML.
		TransformerFactory.newInstance().newTransformer(new StreamSource(new File(Gui.appFolder(), "stylesheets/" + strStylesheet)))
				.transform(new StreamSource(objDocument), new StreamResult(sw));
		return sw.toString();
	}
}
