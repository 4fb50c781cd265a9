/*
 * Routes log records to three log files by the name of the method that produced them, and echoes
 * every record to a console handler filtered by a settable level. The constructor only builds the
 * file paths under the working directory and the workspace folder. initFileHandlers must run
 * before publish or setLogLevel, since both use the console handler it creates. close shuts and
 * deletes the files and clears the file handlers, after which the getters report empty logs until
 * initFileHandlers runs again.
 */
package xie.core.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import thirdparty.ReadWriteTextFile;

class ApplicationHandler extends Handler {

	ConsoleHandler handler = null;
	FileHandler fh_err = null;
	FileHandler fh_trace = null;
	FileHandler fh_warn = null;

	String errorLog;
	String traceLog;
	String warnLog;

	/**
	 * Read only by initFileHandlers, so changing it afterwards neither opens nor closes files.
	 */
	boolean log2File = true; // should the log messages be recorded in the file

	Level consoleLevel = Level.SEVERE; // log level for console output

	public ApplicationHandler() {
		String user_dir = System.getProperty("user.dir");
		String active_workspace = System.getProperty("workspace.name");
		String fileSeparator = System.getProperty("file.separator");

		errorLog = user_dir + fileSeparator + active_workspace
				+ fileSeparator + "MyErrorLog.txt";
		traceLog = user_dir + fileSeparator + active_workspace
				+ fileSeparator + "MyTraceLog.txt";
		warnLog = user_dir + fileSeparator + active_workspace + fileSeparator
				+ "MyWarnLog.txt";
	}

	/**
	 * Creates a new console handler on each call but opens each file handler only while it is
	 * still null, so repeated calls keep the files already open; FileHandler throws IOException if
	 * a path cannot be opened.
	 */
	void initFileHandlers() throws IOException {
		handler = new ConsoleHandler();
		handler.setLevel(consoleLevel);

		if (log2File) {
			if (fh_err == null) {
				fh_err = new FileHandler(errorLog);
				SimpleFormatter formatter = new SimpleFormatter();
				fh_err.setFormatter(formatter);
				fh_err.setLevel(Level.ALL);
			}
			if (fh_trace == null) {
				fh_trace = new FileHandler(traceLog);
				SimpleFormatter formatter = new SimpleFormatter();
				fh_trace.setFormatter(formatter);
				fh_trace.setLevel(Level.ALL);
			}
			if (fh_warn == null) {
				fh_warn = new FileHandler(warnLog);
				SimpleFormatter formatter = new SimpleFormatter();
				fh_warn.setFormatter(formatter);
				fh_warn.setLevel(Level.ALL);
			}
		}

	}

	public void publish(LogRecord record) {
		// Matching is case-insensitive on the source method name, and records from any other
		// method reach only the console.
		if (record.getSourceMethodName().equalsIgnoreCase("trace")) {
			if (fh_trace != null)
				fh_trace.publish(record);
		}

		else if (record.getSourceMethodName().equalsIgnoreCase("warn")) {
			if (fh_warn != null)
				fh_warn.publish(record);
		}

		else if (record.getSourceMethodName().equalsIgnoreCase("error")) {
			if (fh_err != null)
				fh_err.publish(record);
		}
		// Runs for every record, including those also written to a file.
		handler.publish(record);

	}

	public void flush() {
		if (fh_err != null)
			fh_err.flush();
		if (fh_warn != null)
			fh_warn.flush();
		if (fh_trace != null)
			fh_trace.flush();
	}

	public void close() throws SecurityException {
		if (fh_err != null)
			fh_err.close();
		if (fh_warn != null)
			fh_warn.close();
		if (fh_trace != null)
			fh_trace.close();

		// Deleting the files right after closing them means no log survives past close.
		File f = new File(errorLog);
		if (f.exists())
			f.delete();

		File f1 = new File(warnLog);
		if (f1.exists())
			f1.delete();

		File f2 = new File(traceLog);
		if (f2.exists()) {
			f2.delete();
		}
		fh_err = null;
		fh_warn = null;
		fh_trace = null;
	}

	/**
	 * whether or not to log messages in the log file
	 */
	public void setLogToFile(boolean yesno) {
		this.log2File = yesno;
	}

	/**
	 * any message with the level less than the assigned level will not be
	 * logged
	 */
	public void setLogLevel(Level level) {
		this.consoleLevel = level;
		handler.setLevel(consoleLevel);
	}

	public String getErrorLog() {
		// Returns the text only when the handler exists and the file has non-blank content; a
		// missing file, a null read or whitespace-only text all yield the placeholder.
		if (fh_err == null)
			return "Error Log is empty";
		if (new File(errorLog).exists()) {
			String text = ReadWriteTextFile.getContents(new File(errorLog));

			if (text != null) {
				if (text.trim().length() > 0)
					return text;
				else
					return "Error Log is empty";
			}
		}

		return "Error Log is empty";
	}

	public String getTraceLog() {
		if (fh_trace == null)
			return "Debug Log is empty";
		if (new File(traceLog).exists()) {
			String text = ReadWriteTextFile.getContents(new File(traceLog));

			if (text != null) {
				if (text.trim().length() > 0)
					return text;
				else
					return "Debug Log is empty";
			}
		}

		return "Debug Log is empty";
	}

	public String getWarnLog() {
		if (fh_warn == null)
			return "Warn Log is empty";
		if (new File(warnLog).exists()) {
			String text = ReadWriteTextFile.getContents(new File(warnLog));

			if (text != null) {
				if (text.trim().length() > 0)
					return text;
				else
					return "Warn Log is empty";
			}
		}

		return "Warn Log is empty";
	}
}
