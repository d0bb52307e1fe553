package com.obtania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Process on the conversion screen, started with Enter on its button, and the Summary it ends
 * on.
 */
public class ProcessTest
{
	/**
	 * Set once in the class setup, so both tests read the result of a single conversion run and
	 * neither test starts its own.
	 */
	static LasWitsml frame;
	static File objFolder;
	static File objViewerLog;

	@BeforeClass
	public static void process() throws Exception
	{
		objViewerLog = new File(Gui.appFolder(), "log/netscape.log");
		// Removing any earlier log lets the exact-content check at the end see only this run's
		// viewer call.
		objViewerLog.delete();
		frame = Gui.open();
		// A destination with a space in its path, handed whole to the viewer.
		objFolder = new File(Gui.lasFolder("runs2.las"), "with space");
		objFolder.mkdir();
		// Files.copy without options throws if the target already exists, so this runs only
		// against a fresh folder.
		Files.copy(new File(objFolder.getParentFile(), "runs2.las").toPath(), new File(objFolder, "runs2.las").toPath());
		Gui.curves(frame, objFolder);
		Gui.edt(() -> frame.jtMandatory.setValueAt(Boolean.FALSE, 1, 0));
		Gui.click(frame.btnCurveNext);
		// An error of an earlier step is not this run's.
		frame.bnErrorFlag = true;
		// The Enter key press goes straight to the button on the event thread, with no modifiers
		// and '\n' as its character.
		Gui.edt(() -> frame.btnProcessConversion.dispatchEvent(new KeyEvent(frame.btnProcessConversion,
				KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		// A second press while the run goes on starts no second run.
		Gui.click(frame.btnProcessConversion);
		// An enabled summary button together with a disabled mandatory-data button is taken as the
		// end of the run.
		Gui.waitUntil(() -> frame.btnConvertSummary.isEnabled() && !frame.btnMandData.isEnabled());
		Gui.settle();
	}

	@AfterClass
	public static void tearDown() throws Exception
	{
		Gui.closeAll();
		objViewerLog.delete();
	}

	@Test
	public void processWritesWellAndOneWellLogPerRun() throws Exception
	{
		assertEquals(100, frame.progressBar.getValue());
		assertTrue(Gui.get(() -> frame.jtSummary.isShowing()));
		assertTrue(new String(Files.readAllBytes(new File(objFolder, "runs2_well.xml").toPath())).contains("<name>RUNWELL</name>"));
		// Output files are numbered per run: this run 2 file is paired with the runs2_wellLog_1
		// file checked below.
		String strRun2 = new String(Files.readAllBytes(new File(objFolder, "runs2_wellLog_2.xml").toPath()));
		assertTrue(strRun2.contains("<mnemonic>RHOB</mnemonic>"));
		assertFalse(strRun2.contains("<mnemonic>GR</mnemonic>"));
		assertTrue(strRun2.contains("<data id=\"0\">100.50,2.30</data>"));
		assertTrue(new File(objFolder, "runs2_wellLog_1.xml").isFile());
	}

	@Test
	public void summaryShowsRowAndHandsGeneratedFileToViewer() throws Exception
	{
		assertEquals(" Summary Report ", frame.lblParameterSelection.getText());
		assertEquals(new File(objFolder, "runs2.las").getPath(), frame.jtSummary.getValueAt(0, 1));
		assertEquals("Done", frame.jtSummary.getValueAt(0, 3));
		assertEquals("Default.xml", frame.jtSummary.getValueAt(0, 4));
		assertEquals("defaultSelection.xml", frame.jtSummary.getValueAt(0, 5));
		// Column 2 holds the combo box itself, not a text value.
		assertEquals(frame.cbnOutputFile, frame.jtSummary.getValueAt(0, 2));
		// The combo box holds four items: the "View Generated Files" prompt at index 0 and three
		// others.
		assertEquals(4, frame.cbnOutputFile.getItemCount());
		assertEquals("View Generated Files", frame.cbnOutputFile.getItemAt(0));
		String strLog = objFolder.getPath() + "/runs2_wellLog_1.xml";
		assertTrue(((java.util.Vector) frame.objLasDataFile.getOutputFiles()).contains(strLog));

		Gui.edt(() -> frame.cbnOutputFile.setSelectedItem(strLog));
		// The space in the folder path stays as it is in the file URL, followed by a space,
		// "wellLogs" and a newline.
		assertEquals("file://" + strLog + " wellLogs\n", new String(Files.readAllBytes(objViewerLog.toPath())));
	}
}
