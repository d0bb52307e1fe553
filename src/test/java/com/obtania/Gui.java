package com.obtania;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: drives the Swing screens as a user does, on the event thread, and answers the
 * option panes and dialogs that the handlers open.
 */
class Gui
{
	/** The application folder: the parent of the working directory (bin/). */
	static File appFolder() throws Exception
	{
		return new File(".").getCanonicalFile().getParentFile();
	}

	/** A new folder holding the named LAS files from the test resources. */
	static File lasFolder(String... strNames) throws Exception
	{
		File objFolder = Files.createTempDirectory("las").toFile();
		for (String strName : strNames)
		{
			try (InputStream in = Gui.class.getResourceAsStream("/" + strName))
			{
				Files.copy(in, new File(objFolder, strName).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return objFolder;
	}

	static void edt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	static <T> T get(Callable<T> c) throws Exception
	{
		AtomicReference<T> ref = new AtomicReference<T>();
		AtomicReference<Exception> err = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try { ref.set(c.call()); } catch (Exception e) { err.set(e); }
		});
		if (err.get() != null) throw err.get();
		return ref.get();
	}

	/** Runs a user action that may open a modal dialog, without waiting for it. */
	static void later(Runnable r)
	{
		SwingUtilities.invokeLater(r);
	}

	/** Waits until every queued event has run. */
	static void settle() throws Exception
	{
		edt(() -> {});
		edt(() -> {});
	}

	static <T extends Component> T find(Container c, Class<T> type)
	{
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container)
			{
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Polls the condition on the event thread until it gives something other than null. */
	static <T> T waitFor(Callable<T> c) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		T found;
		while ((found = get(c)) == null)
		{
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
			Thread.sleep(50);
		}
		return found;
	}

	static void waitUntil(Callable<Boolean> c) throws Exception
	{
		waitFor(() -> c.call() ? Boolean.TRUE : null);
	}

	/** The first component of the type in a showing dialog. */
	static <T extends Component> T waitDialog(Class<T> type) throws Exception
	{
		return waitFor(() -> {
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					T t = find(((JDialog) w).getContentPane(), type);
					if (t != null) return t;
				}
			}
			return null;
		});
	}

	static <T extends Window> T waitWindow(Class<T> type) throws Exception
	{
		return waitFor(() -> {
			for (Window w : Window.getWindows())
			{
				if (type.isInstance(w) && w.isShowing()) return type.cast(w);
			}
			return null;
		});
	}

	/** Presses the button as a user does; a dialog it opens is left for the caller to answer. */
	static void click(javax.swing.AbstractButton button) throws Exception
	{
		later(() -> button.doClick());
		settle();
	}

	/** Waits for an option pane, answers it with the value and returns its message. */
	static String answer(Object objValue) throws Exception
	{
		JOptionPane pane = waitDialog(JOptionPane.class);
		String strMessage = String.valueOf(pane.getMessage());
		edt(() -> pane.setValue(objValue));
		settle();
		return strMessage;
	}

	/** Waits for an input pane, types the text and presses OK. */
	static void type(String strText) throws Exception
	{
		JOptionPane pane = waitDialog(JOptionPane.class);
		edt(() -> {
			pane.setInputValue(strText);
			pane.setValue(JOptionPane.OK_OPTION);
		});
		settle();
	}

	static void cancelChooser() throws Exception
	{
		JFileChooser chooser = waitDialog(JFileChooser.class);
		edt(() -> chooser.cancelSelection());
		settle();
	}

	/** Opens the window on File Selection, as main does. */
	static LasWitsml open() throws Exception
	{
		return get(() -> {
			LasWitsml objMain = new LasWitsml();
			objMain.setTitle("LAS to WITSML Converter");
			objMain.pack();
			objMain.setBounds(50, 50, 900, 650);
			objMain.setVisible(true);
			return objMain;
		});
	}

	/** Types the input folder and Enter, then presses Next on the first file's row. */
	static void next(LasWitsml frame, File objFolder) throws Exception
	{
		edt(() -> {
			frame.txtInputFile.setText(objFolder.getPath());
			frame.txtInputFile.postActionEvent();
		});
		edt(() -> frame.jtCurrentTable.changeSelection(0, 2, false, false));
		later(() -> frame.btnNext.doClick());
		// The destination is not the application folder, so Next gives the stylesheet notice.
		answer(JOptionPane.OK_OPTION);
	}

	/** Next on the folder's first file, then Next again on to Curve Data. */
	static void curves(LasWitsml frame, File objFolder) throws Exception
	{
		next(frame, objFolder);
		click(frame.btnParamNext);
	}

	static void closeAll() throws Exception
	{
		for (Window w : Window.getWindows())
		{
			edt(() -> w.dispose());
		}
	}
}
