package com.webank.normal.log;

import android.os.Environment;
import android.util.Log;

import com.webank.normal.thread.ThreadUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Util class for log records.
 */
public final class Logger {

	private static File logFile = null;       // the log file records are written to
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS");  // how to format the timestamp
	private static String tag = "empty";      // the TAG of log
	private static String directory = "";     // the directory that stores the log file
	private static boolean enabled = false; // is logging enabled

	/**
	 * The tag is joined to each class tag as tag_classTag to form the Android log tag.
	 */
	public static void configure(boolean enabled, String tag) {
		Logger.enabled = enabled;
		Logger.tag = tag;
	}
	
	
	/**
	 * Each call creates a new timestamped file. If the directory cannot be made, logFile becomes
	 * null and file output stops silently.
	 */
	public static void setDirectory(String path) {
		directory = path;
		logFile = createLogFile(path);
	} // end method

	private static LogSink printer;

	public interface LogSink {
	}

	/**
	 * Format the log record and write in log file
	 */
	public static void info(String classTag, String message) {
		if (printer != null) {
            return;
        }
		// print to monitor
		if (enabled) {
			Log.i(tag + "_" + classTag, record(classTag, message));
		}
	} // end method
	
	/**
	 * Format the log record and write in log file
	 */
	public static void infoUntagged(String message) {
        if (printer != null) {
            return;
        }
		// Passes an empty class tag, so the Android tag ends with "_".
		info("", message);
	} // end method
	
	public static void verbose(String classTag, String message) {
        if (printer != null) {
            return;
        }
		// print to monitor
		if (enabled) {
			Log.v(tag + "_" + classTag, record(classTag, message));
		}
	}
	
	/**
	 * Here the first argument is the tag suffix and the file's class tag, and the second is the
	 * text. The same holds for warn and error.
	 */
	public static void debug(String message, String extra) {
        if (printer != null) {
            return;
        }
		// print to monitor
		if (enabled) {
			Log.d(tag + "_" + message, record(message, extra));
		}
	} // end method
	
	public static void warn(String message, String extra) {
        if (printer != null) {
            return;
        }
		// print to monitor
		if (enabled) {
			Log.w(tag + "_" + message, record(message, extra));
		}
	} // end method
	
	public static void error(String message, String extra) {
        if (printer != null) {
            return;
        }
		// print to monitor
		if (enabled) {
			Log.e(tag + "_" + message, record(message, extra));
		}
	} // end method
	
	/**
	 * Writes the record to the log file when a directory is set.
	 *
	 * @param classTag  the tag of the record
	 * @param message   the original message, returned unchanged
	 */
	private static String record(String classTag, String message) {

		// The message is always returned unchanged, so the logging methods print the same text
		// whether or not the file write happens.
		if (directory == null || "".equals(directory)) {
			// if no directory setted, no need to log
			return message;
		} // end if

		if (!enabled) {
			return message;
		}
		
		// Keep this method exactly one call below the public logging method. Another layer in
		// between shifts which caller index 2 names.
		Throwable exception = new Throwable();
        exception.fillInStackTrace();
        // [0] is this method, [1] is the logging method of this class
        // [2] is the code which called the logging method
        StackTraceElement stack = exception.getStackTrace()[2];

        // [XXXClass.XXXmethod(XXXfile.java: XXXline)] : [XXXeventName] : XXXeventDescription
        StringBuffer addition = new StringBuffer();
        addition.append(stack.getClassName()).append(".").append(stack.getMethodName())
                .append("(").append(stack.getFileName()).append(": ").append(stack.getLineNumber()).append(")").append(" : ")
                .append(message);
		
        StringBuffer line = new StringBuffer();
		// A line reads timestamp, eight spaces, class tag, four spaces, then
		// Class.method(File.java: N) : message.
		line.append(dateFormat.format(new Date())).append("    ")
		.append("    ").append(classTag).append("    ")
        .append(addition);

        writeToFile(line.toString());

        return message;
	} // end method
	
	private static void writeToFile(String record) {
		if (logFile != null) {
			appendToFile(logFile, record);
			
		} // end if
	} // end method
	
	private static void appendToFile(final File file, final String record) {
		// Every record opens and closes the file on the shared pool, so records written close
		// together may land out of order.
		ThreadUtil.runInBackground(new Runnable() {
			@Override
			public void run() {
				PrintWriter buffer = null;
		        try {
		            buffer = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
		            buffer.println(record);
		            buffer.flush();
		        } catch (Exception ex) {
		        	ex.printStackTrace();
		        } finally {
		        	if (buffer != null) {
		        		buffer.close();
		        	} // end if
		        } // end try-catch
			} // end method
		}); // end Runnable
	} // end method
	
	private static File createLogFile(String directory) {
		// Files go under external storage, then WeBankLog, then the given directory, each named by
		// its creation timestamp.
		File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "WeBankLog" +File.separator +  directory);

		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				// failed to create directory
				return null;
			} // end if
		} // end if

		String time = dateFormat.format(new Date());
		String logName = time + ".log";

		String path = dir.getPath() + File.separator + logName;  // obtain the complete path of file

		File result = new File(path);       // create the file object

		if (!result.exists()) {
			// if not existing, create file
			try {
				// A failure here is only printed. The File is still returned, and the append-mode
				// FileWriter creates the file on the first write.
				result.createNewFile();
			} catch (Exception ex) {
				ex.printStackTrace();
			} // end try-catch
		} // end if

		return result;
	}
	
	

} // end class
